/*
 * Shows one singles match at a time from a list of Singles passed in the launching intent, with
 * Next and Previous buttons stepping through it. onCreate reads the list and its count, gets the
 * shared PlayersDAO, binds the views in initUI and then shows the first entry. setFields fills
 * every view from the entry at a given index and turns player ids into names through the DAO. The
 * index rowId is the only navigation state, and both button handlers read and change it.
 */
package com.pelrorex.badmintonscoreboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrorex.badmintonscoreboard.DAO.PlayersDAO;
import com.pelrorex.badmintonscoreboard.model.Singles;

import java.util.List;

@SuppressLint("DefaultLocale")
public class SingleMatchShowAllActivity extends Activity {

	private TextView tvPlayer, tvDate, tvOppPlayer, tvWinPlayer, tvSet1, tvSet2, 
	tvSet3, tvSet4, tvSet5, tvOppSet1, tvOppSet2, tvOppSet3, tvOppSet4, tvOppSet5, tvWin, tvLoss, tvTotalSet, tvHeading, tvPlayerI, tvPlayerII;
	private ImageButton imgBtnBack;

	private Context mContext = this;
	/**
	 * rowId starts at -1 so that the pre-increment in onCreate lands on index 0; firstRow and
	 * lastRow bound the index, so with 3 records the valid rows are 0 to 2.
	 */
	private int firstRow=0, lastRow=0, rowId=-1, recordCount;


