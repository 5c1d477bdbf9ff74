/*
 * Carries one doubles match as a serializable bean: four player IDs, five set scores for each
 * side, win and loss counts, the match ID and date, the two winning and two losing player IDs, and
 * a set total. Every instance field has its own plain getter and setter, with no checks and no
 * link between fields. Keeping the set scores, totalset and the winner and loser IDs consistent is
 * therefore up to the code that fills the object.
 */
package com.pelrorex.badmintonscoreboard.model;

import java.io.Serializable;

public class Doubles implements Serializable {
    /**
     * Fixing the version at 1 lets serialized instances be read back after compatible class
     * changes; the default Java would compute from the class shape changes with most edits.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Int fields default to 0, so an ID or score that was never set reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int PlayerID1;
    private int PlayerID2;

    private int oppPlayerID1;
    private int oppPlayerID2;

    /**
     * Five set scores are held for each side whatever the match length; sets not played keep 0
     * unless the caller sets something else.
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
    private int doubleMatchID;
    /**
     * Stays null until setMatchDateD is called, while the doubles table declares its MatchDate
     * column NOT NULL.
     */
    private String matchDateD;

    private int winPlayerID1;
    private int losePlayerID1;
   private int  winPlayerID2;
   private int losePlayerID2;

    /**
     * Stored as given; nothing here ties totalset to the set score fields.
     */
    private int totalset;

    public int getDoubleMatchID() {
        return doubleMatchID;
    }

    public void setDoubleMatchID(int doubleMatchID) {
        this.doubleMatchID = doubleMatchID;
    }

    public String getMatchDateD() {
        return matchDateD;
    }

    public void setMatchDateD(String matchDateD) {
        this.matchDateD = matchDateD;
    }

    public int getPlayerID1() {
        return PlayerID1;
    }

    /**
     * The field PlayerID1 starts with a capital letter, so the lowercase parameter does not shadow
     * it and the assignment needs no this.
     */
    public void setPlayerID1(int playerID1) {
        PlayerID1 = playerID1;
    }

    public int getOppPlayerID1() {
        return oppPlayerID1;
    }

    public void setOppPlayerID1(int oppPlayerID1) {
        this.oppPlayerID1 = oppPlayerID1;
    }

    public int getPlayerID2() {
        return PlayerID2;
    }

    public void setPlayerID2(int playerID2) {
        PlayerID2 = playerID2;
    }

    public int getOppPlayerID2() {
        return oppPlayerID2;
    }

    public void setOppPlayerID2(int oppPlayerID2) {
        this.oppPlayerID2 = oppPlayerID2;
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

    public int getWinPlayerID1() {
        return winPlayerID1;
    }

    public void setWinPlayerID1(int winPlayerID1) {
        this.winPlayerID1 = winPlayerID1;
    }

    public int getLosePlayerID1() { return losePlayerID1; }

    public void setLosePlayerID1(int losePlayerID1) {this.losePlayerID1 = losePlayerID1; }


    public int getWinPlayerID2() {
        return winPlayerID2;
    }

    public void setWinPlayerID2(int winPlayerID2) {this.winPlayerID2 = winPlayerID2;}

    public int getLosePlayerID2() { return losePlayerID2; }

    public void setLosePlayerID2(int losePlayerID2) {this.losePlayerID2= losePlayerID2;}

    public int getTotalset() {
        return totalset;
    }

    public void setTotalset(int totalset){
        this.totalset=totalset;
    }
}
