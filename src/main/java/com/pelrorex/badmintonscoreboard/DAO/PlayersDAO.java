/*
 * Adds, lists, updates and deletes badminton players in the "players" table. It follows the same
 * pattern as the doubles code: a lazily created singleton whose static DataBaseHelper is set on
 * the first getInstance call. Each method opens the database, does one piece of work and closes
 * it. deletePlayer also clears the player's rows from the "singles" and "doubles" tables.
 */
package com.pelrorex.badmintonscoreboard.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelrorex.badmintonscoreboard.model.Player;
import com.pelrorex.badmintonscoreboard.utils.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayersDAO {
	/**
	 * Shared static helper, assigned only on the first getInstance call; the context of later
	 * calls is ignored.
	 */
	public static DataBaseHelper db_helper=null;
	private static PlayersDAO playersDAO_instance;
	
	private PlayersDAO(){
		
	}
	public static PlayersDAO getInstance(Context context){
		if(playersDAO_instance == null){
			playersDAO_instance = new PlayersDAO();
			db_helper=DataBaseHelper.getInstance(context);
		}
		return playersDAO_instance;
	}
	
	/**
	 * Writes name, year, age, height and weight. PlayerID is not put, so it comes from the table.
	 * Returns false when insert reports -1.
	 */
	public boolean addNewPlayer(Player pobj) {
		db_helper.openReadWriteDB();
		ContentValues cv = new ContentValues();
		cv.put("PlayerName",pobj.getPlayer_name());
		cv.put("PlayerYear",pobj.getYear());
		cv.put("PlayerAge",pobj.getAge());
		cv.put("PlayerHeight",pobj.getHeight());
		cv.put("PlayerWeight",pobj.getWeight());
		boolean pass;
		if(db_helper.getDB().insert("players",null,cv) != -1)
		    pass=true;
		else
			pass=false;
		db_helper.closeDB();
	    return pass;	
	}
	 
	/**
	 * Returns null rather than an empty list when the table has no rows. Height and weight are
	 * read back as floats.
	 */
	public List<Player> getAllPlayer() {
		List<Player> allPlayers = null;
		db_helper.openReadOnlyDB();
		Cursor c=db_helper.getDB().query("players", null, null, null, null, null, null);    
		if(c.getCount()==0){}
		else{
		if(c.moveToFirst())
		{
			allPlayers =new ArrayList<Player>();
			Player player = null; 
			do{
				player = new Player();
				player.setPlayer_id(c.getInt(c.getColumnIndex("PlayerID")));
				player.setPlayer_name(c.getString(c.getColumnIndex("PlayerName")));
				player.setAge(c.getInt(c.getColumnIndex("PlayerAge")));
    			player.setYear(c.getInt(c.getColumnIndex("PlayerYear")));
    			player.setHeight(c.getFloat(c.getColumnIndex("PlayerHeight")));
    			player.setWeight(c.getFloat(c.getColumnIndex("PlayerWeight")));
	    		allPlayers.add(player);  
			}while (c.moveToNext());
		}
		}
		c.close();
		db_helper.closeDB();
		return allPlayers;
	}
	
	/**
	 * Returns the name from the first row with that id, or null when no row has it. The int id is
	 * appended to the SQL text rather than bound as an argument.
	 */
	public String getPlayerName(int PlayerId) {
		String Name = null;
		db_helper.openReadOnlyDB();
		Cursor c =db_helper.getDB().rawQuery("SELECT * FROM players WHERE PlayerID="+PlayerId, null);
		if (c != null && c.moveToFirst()) {
				System.out.println(c.getString(c.getColumnIndex("PlayerName")));
				Name = c.getString(c.getColumnIndex("PlayerName"));

			}
		c.close();
		db_helper.closeDB();
		return Name;
	}
	
	/**
	 * The player is matched by PlayerID, and every other column is overwritten. The result is true
	 * only if at least one row changed. An unknown id gives 0 rows and false, and so does a value
	 * that the table refuses, such as an age outside 1 to 100, as addNewPlayer gives false for it.
	 */
	public boolean updatePlayer(Player player) {
		boolean pass;
		db_helper.openReadWriteDB();
		ContentValues cv = new ContentValues();
		System.out.println(player.getPlayer_name() + " : " + player.getYear()+ player.getPlayer_id());
		cv.put("PlayerName", player.getPlayer_name());
		cv.put("PlayerAge", player.getAge());
		cv.put("PlayerYear", player.getYear());
		cv.put("PlayerHeight", player.getHeight());
		cv.put("PlayerWeight", player.getWeight());
		// With CONFLICT_IGNORE a conflicting update is skipped without throwing, and so reports 0
		// rows.
		int num_of_rows=db_helper.getDB().updateWithOnConflict("players", cv , "PlayerID" + "=?", new String[]{String.valueOf(player.getPlayer_id())}, SQLiteDatabase.CONFLICT_IGNORE);
		System.out.println("AFTER");
		// The row count is already held in num_of_rows, so closing here does not change the
		// result.
		db_helper.closeDB();
		System.out.println("ROW NO : " + num_of_rows);
		if (num_of_rows >0)
			pass=true;
		else
			pass=false;

		return pass;
	}
	
	/**
	 * Removes the player and every singles and doubles row naming them, then returns true if any
	 * of the four deletes removed a row. For example, a player with no matches gives 1+0+0+0 = 1,
	 * so true; an id with no player row but two singles matches also gives true.
	 */
	public boolean deletePlayer(int player_id){		
		db_helper.openReadWriteDB();
		int affected_num_rows=db_helper.getDB().delete("players", "PlayerID=?", new String[] { String.valueOf(player_id) });
		// Singles rows are removed in two passes, one for each side of the match.
		int affected_num_rowss=db_helper.getDB().delete("singles", "SinglesPlayerID=?", new String[] { String.valueOf(player_id) });
		int affected_num_rowsss=db_helper.getDB().delete("singles", "OpponentPlayerID=?", new String[] { String.valueOf(player_id) });
		// All four arguments are the same id, so a doubles match is deleted if the player appears
		// in any of the four positions on either team.
		int affected_rows=db_helper.getDB().delete("doubles", "Player1AID=? or Player2AID=? or Player1BID=? or Player2BID=?", 
				new String[] { String.valueOf(player_id),String.valueOf(player_id),String.valueOf(player_id),String.valueOf(player_id) });
		db_helper.closeDB();
	    	return (affected_num_rowss+affected_num_rows+affected_num_rowsss+affected_rows) >0 ;
	}
}
