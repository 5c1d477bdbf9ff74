/*
 * Pages through saved doubles matches handed over in the Intent, showing one match at a time.
 * onCreate reads the list and its count, binds the views and shows index 0; the Next and Previous
 * buttons move rowId between 0 and recordCount - 1, and each move redraws every label through
 * setFields. Player IDs stored in each record are turned into upper-cased names through
 * PlayersDAO, and the back button and system back both just finish the screen.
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
import com.pelrorex.badmintonscoreboard.model.Doubles;

import java.util.List;

public class DoubleMatchShowAllActivity extends Activity {

	private TextView tvDateD;
	private TextView tvPlayerD;
	private TextView tvOppPlayerD;

	private TextView tvWinPlayerD;
	private TextView tvSet1D;
	private TextView tvSet2D;
	private TextView tvSet3D;
	private TextView tvSet4D;
	private TextView tvSet5D;
	private TextView tvOppSet1D;
	private TextView tvOppSet2D;
	private TextView tvOppSet3D;
	private TextView tvOppSet4D;
	private TextView tvOppSet5D;

	private TextView tvWinD;
	private TextView tvLossD;
	private TextView tvTotalSetD;

	private TextView tvHeadingD;
	
	private TextView tvPlayerID;
	private TextView tvPlayerIID;
	
	private ImageButton imgBtnBack;
	
	
	PlayersDAO player;

	private Context mContext = this;
	/**
	 * rowId starts at -1 so the pre-increment in onCreate lands on index 0; firstRow stays 0 and
	 * lastRow is set from recordCount.
	 */
	private int firstRow = 0, lastRow = 0, rowId = -1, recordCount = 0;

	List<Doubles> matchInfo = null;
	Doubles doubles = new Doubles();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_double_match_show_all);

		// The list arrives as a Serializable extra under "iMatchInfo", and recordCount arrives
		// separately; Next treats recordCount - 1 as the last index, so the two have to agree.
		matchInfo = (List<Doubles>) getIntent().getExtras().getSerializable(
				"iMatchInfo");
		recordCount = getIntent().getExtras().getInt("recordCount");

		player = PlayersDAO.getInstance(mContext);

		lastRow = recordCount - 1;

		System.out.println("RC " + recordCount + "  last :" + lastRow);

		initUI();
		// Shows the first match straight away; with recordCount 3, lastRow is 2 and Next stops at
		// index 2.
		setFields(++rowId);

		Button btnNext = (Button) findViewById(R.id.btnShowAllNextD);
		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// At the last index a toast is shown and rowId stays unchanged, so it never passes
				// lastRow.
				if (rowId == lastRow) {
					Toast.makeText(DoubleMatchShowAllActivity.this,
							"No Next Records", Toast.LENGTH_SHORT).show();
				} else {
					setFields(++rowId);
				}

			}
		});

		Button btnPrevious = (Button) findViewById(R.id.btnShowAllPreviousD);
		btnPrevious.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// At index 0 a toast is shown instead of stepping below the list's start.
				if (rowId == firstRow) {
					Toast.makeText(DoubleMatchShowAllActivity.this,
							"No Previous Records", Toast.LENGTH_SHORT).show();
				} else {
					// Past the firstRow check rowId is above zero, so with firstRow at 0 this
					// decrement always happens.
					if (rowId != 0) {
						rowId -= 1;
					}

					setFields(rowId);
				}

			}
		});

		imgBtnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}

		});

	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	public void initUI() {
		tvDateD = (TextView) findViewById(R.id.tvShowAllDateD);
		tvPlayerD = (TextView) findViewById(R.id.tvShowAllPlayerNameD);
		tvOppPlayerD = (TextView) findViewById(R.id.tvShowAllOppPlayerD);

		tvWinPlayerD = (TextView) findViewById(R.id.tvShowAllWinPlayerNameD);
		tvSet1D = (TextView) findViewById(R.id.tvShowAllScore1D);
		tvSet2D = (TextView) findViewById(R.id.tvShowAllScore2D);
		tvSet3D = (TextView) findViewById(R.id.tvShowAllScore3D);
		tvSet4D = (TextView) findViewById(R.id.tvShowAllScore4D);
		tvSet5D = (TextView) findViewById(R.id.tvShowAllScore5D);
		tvOppSet1D = (TextView) findViewById(R.id.tvShowAllOppScore1D);
		tvOppSet2D = (TextView) findViewById(R.id.tvShowAllOppScore2D);
		tvOppSet3D = (TextView) findViewById(R.id.tvShowAllOppScore3D);
		tvOppSet4D = (TextView) findViewById(R.id.tvShowAllOppScore4D);
		tvOppSet5D = (TextView) findViewById(R.id.tvShowAllOppScore5D);

		tvWinD = (TextView) findViewById(R.id.tvShowAllWinD);
		tvLossD = (TextView) findViewById(R.id.tvShowAllLoseNameD);
		tvTotalSetD = (TextView) findViewById(R.id.tvShowAllTotalSetD);

		tvHeadingD = (TextView) findViewById(R.id.tvHeadingDoubleMatchShowAll);
		
		tvPlayerID = (TextView) findViewById(R.id.tvShowAllPlayerID);
		tvPlayerIID = (TextView) findViewById(R.id.tvShowAllPlayerIID);
		
		imgBtnBack = (ImageButton) findViewById(R.id.imgBtnBackDoubleMatchShowAll);
		
	}

	/**
	 * Redraws every field from matchInfo.get(row), so row has to be a valid index; each label
	 * looks names up through PlayersDAO by ID and upper-cases them in the default locale, which
	 * the lint suppression covers.
	 */
	@SuppressLint("DefaultLocale")
	void setFields(int row) {

		System.out.println(matchInfo + " : " + matchInfo.get(row) + " : " + row);
		doubles = matchInfo.get(row);

		// The heading shows a one-based position, so row 0 reads as match 1.
		tvHeadingD.setText("Double Player Match : " + (row + 1));

		tvDateD.setText(doubles.getMatchDateD());
		tvPlayerD.setText(player.getPlayerName(doubles.getPlayerID1())
				.toUpperCase()
				+ " and "
				+ player.getPlayerName(doubles.getPlayerID2()).toUpperCase());
		tvOppPlayerD.setText(player.getPlayerName(doubles.getOppPlayerID1())
				.toUpperCase()
				+ " and "
				+ player.getPlayerName(doubles.getOppPlayerID2()).toUpperCase());
		
		// Team A is the pair stored as PlayerID1 and PlayerID2, Team B the opposing pair.
		tvPlayerID.setText("Team A");
		tvPlayerIID.setText("Team B");

		// The winner line names the pair stored as the winning IDs, with no set count.
		tvWinPlayerD.setText("Winner : "
				+ player.getPlayerName(doubles.getWinPlayerID1()).toUpperCase()
				+ " and "
				+ player.getPlayerName((doubles.getWinPlayerID2()))
						.toUpperCase());

		tvSet1D.setText(String.valueOf(doubles.getSet1Score()));
		tvSet2D.setText(String.valueOf(doubles.getSet2Score()));
		tvSet3D.setText(String.valueOf(doubles.getSet3Score()));
		tvSet4D.setText(String.valueOf(doubles.getSet4Score()));
		tvSet5D.setText(String.valueOf(doubles.getSet5Score()));

		tvOppSet1D.setText(String.valueOf(doubles.getOppSet1Score()));
		tvOppSet2D.setText(String.valueOf(doubles.getOppSet2Score()));
		tvOppSet3D.setText(String.valueOf(doubles.getOppSet3Score()));
		tvOppSet4D.setText(String.valueOf(doubles.getOppSet4Score()));
		tvOppSet5D.setText(String.valueOf(doubles.getOppSet5Score()));

		// Winner and loser lines repeat each pair's names with the stored set counts from getWin
		// and getLoss.
		tvWinD.setText(player.getPlayerName(doubles.getWinPlayerID1())
				.toUpperCase()
				+ " and "
				+ player.getPlayerName(doubles.getWinPlayerID2()).toUpperCase()
				+ "'s [Winner] Sets : " + doubles.getWin());
		tvLossD.setText(player.getPlayerName(doubles.getLosePlayerID1())
				.toUpperCase()
				+ " and "
				+ player.getPlayerName(doubles.getLosePlayerID2())
						.toUpperCase() + "'s [Loser] Sets : "
				+ doubles.getLoss());
		tvTotalSetD.setText("Total Set Played : "
				+ String.valueOf(doubles.getTotalset()));

	}

}
