/*
 * Stores and reads singles badminton match records in the SQLite table "singles" through one
 * lazily created instance that shares a static DataBaseHelper. Each method opens the database
 * (read-write for the insert, read-only for the queries), runs one insert or query, copies the
 * cursor rows into Singles objects or date strings, then closes the cursor and the database before
 * it returns. db_helper stays null until getInstance runs, so getInstance has to be called before
 * any other method. The match-list queries return null when no row matches, while the date queries
 * return a one-element list holding a placeholder message instead.
 */
package com.pelrorex.badmintonscoreboard.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelrorex.badmintonscoreboard.model.Singles;
import com.pelrorex.badmintonscoreboard.utils.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

public class SinglesDAO {

    /**
     * The single instance is created on the first getInstance call and is reused afterwards.
     */
    private static SinglesDAO singlesDAO_instance = null;
    /**
     * Public and static, and assigned only inside getInstance; every method dereferences it
     * without a null check.
     */
    public static DataBaseHelper db_helper = null;

    private SinglesDAO() {
    }

    /**
     * The Context is used only on the first call, to obtain the helper; later calls ignore ctx and
     * return the same instance.
     */
    public static SinglesDAO getInstance(Context ctx) {
        if (singlesDAO_instance == null) {
            singlesDAO_instance = new SinglesDAO();
            // The helper is fetched only together with the first instance, so db_helper is never
            // reassigned after that.
            db_helper = DataBaseHelper.getInstance(ctx);

        }
        return singlesDAO_instance;
    }

    // ========= Add Singles Match Record to SQLITE DB ==============
    public boolean saveSinglesMatch(Singles singles) {

        System.out.println(singles);

        // Write access is needed for the insert; the database is closed again below whatever the
        // insert result is.
        db_helper.openReadWriteDB();
        // Keys must match the column names of the singles table exactly. SinglesID is not supplied
        // here, although the read methods read it back from each row.
        ContentValues cvs = new ContentValues();
        cvs.put("SinglesPlayerID", singles.getSinglePlayerID());
        cvs.put("OpponentPlayerID", singles.getOppSinglePlayerID());
        cvs.put("MatchDate", singles.getMatchDate());
        cvs.put("Set1Score", singles.getSet1Score());
        cvs.put("Set2Score", singles.getSet2Score());
        cvs.put("Set3Score", singles.getSet3Score());
        cvs.put("Set4Score", singles.getSet4Score());
        cvs.put("Set5Score", singles.getSet5Score());
        cvs.put("OppSet1Score", singles.getOppSet1Score());
        cvs.put("OppSet2Score", singles.getOppSet2Score());
        cvs.put("OppSet3Score", singles.getOppSet3Score());
        cvs.put("OppSet4Score", singles.getOppSet4Score());
        cvs.put("OppSet5Score", singles.getOppSet5Score());
        cvs.put("WinPlayerID", singles.getWinPlayerID());
        cvs.put("LossPlayerID", singles.getLosePlayerID());
        cvs.put("Wins", singles.getWin());
        cvs.put("Loses", singles.getLoss());
        cvs.put("TotalSet", singles.getTotalset());


        // Stays false when insert reports failure by returning -1, so the caller gets false rather
        // than an exception for a rejected row.
        boolean flag = false;
        // insert returns -1 on failure
        if (db_helper.getDB().insert("singles", null, cvs) != -1) {
            flag = true;
        }

        // Closed before returning so the read-write handle is not left open after the save.
        db_helper.closeDB();
        return flag;
    }

    /**
     * Prints the whole table to standard output. The header lists every column the cursor has, but
     * each row prints only the id, both player ids, the date, the five own set scores, Wins and
     * Loses.
     */
    public void showTable() {
        db_helper.openReadOnlyDB();
        SQLiteDatabase db = db_helper.getDB();
        // Passing null for every selection, group, having, order and limit argument selects all
        // columns of all rows in table order.
        Cursor rs = db.query("singles", null, null, null, null, null, null, null);

        System.out.println("=============== SINGLES MATCH =====================");
        for (int i = 0; i < rs.getColumnCount(); i++) {
            System.out.print(rs.getColumnName(i) + " || ");

        }
        System.out.println();

        // On an empty table moveToFirst returns false, so control goes to the "No Singles Match
        // Records found" branch.
        if (rs.moveToFirst() && rs.getCount() > 0) {

            do {
                System.out.println(rs.getInt(rs.getColumnIndex("SinglesID")) + " || "
                        + rs.getInt(rs.getColumnIndex("SinglesPlayerID")) + " || "
                        + rs.getInt(rs.getColumnIndex("OpponentPlayerID")) + " || "
                        + rs.getString(rs.getColumnIndex("MatchDate")) + " || "
                        + rs.getInt(rs.getColumnIndex("Set1Score")) + " || "
                        + rs.getInt(rs.getColumnIndex("Set2Score")) + " || "
                        + rs.getInt(rs.getColumnIndex("Set3Score")) + " || "
                        + rs.getInt(rs.getColumnIndex("Set4Score")) + " || "
                        + rs.getInt(rs.getColumnIndex("Set5Score")) + " || "
                        + rs.getInt(rs.getColumnIndex("Wins")) + " || "
                        + rs.getInt(rs.getColumnIndex("Loses")));

            } while (rs.moveToNext());
        } else {
            System.out.println("No Singles Match Records found ");
        }
        System.out.println("===================================================");
        // The cursor is closed before the database so no open cursor outlives its connection.
        rs.close();
        db_helper.closeDB();
    }

