/*
 * Stores and reads doubles badminton matches in the "doubles" table through one shared
 * DataBaseHelper. getInstance must run first, since it is the only place the static helper is set.
 * Every method then opens the database, runs one query or insert, closes its cursor and closes the
 * database again, so no connection stays open between calls. saveDoublesMatch writes a Doubles
 * object column by column. getAllDoublesMatch and getAllMatchsDate read rows back by date and
 * player ids, and showTable prints the whole table to standard output.
 */
package com.pelrorex.badmintonscoreboard.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.pelrorex.badmintonscoreboard.model.Doubles;
import com.pelrorex.badmintonscoreboard.utils.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

public class DoublesDAO {
	/**
	 * Set only inside getInstance on its first call; every method below goes through it and needs
	 * it to be non-null.
	 */
	public static DataBaseHelper db_helper=null; 
    private static DoublesDAO doublesDAO_instance;
    private DoublesDAO(){
    	
    }
	/**
	 * Lazily creates the single instance. The context is used only on the first call; later calls
	 * return the same object and ignore their argument.
	 */
	public static DoublesDAO getInstance(Context context){
		if(doublesDAO_instance == null){
			doublesDAO_instance= new DoublesDAO();
			 db_helper=DataBaseHelper.getInstance(context);
		}
		return doublesDAO_instance;
	}
	
	public void showTable() {
		String columns; // THE COLUMN NAME OF DOUBLES MATCHES TABLE
		db_helper.openReadOnlyDB();
		// With no selection and no order, every column of every row comes back in whatever order
		// SQLite returns it.
		Cursor rs = db_helper.getDB().query("doubles", null, null, null, null, null, null, null);
		
		System.out.println("=============== DOUBLES MATCH =====================");
		
		// PRINT ALL THE COLUMN NAME IN A GIVEN FORMAT 
		for (int i = 0; i < rs.getColumnCount(); i++) {
			columns = rs.getColumnName(i);
			System.out.print(columns + " || ");
		}
		System.out.println();
		
		// PRINT ALL THE COLUMN VALUES 
		if (rs.moveToFirst() && rs.getCount() > 0) {
			do {
				// The header above prints every column, but each row prints only these 18 in this
				// fixed order. The columns WinPlayerID1, LossPlayerID1, WinPlayerID2,
				// LossPlayerID2 and TotalSet, which saveDoublesMatch writes, have no value printed
				// here.
				System.out.println(rs.getInt(rs.getColumnIndex("DoublesID")) + " || "
						+ rs.getInt(rs.getColumnIndex("Player1AID")) + " || "
						+ rs.getInt(rs.getColumnIndex("Player2AID")) + " || "
						+ rs.getInt(rs.getColumnIndex("Player1BID")) + " || "
						+ rs.getInt(rs.getColumnIndex("Player2BID")) + " || "
						+ rs.getString(rs.getColumnIndex("MatchDate")) + " || "
						+ rs.getInt(rs.getColumnIndex("Set1Score")) + " || "
						+ rs.getInt(rs.getColumnIndex("Set2Score")) + " || "
						+ rs.getInt(rs.getColumnIndex("Set3Score")) + " || "
						+ rs.getInt(rs.getColumnIndex("Set4Score")) + " || "
						+ rs.getInt(rs.getColumnIndex("Set5Score")) + " || "
						+ rs.getInt(rs.getColumnIndex("oppTeamSet1Score")) + " || "
						+ rs.getInt(rs.getColumnIndex("oppTeamSet2Score")) + " || "
						+ rs.getInt(rs.getColumnIndex("oppTeamSet3Score")) + " || "
						+ rs.getInt(rs.getColumnIndex("oppTeamSet4Score")) + " || "
						+ rs.getInt(rs.getColumnIndex("oppTeamSet5Score")) + " || "
						+ rs.getInt(rs.getColumnIndex("Wins")) + " || "
						+ rs.getInt(rs.getColumnIndex("Loses")));
			} while (rs.moveToNext());

		} else
			System.out.println("No Doubles Match Records found ");
		System.out.println("===================================================");
		// The cursor is closed before the database it reads from.
		rs.close();
		db_helper.closeDB();
	}

    //ADD NEW DOUBLES MATCH 
	
	public boolean saveDoublesMatch(Doubles doubles) {
		db_helper.openReadWriteDB();
		// DoublesID is not put, so its value on insert comes from the table definition;
		// getAllDoublesMatch reads it back.
		ContentValues cv = new ContentValues(); 
		cv.put("Player1AID", doubles.getPlayerID1());
		cv.put("Player2AID", doubles.getPlayerID2()); 
		cv.put("Player1BID", doubles.getOppPlayerID1()); 
		cv.put("Player2BID", doubles.getOppPlayerID2());
		cv.put("MatchDate", doubles.getMatchDateD());
		cv.put("Set1Score", doubles.getSet1Score());
		cv.put("Set2Score", doubles.getSet2Score());
		cv.put("Set3Score", doubles.getSet3Score());
		cv.put("Set4Score", doubles.getSet4Score());
		cv.put("Set5Score", doubles.getSet5Score());
		cv.put("oppTeamSet1Score", doubles.getOppSet1Score());
		cv.put("oppTeamSet2Score", doubles.getOppSet2Score());
		cv.put("oppTeamSet3Score", doubles.getOppSet3Score());
		cv.put("oppTeamSet4Score", doubles.getOppSet4Score());		
		cv.put("oppTeamSet5Score", doubles.getOppSet5Score());
		cv.put("WinPlayerID1", doubles.getWinPlayerID1());	
		cv.put("LossPlayerID1", doubles.getLosePlayerID1());	
		cv.put("WinPlayerID2", doubles.getWinPlayerID2());	
		cv.put("LossPlayerID2", doubles.getLosePlayerID2());	
		cv.put("Wins", doubles.getWin());
		cv.put("Loses", doubles.getLoss());
		cv.put("TotalSet", doubles.getTotalset());
		boolean pass;
		// insert returns the new row id, or -1 on error, so any other result counts as saved.
		if (db_helper.getDB().insert("doubles", null, cv) != -1)
			pass=true;
		else
			pass=false;
		// The database is closed on both outcomes before the flag is returned.
		db_helper.closeDB();
		return pass;
		
    }
	   
