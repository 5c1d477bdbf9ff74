package com.pelrorex.badmintonscoreboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrorex.badmintonscoreboard.DAO.DoublesDAO;
import com.pelrorex.badmintonscoreboard.model.Doubles;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the match dates for the four player ids passed in, and opens the match details for the
 * chosen date.
 */
public class DoubleStatisticsDateActivity extends Activity{
	
	/** Variables */
	private int player1AId, player1BId;
	private int player2AId, player2BId;
	
	/**** DAO Class */
	DoublesDAO doubles;
	
	/** Global Variables */
	private Context mContext = this;
	
	/** UI */
	private ListView lvDoubleMatchDate;
	
	private ImageButton imgBtnBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_double_statistics_date);
		
		Intent iDate = getIntent();
		// getExtras() is dereferenced directly, so this screen must be started with the four id
		// extras set; missing ids read as 0.
		player1AId = iDate.getExtras().getInt("Player1AId");
		player2AId = iDate.getExtras().getInt("Player2AId");
		
		player1BId = iDate.getExtras().getInt("Player1BId");
		player2BId = iDate.getExtras().getInt("Player2BId");
		
		/** Get the Match date */
		doubles = DoublesDAO.getInstance(mContext);
		// Ids are passed in the order 1A, 2A, 1B, 2B for both date and match lookups.
		final List<String> matchDate = doubles.getAllMatchsDate(player1AId,
				player2AId, player1BId, player2BId);
		System.out.println("SIZE : " + matchDate.size());
		/** Display Date in the List View
		 * Send The Date wise match info.	 */
		lvDoubleMatchDate = (ListView)findViewById(R.id.lvMatchDateListDouble);
		lvDoubleMatchDate.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, matchDate));
		
	/** Response to ListView Item */
	lvDoubleMatchDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			/** Get The Match Date */
			String selectedMatchDate = ((TextView) view).getText().toString();
			
			/** Match Info by different date */
			
			Intent iShowAllD = new Intent(mContext, DoubleMatchShowAllActivity.class);
			
			// Player result is not found
			if (((TextView) view).getText().toString().equalsIgnoreCase("No Respective Record Found")) {
				// Display the MSG
				Toast.makeText(DoubleStatisticsDateActivity.this, "Go back and Add Match Statistics", Toast.LENGTH_LONG).show();
			} else {
				/** Send the Match Result by that respective date */
				ArrayList<Doubles> matchInfo = (ArrayList<Doubles>) doubles
						.getAllDoublesMatch(selectedMatchDate, player1AId,
								player2AId, player1BId, player2BId);
				int nor = matchInfo.size();
				iShowAllD.putExtra("iMatchInfo", matchInfo);
				// The record count is sent next to the list so the receiving screen gets the size
				// without working it out again.
				iShowAllD.putExtra("recordCount", nor);
				startActivity(iShowAllD);
				
			}
		}
	});
	/** Response to Back Button Menu */
	imgBtnBack = (ImageButton)findViewById(R.id.imgBtnBackDoubleDateWiseList);
	imgBtnBack.setOnClickListener(new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			// Going back starts a fresh selection screen, so the earlier spinner choices are not
			// kept.
			Intent iDoublePlayer = new Intent(mContext,	DoubleStatisticsActivity.class);
			startActivity(iDoublePlayer);
			finish();
		}
	});
	}

/** 
 * When user press the back menu
 * go back to the previous screen
 */
	@Override
	public void onBackPressed() {
			Intent iDoublePlayer = new Intent(mContext,	DoubleStatisticsActivity.class);
			startActivity(iDoublePlayer);
			finish();
	}
}
