/*
 * Doubles menu screen. It loads a banner ad, finds its four buttons and sends each one to another
 * screen. onCreate must call initUI before addListenerOnButton, because the listeners are attached
 * to the fields that initUI fills in. The new-match, statistics and back actions finish this
 * activity after starting the next one. The player-list action leaves it on the back stack.
 */
package com.pelrorex.badmintonscoreboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class DoublePlayerActivity extends Activity{
	private Button btnNewMatchDouble,btnStatisticsDouble, btnPlayerDouble;
	private ImageButton imgBtnBack; 
	private AdView adView;
	/** Global variables */
	private Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_double_player);
		
		// Saved so the anonymous click listeners below can build Intents without naming the outer
		// class.
		mContext = this;
		
		// Create an ad.
				adView = (AdView)findViewById(R.id.adViewDoublePlayerActivity);
				adView.loadAd(new AdRequest());
		
		initUI();
		addListenerOnButton();
	}

	/**
	 * The hardware back key does not just pop the stack. It starts SecondActivity and finishes
	 * this screen, the same as the back image button.
	 */
	@Override
	public void onBackPressed() {
		Intent gotoHome = new Intent(mContext, SecondActivity.class);
		startActivity(gotoHome);
		finish();
	}
	
	/**
	 * AddListener on Button
	 */
	public void addListenerOnButton() {
		// Set New Match Screen
		btnNewMatchDouble.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
						Intent iNewMatch = new Intent( mContext, DoubleMatchActivity.class);
						startActivity(iNewMatch);
						finish();
			}
		});
		
		// Set Statistics Screen
		btnStatisticsDouble.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					Intent iStatistics = new Intent(mContext, DoubleStatisticsActivity.class);
					startActivity(iStatistics);
					finish();
			}
		});
		
		// Set Add Player Screen
		btnPlayerDouble.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent iAddPlayer = new Intent(mContext, PlayerListActivity.class);
				// Unlike the other buttons, this one does not call finish, so leaving the player
				// list returns the user to this menu.
				startActivity(iAddPlayer);
			}
		});
		
		// Set Back Button
		imgBtnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent gotoHome = new Intent(mContext, SecondActivity.class);
				startActivity(gotoHome);
				finish();
					
			}
		});
		
	}

	/**
	 * 	Init UI Component
	 */
	public void initUI(){
		/*** Button */
		btnNewMatchDouble = (Button) findViewById(R.id.btnNewMatchDouble);
		btnStatisticsDouble = (Button) findViewById(R.id.btnStatisticsDouble);
		btnPlayerDouble = (Button) findViewById(R.id.btnPlayerDouble);
		/*** Image Button */
		imgBtnBack = (ImageButton)findViewById(R.id.imgBtnBackDoublePlayer);
	}
}
