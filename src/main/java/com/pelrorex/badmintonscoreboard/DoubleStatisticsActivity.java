/*
 * Statistics picker for doubles. Four spinners let the user choose up to two players per team, and
 * a button sends the chosen player ids to the date-list screen. addPlayerToSpinner puts a
 * placeholder first, then each stored player as "[id] NAME". list1 feeds both first-player
 * spinners and list2 feeds both second-player spinners. On click, checkValidation requires at
 * least one real choice, then each selected label is parsed back to its integer id and added to
 * the Intent. The back button and the hardware back key both return to DoublePlayerActivity and
 * finish this screen.
 */
package com.pelrorex.badmintonscoreboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.pelrorex.badmintonscoreboard.DAO.PlayersDAO;
import com.pelrorex.badmintonscoreboard.model.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint warning caused by calling toUpperCase without an explicit Locale when
 * building the spinner labels.
 */
@SuppressLint("DefaultLocale")
public class DoubleStatisticsActivity extends Activity {
	
	private Spinner spinPlayer1A, spinPlayer2A;
	private Spinner spinPlayer1B, spinPlayer2B;
	private Button btnShowMatch;
	
	private ImageButton imgBtnBack;
	
	private AdView adView;
	
	/** Variables */
	private String player1A, player2A;
	private String player1B, player2B;
	
	/**
	 * Ids parsed from the selected labels. A slot left on its placeholder is never parsed, so in a
	 * new activity it keeps the default 0.
	 */
	private int player1A_id, player2A_id;
	private int player1B_id, player2B_id;
	
	/**
	 * Substring bounds for cutting the id out of a label. start skips the leading '[' and end is
	 * the index of ']'.
	 */
	private int start;
	private int end;
	
	/** Default String Value in Spinner */
	private String defaultPlayer1 = "Select Player I";
	private String defaultPlayer2 = "Select Player II";
	
