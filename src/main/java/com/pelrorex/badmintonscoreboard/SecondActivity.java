package com.pelrorex.badmintonscoreboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Home screen and the app's launcher entry: opens the Singles menu or the Doubles menu. Both menus
 * come back here by starting this screen again, so it finishes when it opens one.
 */
public class SecondActivity extends Activity {

	private ImageButton imageBtnSingle, imageBtnDouble;

	private Context mContext;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second);
		// The click listeners are anonymous classes, where `this` is the listener rather than the
		// activity, so the Context for their Intents is kept here.
		mContext = this;
		//Admob Banner
		adView = (AdView) findViewById(R.id.adViewSecondActivity);
		adView.loadAd(new AdRequest());

		// Must run before addListenerOnButton, which sets listeners on the fields initUI fills. In
		// the other order those fields are still null and the listeners throw.
		initUI();
		addListenerOnButton();
	}

	public void addListenerOnButton(){

		//Singles Button
		imageBtnSingle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent iSingle = new Intent(mContext, SinglePlayerActivity.class);
				startActivity(iSingle);
				// The home screen finishes when it opens a menu, so it does not stay on the back
				// stack. The menus return by starting it again.
				finish();
			}
		});

		//Doubles Button
		imageBtnDouble.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent iDouble = new Intent(mContext, DoublePlayerActivity.class);
				startActivity(iDouble);
				finish();
			}
		});
	}

	public void initUI(){

		imageBtnSingle = (ImageButton)findViewById(R.id.imageBtnSingle);
		imageBtnDouble = (ImageButton)findViewById(R.id.imageBtnDouble);

	}

}
