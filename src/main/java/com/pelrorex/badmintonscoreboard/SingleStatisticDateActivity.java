/*
 * Lists the match dates passed in the intent. A tap loads the singles matches for that date and
 * opens SingleMatchShowAllActivity with them. Which DAO query runs depends on the player ids
 * received: an id of zero means that player was not chosen. Both Back and the back button start
 * StastisticsActivity again.
 */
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

import com.pelrorex.badmintonscoreboard.DAO.SinglesDAO;
import com.pelrorex.badmintonscoreboard.model.Singles;

import java.util.ArrayList;
import java.util.List;

public class SingleStatisticDateActivity extends Activity {

	private Context mContext = this;
	private ListView lvSingleMatchDate;
	private int player1Id, player2Id;
	private ImageButton imgBtnBack;


	protected static final String TextView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_statistic_date);
		// getInt returns 0 for a missing key, so a player id the caller did not send reads as 0.
		player1Id = getIntent().getExtras().getInt("player1ID");
		player2Id = getIntent().getExtras().getInt("player2ID");
		List<String> matchDate = (List<String>) getIntent().getSerializableExtra("dateList");

		lvSingleMatchDate = (ListView) findViewById(R.id.lvMatchDateList);
		// Each row uses simple_list_item_1, whose root view is a TextView; the click handler
		// depends on that to read the date text.
		lvSingleMatchDate.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, matchDate));

		lvSingleMatchDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SinglesDAO sdao = SinglesDAO.getInstance(mContext);
				String selectedMatchDate = ((TextView)view).getText().toString();
				Intent iShowAll = new Intent(mContext, SingleMatchShowAllActivity.class);

				// Tapping this placeholder row only shows a toast and starts nothing.
				if (((TextView)view).getText().toString().equalsIgnoreCase("No Respective Record Found")){
					Toast.makeText(SingleStatisticDateActivity.this, "Go back and Add Match Statistics", Toast.LENGTH_LONG).show();
				}
				else if (player1Id == 0){
					// The cast needs the DAO to return an ArrayList, which is Serializable and so
					// can go into the intent extra.
					ArrayList<Singles> matchInfo = (ArrayList<Singles>)sdao.getAllSinglesMatchOpp(selectedMatchDate, player2Id);
					int nor = matchInfo.size();
					iShowAll.putExtra("iMatchInfo", matchInfo);
					// The size sent as "recordCount" becomes the last index in
					// SingleMatchShowAllActivity, so it must match the list sent with it.
					iShowAll.putExtra("recordCount", nor);
					startActivity(iShowAll);
				}
				else if (player2Id == 0){
					ArrayList<Singles> matchInfo = (ArrayList<Singles>)sdao.getAllSinglesMatch(selectedMatchDate, player1Id);
					int nor = matchInfo.size();
					iShowAll.putExtra("iMatchInfo", matchInfo);
					iShowAll.putExtra("recordCount", nor);
					startActivity(iShowAll);
				}
				else{
					ArrayList<Singles> matchInfo = (ArrayList<Singles>)sdao.getAllSinglesMatch(selectedMatchDate, player1Id, player2Id);
					int nor = matchInfo.size();
					iShowAll.putExtra("iMatchInfo", matchInfo);
					iShowAll.putExtra("recordCount", nor);
					startActivity(iShowAll);
				}

			}
		});

		imgBtnBack = (ImageButton)findViewById(R.id.imgBtnBackSingleDateWiseList);
		imgBtnBack.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Intent iSinglePlayer = new Intent(mContext, StastisticsActivity.class);
				startActivity(iSinglePlayer);
				finish();
			}
		});
	}


	public void onBackPressed() {
		Intent iSinglePlayer = new Intent(mContext, StastisticsActivity.class);
		startActivity(iSinglePlayer);
		finish();
	}
}
