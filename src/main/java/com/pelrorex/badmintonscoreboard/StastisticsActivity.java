/*
 * Lets the user pick one or two players from two spinners and opens SingleStatisticDateActivity
 * with the dates of their singles matches. addPlayerToSpinner fills both spinners with the same
 * players, each list led by its own placeholder. checkValidation rejects two placeholders or the
 * same player twice. The click handler then parses each chosen id out of its label, asks
 * SinglesDAO for the matching dates, and passes the ids and dates on. Ids are sent only for chosen
 * players, so the next screen reads 0 for the other.
 */
package com.pelrorex.badmintonscoreboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.pelrorex.badmintonscoreboard.DAO.SinglesDAO;
import com.pelrorex.badmintonscoreboard.model.Player;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class StastisticsActivity extends Activity {

	private Spinner spinPlayer1, spinPlayer2;
	private Button btnShowMatch;
	private String player1, player2;
	private int player1Id, player2Id;

	//variables for player name format
	private int start, end;

	private ImageButton imgBtnBack;

	final Context mContext = this;

	/**
	 * Each placeholder is the first item of its spinner, and selections are compared to it to
	 * detect "no player chosen"; the label here and the list item must stay identical.
	 */
	private String defaultPlayer1 = "Select Player I";
	private String defaultPlayer2 = "Select Player II";

	//For logcat
	public static final String TAG = "StastisticsActivity";
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_stastistics);
		//Admob Banner
		adView = (AdView) findViewById(R.id.adViewStatisticsActivity);
		adView.loadAd(new AdRequest());

		initUI();
		addPlayerToSpinner();
		// Sets the closed spinner's text to near-white once an item is chosen; getChildAt(0) is
		// the shown item view, a TextView from simple_spinner_item.
		spinPlayer1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
					int position, long id) {
				((TextView) parentView.getChildAt(0)).setTextColor( Color.rgb(249, 249, 249));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }

		});
		spinPlayer2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
					int position, long id) {
				((TextView) parentView.getChildAt(0)).setTextColor( Color.rgb(249, 249, 249));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }

		});



		btnShowMatch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// After validation at least one spinner holds a real player and the two differ, so
				// at most one still shows its placeholder.
				if (checkValidation()){
					Intent iStatistics = new Intent(mContext, SingleStatisticDateActivity.class);
					SinglesDAO sdao = SinglesDAO.getInstance(mContext);
					if (spinPlayer1.getSelectedItem().toString().equals(defaultPlayer1)){

						player2 = spinPlayer2.getSelectedItem().toString();
						// Labels take the form "[id] NAME", so the id lies between index 1 and the
						// first "]"; "[12] SAM" gives substring(1, 3) = "12".
						start = 1;
						end = player2.indexOf("]");
						player2Id = Integer.valueOf(player2.substring(start, end));
						// The DAO result is cast to ArrayList so it can be sent as a Serializable
						// extra.
						ArrayList<String> matchDate = (ArrayList<String>) sdao.getAllMatchsDateOfOppPlayer(player2Id);
						Log.d(TAG,"MatchDate: "+ matchDate);
						iStatistics.putExtra("player2ID", player2Id);
						iStatistics.putExtra("dateList", matchDate);
						startActivity(iStatistics);
						// finish() removes this screen; the date list's back navigation starts a
						// fresh StastisticsActivity instead.
						finish();	
					}
					else if (spinPlayer2.getSelectedItem().toString().equals(defaultPlayer2)){

						player1 = spinPlayer1.getSelectedItem().toString();
						start = 1;
						end = player1.indexOf("]");
						// Same label parsing as for player 2: "[7] LEE" gives substring(1, 2) =
						// "7".
						player1Id = Integer.valueOf(player1.substring(start, end));
						ArrayList<String> matchDate = (ArrayList<String>) sdao.getAllMatchsDateOfPlayer(player1Id);
						iStatistics.putExtra("dateList", matchDate);
						iStatistics.putExtra("player1ID", player1Id);
						startActivity(iStatistics);
						finish();	
					}
					else{
						//getting player 1 Id
						start = 1;
						// Both players are chosen; start stays 1 for both labels, while end is
						// found separately in each.
						player1 = spinPlayer1.getSelectedItem().toString();
						player2 = spinPlayer2.getSelectedItem().toString();
						end = player1.indexOf("]");
						player1Id = Integer.valueOf(player1.substring(start, end));
						//getting player 2 Id
						end = player2.indexOf("]");
						player2Id = Integer.valueOf(player2.substring(start, end));
						ArrayList<String> matchDate = (ArrayList<String>) sdao.getAllMatchsDate(player1Id, player2Id);

						iStatistics.putExtra("dateList", matchDate);
						iStatistics.putExtra("player1ID", player1Id);
						iStatistics.putExtra("player2ID", player2Id);
						startActivity(iStatistics);
						finish();
					}
				}
			}
		});

		imgBtnBack.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Intent iSinglePlayer = new Intent(mContext, SinglePlayerActivity.class);
				startActivity(iSinglePlayer);
				finish();
			}
		});
	}

	/**
	 * Back explicitly starts SinglePlayerActivity rather than returning to the previous screen.
	 */
	public void onBackPressed() {
		Intent iSinglePlayer = new Intent(mContext, SinglePlayerActivity.class);
		startActivity(iSinglePlayer);
		finish();
	}

	public void initUI(){
		spinPlayer1 = (Spinner) findViewById(R.id.spinnerPlayer1Statistic);
		spinPlayer2 = (Spinner) findViewById(R.id.spinnerPlayer2Statistic);
		btnShowMatch = (Button) findViewById(R.id.btnShowStatistics);
		imgBtnBack = (ImageButton)findViewById(R.id.imgBtnBackStatisticsSingle);

	}

	/**
	 * Checks run in order: both placeholders fail first, then equal labels; labels include the id,
	 * so equal strings mean the same player.
	 */
	private boolean checkValidation() {
		boolean valid = false;
		if (spinPlayer1.getSelectedItem().toString().equals(defaultPlayer1) && spinPlayer2.getSelectedItem().toString().equals(defaultPlayer2)){
			Toast.makeText(this, "Please, Select at least one Player", Toast.LENGTH_SHORT).show();
		}
		else if (spinPlayer1.getSelectedItem().toString().equals(spinPlayer2.getSelectedItem().toString())){

			Toast.makeText(this, "Please, Select Two Different Player or One Player", Toast.LENGTH_SHORT).show();
		}
		else{
			valid = true;
		}
		return valid;
	}

	@SuppressLint("DefaultLocale")
	private void addPlayerToSpinner(){
		// Each list starts with its own placeholder, so index 0 is always the placeholder and
		// player labels follow.
		List<String> list1 = new ArrayList<String>();
		list1.add(defaultPlayer1);
		List<String> list2 = new ArrayList<String>();
		list2.add(defaultPlayer2);
		// Any exception from the DAO is caught and shows a toast; the spinners are still set up,
		// holding only the placeholders plus any players added before the failure.
		try{
			PlayersDAO pdao = PlayersDAO.getInstance(mContext);
			List<Player> players = pdao.getAllPlayer();
			for (Player p : players) {
				// Both spinners get identical "[id] NAME" labels, which the click handler parses
				// back into ids.
				list1.add("[" + p.getPlayer_id() + "] " + p.getPlayer_name().toUpperCase());
				list2.add("[" + p.getPlayer_id() + "] " + p.getPlayer_name().toUpperCase());
			}
		}catch(Exception e){
			Toast.makeText(this, "No Player in the List, Please Add Player first", Toast.LENGTH_SHORT).show();
		}

		//Add to spinner
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list1);
		dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list2);
		dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// The adapters are attached after the lists are filled, so the spinners open with index 0,
		// the placeholder, selected.
		spinPlayer1.setAdapter(dataAdapter1);
		spinPlayer2.setAdapter(dataAdapter2);
	}
}