    // ### Get All Matches By Date Where Particular Player Is The Opponent
    public List<Singles> getAllSinglesMatchOpp(String date, int opp) {

        // Remains null when no row matches, so callers must check for null before iterating.
        List<Singles> singlesList = null;
        db_helper.openReadOnlyDB();
        // MatchDate is compared as an exact string and the opponent id is bound as text. Because
        // every returned row has the same date, ordering by MatchDate DESC leaves the relative
        // order of the rows to SQLite.
        Cursor rs = db_helper.getDB().query("singles", null,
                "MatchDate" + "=? and " + "OpponentPlayerID" + "= ?",
                new String[]{date, String.valueOf(opp)}, null, null, "MatchDate" + " DESC");


        // The list is created only once there is at least one row; the loop then copies one row
        // into one Singles per pass.
        if (rs.getCount() > 0 && rs.moveToFirst()) {

            singlesList = new ArrayList<>();
            do {
                Singles singles = new Singles();

                // Each column index is looked up by name on every row, so the mapping keeps
                // working if the table's column order changes.
                singles.setSingleMatchID(rs.getInt(rs.getColumnIndex("SinglesID")));
                singles.setSinglePlayerID(rs.getInt(rs.getColumnIndex("SinglesPlayerID")));
                singles.setOppSinglePlayerID(rs.getInt(rs.getColumnIndex("OpponentPlayerID")));
                singles.setMatchDate(rs.getString(rs.getColumnIndex("MatchDate")));
                singles.setSet1Score(rs.getInt(rs.getColumnIndex("Set1Score")));
                singles.setSet2Score(rs.getInt(rs.getColumnIndex("Set2Score")));
                singles.setSet3Score(rs.getInt(rs.getColumnIndex("Set3Score")));
                singles.setSet4Score(rs.getInt(rs.getColumnIndex("Set4Score")));
                singles.setSet5Score(rs.getInt(rs.getColumnIndex("Set5Score")));
                singles.setOppSet1Score(rs.getInt(rs.getColumnIndex("OppSet1Score")));
                singles.setOppSet2Score(rs.getInt(rs.getColumnIndex("OppSet2Score")));
                singles.setOppSet3Score(rs.getInt(rs.getColumnIndex("OppSet3Score")));
                singles.setOppSet4Score(rs.getInt(rs.getColumnIndex("OppSet4Score")));
                singles.setOppSet5Score(rs.getInt(rs.getColumnIndex("OppSet5Score")));
                singles.setWin(rs.getInt(rs.getColumnIndex("Wins")));
                singles.setLoss(rs.getInt(rs.getColumnIndex("Loses")));
                singles.setWinPlayerID(rs.getInt(rs.getColumnIndex("WinPlayerID")));
                singles.setLosePlayerID(rs.getInt(rs.getColumnIndex("LossPlayerID")));
                singles.setTotalset(rs.getInt(rs.getColumnIndex("TotalSet")));

                singlesList.add(singles);
            } while (rs.moveToNext());

        }
        // The cursor and database are closed on both the empty and the non-empty path before the
        // list or null is returned.
        rs.close();
        db_helper.closeDB();

        return singlesList;


    }

