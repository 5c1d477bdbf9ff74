/*
 * Menu screen for singles play. It loads a banner ad, then wires four buttons that open the
 * new-match, statistics and player-list screens or go back home. Each route except the player list
 * also finishes this activity, which removes it from the back stack.
 */
package com.pelrorex.badmintonscoreboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class SinglePlayerActivity extends Activity {

	private Button btnNewMatch, btnStatistics, btnPlayer;
	private ImageButton imgBtnBack;

	private Context mContext;
	public static final String TAG = "SinglePlayerActivity";
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG,"onCreate()");
		setContentView(R.layout.activity_single_player);
		// mContext must be set before addListenerOnButton runs, because the listeners build their
		// intents with it.
		mContext = this;
		//Admob Banner
		adView = (AdView) findViewById(R.id.adViewSinglePlayerActivity);
		adView.loadAd(new AdRequest());


		// initUI must come before addListenerOnButton, which attaches listeners to the buttons it
		// finds.
		initUI();
		addListenerOnButton();
	}

	/**
	 * Back explicitly starts SecondActivity and finishes, instead of returning to whatever screen
	 * lay beneath.
	 */
	public void onBackPressed() {
		Intent gotoHome=new Intent(mContext, SecondActivity.class);
		startActivity(gotoHome);
		finish();
	}

	public void addListenerOnButton(){


		//New Match Button
		btnNewMatch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent iNewMatch = new Intent(mContext, SingleMatchActivity.class);
				startActivity(iNewMatch);
				finish();
			}
		});

		//Statistics Button
		btnStatistics.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent iStatistics = new Intent(mContext, StastisticsActivity.class);
				startActivity(iStatistics);
				finish();
			}
		});

		//Add Player and delete button 
		btnPlayer.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				// The player list starts without finish(), so Back from that screen returns to
				// this menu.
				Intent iAddPlayer = new Intent(mContext, PlayerListActivity.class);
				startActivity(iAddPlayer);
			}
		});

		imgBtnBack.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Intent gotoHome=new Intent(mContext, SecondActivity.class);
				startActivity(gotoHome);
				finish();
			}
		});
	}

	public void initUI(){

		btnNewMatch = (Button)findViewById(R.id.btnNewMatch);
		btnStatistics = (Button)findViewById(R.id.btnStatistics);
		btnPlayer = (Button)findViewById(R.id.btnPlayer);
		imgBtnBack = (ImageButton)findViewById(R.id.imgBtnBackSinglePlayer);

	}

}
