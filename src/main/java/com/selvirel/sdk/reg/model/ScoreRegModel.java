/*
 * Read-only holder of an amount, a score, a status and a total score; the class never assigns
 * them, so each getter returns zero until the fields are filled from outside.
 */
package com.selvirel.sdk.reg.model;

import java.io.Serializable;

public class ScoreRegModel implements Serializable {

    private double amount;
    private int score;
    private int status;
    private int totalScore;

    public double getAmount() {
        return amount;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