    // ### Get All Matches By Date Between Particular Players
    public List<Singles> getAllSinglesMatch(String date, int playerid, int oppplayerid) {

        // Null signals "no matches" here as well, unlike the date queries further down.
        List<Singles> singlesList = null;
        db_helper.openReadOnlyDB();

        // Filters on date, player and opponent together and orders by SinglesID descending, so
        // among matches on one date the row with the highest id comes first.
        String query = "SELECT * FROM " + "singles" + " WHERE "
                + "MatchDate" + "=? AND "
                + "SinglesPlayerID" + "=? AND "
                + "OpponentPlayerID" + "=?"
                + " ORDER BY " + "SinglesID" + " DESC";

        // Integer ids are bound as strings, for example playerid 7 becomes "7"; the placeholders
        // are filled in the order date, player, opponent.
        Cursor rs = db_helper.getDB().rawQuery(query,
                new String[]{date, String.valueOf(playerid),
                        String.valueOf(oppplayerid)});

        if (rs.getCount() > 0 && rs.moveToFirst()) {

            singlesList = new ArrayList<>();
            do {
                Singles singles = new Singles();

                // Copies every stored column, including the opponent set scores and the winner and
                // loser ids that showTable leaves out.
                singles.setSingleMatchID(rs.getInt(rs.getColumnIndex("SinglesID")));
                singles.setSinglePlayerID(rs.getInt(rs.getColumnIndex("SinglesPlayerID")));
                singles.setOppSinglePlayerID(rs.getInt(rs.getColumnIndex("OpponentPlayerID")));
                singles.setMatchDate(rs.getString(rs.getColumnIndex("MatchDate")));
                singles.setSet1Score(rs.getInt(rs.getColumnIndex("Set1Score")));
                singles.setSet2Score(rs.getInt(rs.getColumnIndex("Set2Score")));
                singles.setSet3Score(rs.getInt(rs.getColumnIndex("Set3Score")));
                singles.setSet4Score(rs.getInt(rs.getColumnIndex("Set4Score")));
                singles.setSet5Score(rs.getInt(rs.getColumnIndex("Set5Score")));

                singles.setOppSet1Score(rs.getInt(rs.getColumnIndex("OppSet1Score")));
                singles.setOppSet2Score(rs.getInt(rs.getColumnIndex("OppSet2Score")));
                singles.setOppSet3Score(rs.getInt(rs.getColumnIndex("OppSet3Score")));
                singles.setOppSet4Score(rs.getInt(rs.getColumnIndex("OppSet4Score")));
                singles.setOppSet5Score(rs.getInt(rs.getColumnIndex("OppSet5Score")));


                singles.setWin(rs.getInt(rs.getColumnIndex("Wins")));
                singles.setLoss(rs.getInt(rs.getColumnIndex("Loses")));
                singles.setWinPlayerID(rs.getInt(rs.getColumnIndex("WinPlayerID")));
                singles.setLosePlayerID(rs.getInt(rs.getColumnIndex("LossPlayerID")));
                singles.setTotalset(rs.getInt(rs.getColumnIndex("TotalSet")));

                singlesList.add(singles);

            } while (rs.moveToNext());

        }
        // Cleanup happens after the loop, so the returned Singles objects hold only copied values
        // and no cursor reference.
        rs.close();
        db_helper.closeDB();

        return singlesList;
    }

    // ### Get All Matches By Date Of Particular Player

    public List<Singles> getAllSinglesMatch(String date, int playerid) {
        // Unlike the three-argument overload, this one places no condition on the opponent, so it
        // returns all of the player's matches on that date.
        List<Singles> singlesList = null;
        db_helper.openReadOnlyDB();
        Cursor rs = db_helper.getDB().query("singles", null,
                "MatchDate" + "=? and "
                        + "SinglesPlayerID" + "= ?",
                new String[]{date, String.valueOf(playerid)}, null, null, "MatchDate" + " DESC");

        // A single matching row still takes one pass through the do-while loop, producing a
        // one-element list.
        if (rs.getCount() > 0 && rs.moveToFirst()) {
            singlesList = new ArrayList<>();
            do {
                Singles singles = new Singles();
                singles.setSingleMatchID(rs.getInt(rs.getColumnIndex("SinglesID")));
                singles.setSinglePlayerID(rs.getInt(rs.getColumnIndex("SinglesPlayerID")));
                singles.setOppSinglePlayerID(rs.getInt(rs.getColumnIndex("OpponentPlayerID")));
                singles.setMatchDate(rs.getString(rs.getColumnIndex("MatchDate")));
                singles.setSet1Score(rs.getInt(rs.getColumnIndex("Set1Score")));
                singles.setSet2Score(rs.getInt(rs.getColumnIndex("Set2Score")));
                singles.setSet3Score(rs.getInt(rs.getColumnIndex("Set3Score")));
                singles.setSet4Score(rs.getInt(rs.getColumnIndex("Set4Score")));
                singles.setSet5Score(rs.getInt(rs.getColumnIndex("Set5Score")));
                singles.setOppSet1Score(rs.getInt(rs.getColumnIndex("OppSet1Score")));
                singles.setOppSet2Score(rs.getInt(rs.getColumnIndex("OppSet2Score")));
                singles.setOppSet3Score(rs.getInt(rs.getColumnIndex("OppSet3Score")));
                singles.setOppSet4Score(rs.getInt(rs.getColumnIndex("OppSet4Score")));
                singles.setOppSet5Score(rs.getInt(rs.getColumnIndex("OppSet5Score")));
                singles.setWin(rs.getInt(rs.getColumnIndex("Wins")));
                singles.setLoss(rs.getInt(rs.getColumnIndex("Loses")));
                singles.setWinPlayerID(rs.getInt(rs.getColumnIndex("WinPlayerID")));
                singles.setLosePlayerID(rs.getInt(rs.getColumnIndex("LossPlayerID")));
                singles.setTotalset(rs.getInt(rs.getColumnIndex("TotalSet")));
                singlesList.add(singles);

            } while (rs.moveToNext());

        }
        rs.close();
        db_helper.closeDB();

        return singlesList;
    }

