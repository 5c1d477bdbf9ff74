package com.pelrorex.badmintonscoreboard.model;

import java.io.Serializable;

/**
 * Serializable record of one player, as stored in the players table. It travels between screens
 * as the "PlayerInfo" extra.
 */
public class Player implements Serializable {
    /**
     * A fixed id keeps the serialized form of the "PlayerInfo" extra readable after fields are
     * added. A different id makes deserialization fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A new Player leaves this at 0. The players table assigns the real id, which callers read
     * back by listing the players.
     */
    private int player_id;
    private String player_name;
    private int age;
    /**
     * The year the player joined, stored in the PlayerYear column.
     */
    private int year;
    /**
     * Height and weight are floats, so comparisons need a tolerance, for example 170.5 within
     * 0.001.
     */
    private float height;
    private float weight;

    public int getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(int player_id) {
        this.player_id = player_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
