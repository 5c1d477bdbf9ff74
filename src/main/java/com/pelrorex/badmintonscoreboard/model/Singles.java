/*
 * Carries one singles match as a serializable bean: the player and opponent IDs, five set scores
 * for each side, win and loss counts, the match ID and date, the winner and loser IDs, and a set
 * total. Each instance field has a plain getter and setter with no checks. Keeping the scores,
 * totalset and the winner and loser IDs consistent falls to the code that fills it.
 */
package com.pelrorex.badmintonscoreboard.model;

import java.io.Serializable;

public class Singles implements Serializable {
    /**
     * Kept at 1 so serialized instances stay readable after compatible class changes, instead of
     * depending on a version Java would compute from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Int fields default to 0, so an ID never set reads as 0 and cannot be told apart from a real
     * ID of 0.
     */
    private int singlePlayerID;
    private int oppSinglePlayerID;
    /**
     * All five sets are held for both sides whatever the match length; sets not played keep 0
     * unless set otherwise, which still gives the singles table's NOT NULL set columns a value.
     */
    private int set1Score;
    private int set2Score;
    private int set3Score;
    private int set4Score;
    private int set5Score;

    private int oppSet1Score;
    private int oppSet2Score;
    private int oppSet3Score;
    private int oppSet4Score;
    private int oppSet5Score;

    private int win;
    private int loss;
    private int singleMatchID;
    /**
     * Null until setMatchDate is called, while the singles table declares its MatchDate column NOT
     * NULL.
     */
    private String matchDate;

    private int winPlayerID;
    private int losePlayerID;

    /**
     * Stored as given; nothing here derives it from the set scores.
     */
    private int totalset;

    public int getSingleMatchID() {
        return singleMatchID;
    }

    public void setSingleMatchID(int singleMatchID) {
        this.singleMatchID = singleMatchID;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public int getSinglePlayerID() {
        return singlePlayerID;
    }

    public void setSinglePlayerID(int singlePlayerID) {
        this.singlePlayerID = singlePlayerID;
    }

    public int getOppSinglePlayerID() {
        return oppSinglePlayerID;
    }

    public void setOppSinglePlayerID(int oppSinglePlayerID) {
        this.oppSinglePlayerID = oppSinglePlayerID;
    }

    public int getSet1Score() {
        return set1Score;
    }

    public void setSet1Score(int set1Score) {
        this.set1Score = set1Score;
    }

    public int getSet2Score() {
        return set2Score;
    }

    public void setSet2Score(int set2Score) {
        this.set2Score = set2Score;
    }

    public int getSet3Score() {
        return set3Score;
    }

    public void setSet3Score(int set3Score) {
        this.set3Score = set3Score;
    }

    public int getSet4Score() {
        return set4Score;
    }

    public void setSet4Score(int set4Score) {
        this.set4Score = set4Score;
    }

    public int getSet5Score() {
        return set5Score;
    }

    public void setSet5Score(int set5Score) {
        this.set5Score = set5Score;
    }

    public int getOppSet1Score() {
        return oppSet1Score;
    }

    public void setOppSet1Score(int oppSet1Score) {
        this.oppSet1Score = oppSet1Score;
    }

    public int getOppSet2Score() {
        return oppSet2Score;
    }

    public void setOppSet2Score(int oppSet2Score) {
        this.oppSet2Score = oppSet2Score;
    }

    public int getOppSet3Score() {
        return oppSet3Score;
    }

    public void setOppSet3Score(int oppSet3Score) {
        this.oppSet3Score = oppSet3Score;
    }

    public int getOppSet4Score() {
        return oppSet4Score;
    }

    public void setOppSet4Score(int oppSet4Score) {
        this.oppSet4Score = oppSet4Score;
    }

    public int getOppSet5Score() {
        return oppSet5Score;
    }

    public void setOppSet5Score(int oppSet5Score) {
        this.oppSet5Score = oppSet5Score;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }


    public int getLoss() {
        return loss;
    }

    public void setLoss(int loss) {
        this.loss = loss;
    }

    public int getWinPlayerID() {
        return winPlayerID;
    }

    public void setWinPlayerID(int winPlayerID) {
        this.winPlayerID = winPlayerID;
    }

    public int getLosePlayerID() {

        return losePlayerID;
    }

    public void setLosePlayerID(int losePlayerID) {
        this.losePlayerID = losePlayerID;
    }

    public int getTotalset() {
        return totalset;
    }

    public void setTotalset(int totalset){
        this.totalset=totalset;
    }
}
