/*
 * Network event type for user operations whose only content is the nested TYPE table of integer
 * codes; it adds no fields or methods to BaseNetworkEvent.
 */
package com.selvirel.sdk.user;

import com.selvirel.sdk.network.BaseNetworkEvent;

public class UserEvent extends BaseNetworkEvent {

    /**
     * Each constant equals the number in its name and no two share a value, so they can serve as
     * distinct switch labels. As static final ints set from literals they are compile-time
     * constants copied into calling code, so changing a value needs every user recompiled.
     */
    public static class TYPE {
        public static final int EVENT_10 = 10;
        public static final int EVENT_11 = 11;
        public static final int EVENT_12 = 12;
        public static final int EVENT_13 = 13;

        public static final int EVENT_20 = 20;
        public static final int EVENT_21 = 21;
        public static final int EVENT_22 = 22;
        public static final int EVENT_23 = 23;

        public static final int EVENT_30 = 30;
        public static final int EVENT_31 = 31;

        /**
         * The 200 to 205 block sits between the 30s and the 40s only in source order; codes are
         * not kept sorted, so check the whole table before adding a value.
         */
        public static final int EVENT_200 = 200;
        public static final int EVENT_201 = 201;
        public static final int EVENT_202 = 202;
        public static final int EVENT_203 = 203;
        public static final int EVENT_204 = 204;
        public static final int EVENT_205 = 205;

        public static final int EVENT_40 = 40;
        public static final int EVENT_41 = 41;


        public static final int EVENT_50 = 50;
        public static final int EVENT_51 = 51;

        public static final int EVENT_60 = 60;
        public static final int EVENT_61 = 61;

        /**
         * EVENT_70 stands alone, and 80 to 89 run without gaps.
         */
        public static final int EVENT_70 = 70;
        public static final int EVENT_80 = 80;
        public static final int EVENT_81 = 81;
        public static final int EVENT_82 = 82;
        public static final int EVENT_83 = 83;
        public static final int EVENT_84 = 84;
        public static final int EVENT_85 = 85;
        public static final int EVENT_86 = 86;
        public static final int EVENT_87 = 87;
        public static final int EVENT_88 = 88;
        public static final int EVENT_89 = 89;

        /**
         * 90 through 103 are consecutive; 104 to 109 are not defined.
         */
        public static final int EVENT_90 = 90;
        public static final int EVENT_91 = 91;
        public static final int EVENT_92 = 92;
        public static final int EVENT_93 = 93;
        public static final int EVENT_94 = 94;
        public static final int EVENT_95 = 95;
        public static final int EVENT_96 = 96;
        public static final int EVENT_97 = 97;
        public static final int EVENT_98= 98;
        public static final int EVENT_99= 99;
        public static final int EVENT_100= 100;
        public static final int EVENT_101= 101;
        public static final int EVENT_102= 102;
        public static final int EVENT_103= 103;
        /**
         * 110 to 112 come next, then 120 to 136 without gaps, though the source splits that run
         * into blocks; 113 to 119 are not defined.
         */
        public static final int EVENT_110= 110;
        public static final int EVENT_111= 111;
        public static final int EVENT_112= 112;
        public static final int EVENT_120= 120;
        public static final int EVENT_121= 121;
        public static final int EVENT_122 = 122;
        public static final int EVENT_123 = 123;
        public static final int EVENT_124 = 124;
        public static final int EVENT_125 = 125;
        public static final int EVENT_126 = 126;
        public static final int EVENT_127 = 127;
        public static final int EVENT_128 = 128;
        public static final int EVENT_129 = 129;
        public static final int EVENT_130 = 130;


        public static final int EVENT_131 = 131;
        public static final int EVENT_132 = 132;
        public static final int EVENT_133 = 133;

        public static final int EVENT_134 = 134;
        public static final int EVENT_135 = 135;
        public static final int EVENT_136 = 136;

        /**
         * 140 to 147; 148 to 159 are not defined.
         */
        public static final int EVENT_140 = 140;
        public static final int EVENT_141 = 141;
        public static final int EVENT_142 = 142;
        public static final int EVENT_143 = 143;
        public static final int EVENT_144 = 144;
        public static final int EVENT_145 = 145;
        public static final int EVENT_146 = 146;
        public static final int EVENT_147 = 147;

        /**
         * EVENT_160 is followed by 165, leaving 161 to 164 undefined; 165 to 172 continue without
         * gaps.
         */
        public static final int EVENT_160 = 160;
        public static final int EVENT_165 = 165;
        public static final int EVENT_166 = 166;
        public static final int EVENT_167 = 167;

        public static final int EVENT_168 = 168;
        public static final int EVENT_169 = 169;
        public static final int EVENT_170 = 170;
        public static final int EVENT_171 = 171;
        public static final int EVENT_172 = 172;
    }
}