	List<Singles> matchInfo = null;
	PlayersDAO player;
	Singles singles = new Singles();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_match_show_all);


		// The launching intent must carry "iMatchInfo" as a serializable list of Singles and
		// "recordCount" as an int.
		matchInfo = (List<Singles>) getIntent().getExtras().getSerializable("iMatchInfo");
		recordCount = getIntent().getExtras().getInt("recordCount");
		player = PlayersDAO.getInstance(mContext);
		// lastRow comes from recordCount, not from the list size, so the two must agree;
		// recordCount 4 gives lastRow 3.
		lastRow = recordCount-1;//Fetching The last Record as of now
		System.out.println("RC "+recordCount+"  lasr :"+lastRow);
		// initUI must run before setFields, because setFields writes to the views it looks up.
		initUI();
		// Pre-increment turns -1 into 0, so the first match shows as soon as the screen opens.
		setFields(++rowId);

		//Next Button
		Button btnShowAllNext = (Button)findViewById(R.id.btnShowAllNext);
		btnShowAllNext.setOnClickListener( new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				// At the last index the handler only shows a toast, so rowId never passes lastRow.
				if (rowId == lastRow) {
					Toast.makeText(SingleMatchShowAllActivity.this, "No Next Records", Toast.LENGTH_SHORT).show();
				}
				else{
					rowId = rowId + 1;
					setFields(rowId);
				}
			}
		});

		//Previous button
		Button btnShowAllPrevious = (Button)findViewById(R.id.btnShowAllPrevious);
		btnShowAllPrevious.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// At firstRow (0) only a toast appears; otherwise rowId steps back by one and the
				// view is refilled.
				if (rowId == firstRow) {
					Toast.makeText(SingleMatchShowAllActivity.this, "No Previous Records", Toast.LENGTH_SHORT).show();
				}
				else{
					if (rowId != 0){
						rowId = rowId - 1;
					}	
					setFields(rowId);
				}
			}
		});

		imgBtnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing new is started here, so closing returns to whichever screen launched
				// this one.
				finish();
			}
		});
	}

	public void onBackPressed() {

		finish();
	}

	/**
	 * Looks up each view once for the handlers and setFields; it must run after setContentView,
	 * since findViewById searches the inflated layout.
	 */
	public void initUI(){
		tvDate = (TextView) findViewById(R.id.tvShowAllDate);
		tvPlayer = (TextView) findViewById(R.id.tvShowAllPlayerName);
		tvOppPlayer = (TextView) findViewById(R.id.tvShowAllOppPlayer);
		tvWinPlayer = (TextView) findViewById(R.id.tvShowAllWinPlayerName);
		tvSet1 = (TextView) findViewById(R.id.tvShowAllScore1);
		tvSet2 = (TextView) findViewById(R.id.tvShowAllScore2);
		tvSet3 = (TextView) findViewById(R.id.tvShowAllScore3);
		tvSet4 = (TextView) findViewById(R.id.tvShowAllScore4);
		tvSet5 = (TextView) findViewById(R.id.tvShowAllScore5);
		tvOppSet1 = (TextView) findViewById(R.id.tvShowAllOppScore1);
		tvOppSet2 = (TextView) findViewById(R.id.tvShowAllOppScore2);
		tvOppSet3 = (TextView) findViewById(R.id.tvShowAllOppScore3);
		tvOppSet4 = (TextView) findViewById(R.id.tvShowAllOppScore4);
		tvOppSet5 = (TextView) findViewById(R.id.tvShowAllOppScore5);
		tvWin = (TextView) findViewById(R.id.tvShowAllWin);
		tvLoss = (TextView) findViewById(R.id.tvShowAllLoseName);
		tvTotalSet= (TextView) findViewById(R.id.tvShowAllTotalSet);
		tvHeading = (TextView) findViewById(R.id.tvHeadingSingleMatchShowAll);
		tvPlayerI = (TextView) findViewById(R.id.tvShowAllPlayerI);
		tvPlayerII = (TextView) findViewById(R.id.tvShowAllPlayerII);
		imgBtnBack = (ImageButton)findViewById(R.id.imgBtnBackSingleMatchShowAll);
	}

	@SuppressLint("DefaultLocale")
	void setFields(int row) {

		// row must lie between 0 and the list size minus one, or List.get throws
		// IndexOutOfBoundsException.
		singles = matchInfo.get(row);
		// The heading counts matches from 1, so index 0 shows "Single Player Match : 1".
		tvHeading.setText("Single Player Match : "+(row+1));
		tvDate.setText(singles.getMatchDate());
		// getPlayerName must return a name for each id stored in the match, since toUpperCase is
		// called on the result.
		tvPlayer.setText(player.getPlayerName(singles.getSinglePlayerID()).toUpperCase());
		tvOppPlayer.setText(player.getPlayerName(singles.getOppSinglePlayerID()).toUpperCase());
		tvPlayerI.setText("Player I");
		tvPlayerII.setText("Player II");
		tvWinPlayer.setText("Winning Player : "+player.getPlayerName(singles.getWinPlayerID()).toUpperCase());
		// Scores are turned into strings because TextView.setText with an int treats it as a
		// resource id, not as text.
		tvSet1.setText(String.valueOf(singles.getSet1Score()));
		tvSet2.setText(String.valueOf(singles.getSet2Score()));
		tvSet3.setText(String.valueOf(singles.getSet3Score()));
		tvSet4.setText(String.valueOf(singles.getSet4Score()));
		tvSet5.setText(String.valueOf(singles.getSet5Score()));
		tvOppSet1.setText(String.valueOf(singles.getOppSet1Score()));
		tvOppSet2.setText(String.valueOf(singles.getOppSet2Score()));
		tvOppSet3.setText(String.valueOf(singles.getOppSet3Score()));
		tvOppSet4.setText(String.valueOf(singles.getOppSet4Score()));
		tvOppSet5.setText(String.valueOf(singles.getOppSet5Score()));
		// The winner and loser names are looked up again by their own ids, next to the win and
		// loss set counts of the match.
		tvWin.setText(player.getPlayerName(singles.getWinPlayerID()).toUpperCase()+"'s [Winner] Sets : "+singles.getWin());
		tvLoss.setText(player.getPlayerName(singles.getLosePlayerID()).toUpperCase()+"'s [Loser] Sets : "+String.valueOf(singles.getLoss()));
		tvTotalSet.setText("Total Set Played : "+String.valueOf(singles.getTotalset()));

	}
}
