package com.pelrorex.badmintonscoreboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.pelrorex.badmintonscoreboard.DAO.PlayersDAO;
import com.pelrorex.badmintonscoreboard.model.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists player names upper-cased; tapping a row opens that player in EditPlayerActivity.
 */
public class PlayerListActivity extends Activity 
{
	private Button btnAddNewPlayer;
	private ImageButton imgBtnBack;
	private ListView lvPlayerList;
	private Context mContext = this;
	/**
	 * Runs during construction, before onCreate, so the DAO receives the activity before it is
	 * attached to a base context.
	 */
	PlayersDAO player = PlayersDAO.getInstance(mContext);
    List<Player> playerList = null;
	ArrayList<String> playerInfo = null;
	
	@SuppressLint("DefaultLocale")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_list);
		
		btnAddNewPlayer = (Button)findViewById(R.id.btnAddNewPlayer);
		lvPlayerList = (ListView)findViewById(R.id.lvPlayerList);
		imgBtnBack = (ImageButton)findViewById(R.id.imgBtnBackPlayerList);
		
		btnAddNewPlayer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent iPlayer = new Intent(mContext,AddPlayerActivity.class);
				startActivity(iPlayer);
				// Every navigation from here finishes this screen, so the screens it opens start a
				// new list to come back.
				finish();
			}
		});

		imgBtnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();				
			}
		});
		
		try{
			playerList = player.getAllPlayer();
			// If getAllPlayer throws, playerInfo is still null and the add in the catch throws
			// too; an empty table gives a null list, so the loop throws and the one row reads
			// "No Player Found".
			playerInfo = new ArrayList<String>();
		    for (Player p : playerList)
		    	playerInfo.add(p.getPlayer_name().toUpperCase());
		   }
		catch (Exception e) {
			    playerInfo.add("No Player Found");
		}
		
		lvPlayerList.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1,  playerInfo));
		lvPlayerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

				// The "No Player Found" row shows only when there are no players, so a tap on
				// it opens nothing.
				if (playerList == null)
					return;
				Intent iEditPlayer = new Intent(mContext,EditPlayerActivity.class);
				// Row position indexes playerList directly, which holds because playerInfo is
				// built in the same order, one entry per player.
				iEditPlayer.putExtra("PlayerInfo", playerList.get(position));
				startActivity(iEditPlayer);
				finish();				
			}
		});
	}
}