    // ### Get All Singles Matches Date B/W Particular Players
    public List<String> getAllMatchsDate(int playerId, int opponentPlayerId) {

        // The placeholder branch below means this method never returns an empty list or null.
        db_helper.openReadOnlyDB();
        List<String> respectiveMatchDate;
        // distinct collapses repeated dates: three matches between the same pair on one date yield
        // a single entry.
        String query = "select distinct(MatchDate) from singles" +
                " where SinglesPlayerID=? and OpponentPlayerID=?";

        Cursor rs = db_helper.getDB().rawQuery(query,
                new String[]{String.valueOf(playerId),
                        String.valueOf(opponentPlayerId)});

        if (rs.getCount() > 0 && rs.moveToFirst()) {
            respectiveMatchDate = new ArrayList<>();
            do {

                // Dates are returned in whatever order SQLite produces, since the query has no
                // ORDER BY.
                respectiveMatchDate.add(rs.getString(rs.getColumnIndex("MatchDate")));

            } while (rs.moveToNext());

        } else {
            // With no rows, the list holds the text "No Respective Record Found" in place of a
            // date, so callers can only tell it apart from a real date by its content.
            respectiveMatchDate = new ArrayList<>();
            respectiveMatchDate.add("No Respective Record Found");

        }

        rs.close();
        db_helper.closeDB();

        return respectiveMatchDate;

    }

    // ### Get All Singles Match Dates of Particular Player
    public List<String> getAllMatchsDateOfPlayer(int PlayerId) {

        db_helper.openReadOnlyDB();
        List<String> respectiveMatchDate;
        // Matches only rows where the player is in the SinglesPlayerID column; matches where the
        // player is the opponent are not included.
        String query = "select distinct(MatchDate) from singles where SinglesPlayerID=?";

        Cursor rs = db_helper.getDB().rawQuery(query,
                new String[]{String.valueOf(PlayerId)});

        // Prints the row count to standard output for diagnostics, before the loop runs.
        System.out.println("RS : " + rs.getCount());

        if (rs.getCount() > 0 && rs.moveToFirst()) {
            respectiveMatchDate = new ArrayList<>();
            do {
                // Prints the column index of MatchDate, not the date value itself.
                System.out.println("DATE : " + rs.getColumnIndex("MatchDate"));

                respectiveMatchDate.add(rs.getString(rs.getColumnIndex("MatchDate")));
            } while (rs.moveToNext());
        } else {
            // Same placeholder convention as getAllMatchsDate, so the result is never empty.
            respectiveMatchDate = new ArrayList<>();
            respectiveMatchDate.add("No Respective Record Found");

        }

        rs.close();
        db_helper.closeDB();

        return respectiveMatchDate;

    }

    // ### Get All Singles Match Dates of Opp Player
    public List<String> getAllMatchsDateOfOppPlayer(int PlayerId) {
        db_helper.openReadOnlyDB();
        List<String> respectiveMatchDate;
        // The mirror of getAllMatchsDateOfPlayer: it matches the id only against OpponentPlayerID,
        // so callers wanting every date for a player would combine both results.
        String query = "select distinct(MatchDate) from singles where OpponentPlayerID=?";

        Cursor rs = db_helper.getDB().rawQuery(query,
                new String[]{String.valueOf(PlayerId)});
        System.out.println("RS : " + rs.getCount());
        if (rs.getCount() > 0 && rs.moveToFirst()) {
            respectiveMatchDate = new ArrayList<>();
            do {
                // Unlike the method above, this diagnostic prints the actual date string for each
                // row.
                System.out.println("DATE : " + rs.getString(rs.getColumnIndex("MatchDate")));
                respectiveMatchDate.add(rs.getString(rs.getColumnIndex("MatchDate")));
            } while (rs.moveToNext());
        } else {
            respectiveMatchDate = new ArrayList<>();
            respectiveMatchDate.add("No Respective Record Found");
        }

        // Closed in the same order as the other queries: first the cursor, then the database.
        rs.close();
        db_helper.closeDB();

        return respectiveMatchDate;
    }
}