	/** Global variables */
	final  Context mContext = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_double_statistics);
		
		// Create an ad.
		adView = (AdView)findViewById(R.id.adViewDoubleStatisticsActivity);
		adView.loadAd(new AdRequest());
		
		initUI();
		/** Add Player information and display in Spinner */
		addPlayerToSpinner();
		
		
		// All four spinner listeners are identical. Each recolours the shown selection (child 0 of
		// the spinner) to rgb(249, 249, 249) whenever an item is selected.
		spinPlayer1A.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				((TextView) parentView.getChildAt(0)).setTextColor(Color.rgb(249, 249, 249));
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});	
		
		spinPlayer2A.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				((TextView) parentView.getChildAt(0)).setTextColor(Color.rgb(249, 249, 249));
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});	
		
		spinPlayer1B.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				((TextView) parentView.getChildAt(0)).setTextColor(Color.rgb(249, 249, 249));
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});	
		
		spinPlayer2B.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				((TextView) parentView.getChildAt(0)).setTextColor(Color.rgb(249, 249, 249));
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});	
		
		btnShowMatch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				/** Check the validation for both Teams */
				if(checkValidation()){
					Intent iDate = new Intent(mContext,	DoubleStatisticsDateActivity.class);
					/*** Get The Names of the Selected Players */
					player1A = spinPlayer1A.getSelectedItem().toString();
					player2A = spinPlayer2A.getSelectedItem().toString();
					player1B = spinPlayer1B.getSelectedItem().toString();
					player2B = spinPlayer2B.getSelectedItem().toString();
					/** get the ID's of the Selected PLayers */
					
					/*** Parse the text that start with position[1] */
					start = 1;
					if(!player1A.equals(defaultPlayer1)){
						end = player1A.indexOf("]");
						player1A_id = Integer.valueOf(player1A.substring(start, end));
					}
					
					if(!player2A.equals(defaultPlayer2)){
						end = player2A.indexOf("]");
						player2A_id = Integer.valueOf(player2A.substring(start, end));
					}
					
					if(!player1B.equals(defaultPlayer1)){
						end = player1B.indexOf("]");
						player1B_id = Integer.valueOf(player1B.substring(start, end));
					}
					
					if(!player2B.equals(defaultPlayer2)){
						end = player2B.indexOf("]");
						player2B_id = Integer.valueOf(player2B.substring(start, end));
					}	
					// All four ids are always sent, including 0 for unselected slots.
					// DoubleStatisticsDateActivity reads them back under these same keys.
					iDate.putExtra("Player1AId", player1A_id);
					iDate.putExtra("Player2AId", player2A_id);
					iDate.putExtra("Player1BId", player1B_id);
					iDate.putExtra("Player2BId", player2B_id);
					startActivity(iDate);
					// This activity is finished here because the date screen's back actions start
					// a new instance of it rather than returning to this one.
					finish();
				}
			}

		});

		// Set Back Button
		imgBtnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent iNewMatch = new Intent(mContext, DoublePlayerActivity.class);
				startActivity(iNewMatch);
				finish();
					
			}
		});
	}
	

	@Override
	public void onBackPressed() {
		Intent iNewMatch = new Intent(mContext, DoublePlayerActivity.class);
		startActivity(iNewMatch);
		finish();
	}
	
	/**
	 * 	Init UI Component
	 */
	public void initUI(){
		/*** Spinner */
		spinPlayer1A = (Spinner) findViewById(R.id.spinnerPlayer1StatisticA);
		spinPlayer2A = (Spinner) findViewById(R.id.spinnerPlayer2StatisticA);
	
		spinPlayer1B = (Spinner) findViewById(R.id.spinnerPlayer1StatisticB);
		spinPlayer2B = (Spinner) findViewById(R.id.spinnerPlayer2StatisticB);
	
		/*** Button */
		btnShowMatch = (Button) findViewById(R.id.btnShowStatisticsDouble);
		
		/*** Image Button */
		imgBtnBack = (ImageButton)findViewById(R.id.imgBtnBackDoubleStatistics);
	}
	
	/** Returns false when no player is selected in any spinner */
	private boolean checkValidation(){
		// Fails only when all four spinners still show their placeholders. A single chosen player
		// in any slot is enough to pass.
		boolean ret = true;
		if (spinPlayer1A.getSelectedItem().toString().equals(defaultPlayer1) && spinPlayer2A.getSelectedItem().toString().equals(defaultPlayer2)
				&& spinPlayer1B.getSelectedItem().toString().equals(defaultPlayer1) && spinPlayer2B.getSelectedItem().toString().equals(defaultPlayer2)){
			ret = false;
			Toast.makeText(this, "Please,Select Player at least one Player",
					Toast.LENGTH_SHORT).show();
		} 
		return ret;
	}
	
	@SuppressLint("DefaultLocale")
	private void addPlayerToSpinner(){
		// Two lists are used so the first-player spinners show defaultPlayer1 and the
		// second-player spinners show defaultPlayer2 as their first item.
		List<String> list1 = new ArrayList<String>();
		list1.add(defaultPlayer1);
		List<String> list2 = new ArrayList<String>();
		list2.add(defaultPlayer2);
		/** Get the list of players from players table and display them in a spinner */
			try{
			/*** Get Player Info from Corresponding table and insert the info into combo box*/
			PlayersDAO pdao = PlayersDAO.getInstance(mContext);
			// Any exception from the DAO lands in the catch below. The spinners still get
			// adapters, holding the placeholder plus any entries added before the failure.
			List<Player> players =  pdao.getAllPlayer();
			for (Player p : players) {
				// The id is wrapped in brackets so the click handler can recover it by cutting
				// from position 1 up to the ']'.
				list1.add("["+p.getPlayer_id()+"] "+p.getPlayer_name().toUpperCase());
				list2.add("["+p.getPlayer_id()+"] "+p.getPlayer_name().toUpperCase());
			}
		} catch(Exception e){
			Toast.makeText(this, "No Player in the List, Please Add Player first",
					Toast.LENGTH_SHORT).show();
		}

		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list1);
		dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list2);
		dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// One adapter backs both spinners of the same role, so each pair shares one underlying
		// list.
		spinPlayer1A.setAdapter(dataAdapter1);
		spinPlayer2A.setAdapter(dataAdapter2);
		
		spinPlayer1B.setAdapter(dataAdapter1);
		spinPlayer2B.setAdapter(dataAdapter2);
	}
}
