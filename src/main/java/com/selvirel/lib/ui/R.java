package com.selvirel.lib.ui;

public final class R {

    private R() {
    }

    public static final class xml {
        private xml() {
        }
    }

    public static final class styleable {
        private styleable() {
        }


        public static final int[] CoordinatorLayout = {
                2130969003, 2130969468};
        public static final int[] CoordinatorLayout_Layout = {
                16842931, 2130969115, 2130969116, 2130969117,
                2130969161, 2130969170, 2130969171};
        public static final int[] FontFamily = {
                2130968950, 2130968951, 2130968952, 2130968953,
                2130968954, 2130968955};


        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 2130968948,
                2130968956, 2130968957};
    }

    public static final class style {
        private style() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class bool {
        private bool() {
        }
    }


    public static final class attr {
        private attr() {
        }
    }
}