    /**
     * Returns the matches on exactly matchDate that involve the given players. It returns null,
     * not an empty list, when nothing matches, so callers must check for null.
     */
    public List<Doubles> getAllDoublesMatch(String matchDate ,int playerId1 ,int playerId2 ,int oppPlayerId1 ,int oppPlayerId2) {
    	List<Doubles> allMatches = null;
		db_helper.openReadOnlyDB();
    	// The five arguments fill the ? marks in order: the date, then Player1AID, Player2AID,
    	// Player1BID and Player2BID, each with its own argument. With ids 1, 2, 3 and 4, a row
    	// with Player1AID 1 matches, but a row holding 1 only in Player2AID does not.
    	Cursor c=db_helper.getDB().query("doubles", null, "MatchDate" + "=? and (" + "Player1AID= ? or Player2AID=? or Player1BID=? or Player2BID=?)" ,
	    		new String[]{matchDate,String.valueOf(playerId1),String.valueOf(playerId2),String.valueOf(oppPlayerId1),String.valueOf(oppPlayerId2)} , null, null, "MatchDate DESC");  
    	 if(c.getCount()>0)
        	if(c.moveToFirst())
		{
			// The list is created only after a first row is found, which is why an empty result
			// yields null.
			allMatches =new ArrayList();
			Doubles match = null; 
			do{
				// A fresh object is needed per row because each one is kept in the list.
				match = new Doubles();
				match.setDoubleMatchID(c.getInt(c.getColumnIndex("DoublesID")));
				match.setPlayerID1(c.getInt(c.getColumnIndex("Player1AID")));
				match.setPlayerID2(c.getInt(c.getColumnIndex("Player2AID")));
				match.setOppPlayerID1(c.getInt(c.getColumnIndex("Player1BID")));
				match.setOppPlayerID2(c.getInt(c.getColumnIndex("Player2BID")));
				match.setMatchDateD(c.getString(c.getColumnIndex("MatchDate")));
				match.setSet1Score(c.getInt(c.getColumnIndex("Set1Score")));
				match.setSet2Score(c.getInt(c.getColumnIndex("Set2Score")));
				match.setSet3Score(c.getInt(c.getColumnIndex("Set3Score")));
				match.setSet4Score(c.getInt(c.getColumnIndex("Set4Score")));
				match.setSet5Score(c.getInt(c.getColumnIndex("Set5Score")));
				match.setOppSet1Score(c.getInt(c.getColumnIndex("oppTeamSet1Score")));
				match.setOppSet2Score(c.getInt(c.getColumnIndex("oppTeamSet2Score")));
				match.setOppSet3Score(c.getInt(c.getColumnIndex("oppTeamSet3Score")));
				match.setOppSet4Score(c.getInt(c.getColumnIndex("oppTeamSet4Score")));
				match.setOppSet5Score(c.getInt(c.getColumnIndex("oppTeamSet5Score")));
				match.setWin(c.getInt(c.getColumnIndex("Wins")));
				match.setLoss(c.getInt(c.getColumnIndex("Loses")));
				match.setWinPlayerID1(c.getInt(c.getColumnIndex("WinPlayerID1")));
				match.setLosePlayerID1(c.getInt(c.getColumnIndex("LossPlayerID1")));
				match.setWinPlayerID2(c.getInt(c.getColumnIndex("WinPlayerID2")));
				match.setLosePlayerID2(c.getInt(c.getColumnIndex("LossPlayerID2")));
				match.setTotalset(c.getInt(c.getColumnIndex("TotalSet")));				
				allMatches.add(match);
			}while (c.moveToNext());
		}
		c.close();
		db_helper.closeDB();
		return allMatches;
	} 
	/**
	 * Collects dates for rows where a player column equals its positional argument, using the same
	 * pairing as getAllDoublesMatch but with no date filter. When nothing matches, it returns a
	 * one-element list holding "No Respective Record Found", so the result is never empty and that
	 * entry is not a date.
	 */
	public List<String> getAllMatchsDate(int playerId1,int playerId2,int oppPlayerId1,int oppPlayerId2) {
		db_helper.openReadOnlyDB();
    	// distinct collapses several matches on the same date into one entry. There is no ORDER
    	// BY, so date order is left to SQLite.
    	Cursor c=db_helper.getDB().rawQuery("select distinct(MatchDate) from doubles where Player1AID=? or Player2AID=? or Player1BID=? or Player2BID=?",
    			new String[]{String.valueOf(playerId1),String.valueOf(playerId2),String.valueOf(oppPlayerId1),String.valueOf(oppPlayerId2)});
    	List<String> matchsDate = null; 
    	if(c.getCount()>0 && c.moveToFirst()) 
		{  
			matchsDate =new ArrayList();
			do{
				matchsDate.add(c.getString(c.getColumnIndex("MatchDate")));
			}while (c.moveToNext());
		}
		else
		{
			matchsDate =new ArrayList();
	    	matchsDate.add("No Respective Record Found");
		}
		c.close();
		db_helper.closeDB();
		return matchsDate;
	} 
}
