package com.selvirel.sdk.user.model;

/**
 * How a task button looks in one task status: colours, text, stroke (0 fill, 1 stroke, 2 both) and pulse scale.
 */
public class ButtonStyle {

    private int status;
    private float animScale;
    private String color;
    private String textColor;
    private String text;
    private int stroke;

    public int getStatus() {
        return status;
    }

    public float getAnimScale() {
        return animScale;
    }

    public String getColor() {
        return color;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }

    public int getStroke() {
        return stroke;
    }
}
