package com.dravevel.comic.mvvm.model.bean;

import java.util.List;

/**
 * Daily sign-in state: days signed, today flag (1 = signed) and the score steps.
 */
public final class SignIn {
    private int days;
    /**
     * 1 when signed today. It is also 0 when the key is missing.
     */
    private int todaySign;
    private String currentScore;
    private String nextScore;
    /**
     * Score steps arrive as text.
     */
    private List<String> scoreList;

    public int getDays() {
        return days;
    }

    public int getTodaySign() {
        return todaySign;
    }

    public String getCurrentScore() {
        return currentScore;
    }

    public String getNextScore() {
        return nextScore;
    }

    public List<String> getScoreList() {
        return scoreList;
    }
}
