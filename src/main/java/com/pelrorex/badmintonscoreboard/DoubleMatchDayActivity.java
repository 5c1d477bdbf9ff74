/*
 * Records a doubles match between two pairs whose names and IDs come in through the launching
 * Intent, letting the user type each side's score for five sets and save the result. A save click
 * first checks that all ten score fields hold text, then generateMatchInfo parses them into int
 * fields, counts the sets each side took and picks winner and loser IDs and names. Those shared
 * fields feed a result dialog and, once the user confirms, a Doubles record passed to DoublesDAO.
 * A successful save opens DoublePlayerActivity, while the back button and system back both open
 * DoubleMatchActivity; each path finishes this screen.
 */
package com.pelrorex.badmintonscoreboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.pelrorex.badmintonscoreboard.DAO.DoublesDAO;
import com.pelrorex.badmintonscoreboard.model.Doubles;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DoubleMatchDayActivity extends Activity {

	/**
	 * Home pair's score inputs for sets one to five; each must hold text before a save goes ahead,
	 * so an unplayed set is entered as zero.
	 */
	private EditText txtScoreSet1D;
	private EditText txtScoreSet2D;
	private EditText txtScoreSet3D;
	private EditText txtScoreSet4D;
	private EditText txtScoreSet5D;

	/**
	 * Opposing pair's score inputs, compared set by set with the home input of the same number.
	 */
	private EditText txtOppScoreSet1D;
	private EditText txtOppScoreSet2D;
	private EditText txtOppScoreSet3D;
	private EditText txtOppScoreSet4D;
	private EditText txtOppScoreSet5D;

	private Button btnSaveMatchInfoD;

	private TextView tvMatchDateD;

	private TextView tvPlayer1D, tvPlayer2D;
	private TextView tvOppPlayer1D, tvOppPlayer2D;
	private ImageButton imgBtnBack;

	/**
	 * Parsed copies of the inputs, overwritten by getValueFromUI on every save attempt and later
	 * copied into the stored record.
	 */
	private int scoreSet1D = 0, scoreSet2D = 0, scoreSet3D = 0,
			scoreSet4D = 0, scoreSet5D = 0;
	private int oppScoreSet1D = 0, oppScoreSet2D = 0, oppScoreSet3D = 0,
			oppScoreSet4D = 0, oppScoreSet5D = 0;
	/**
	 * Tallies set by generateMatchInfo; a set with equal scores counts for neither side, so
	 * totalSet covers only decided sets.
	 */
	private int noWinSets = 0, noLoseSets = 0, totalSet = 0, playerSetCount = 0,
			oppSetCount = 0;

	private String matchDateD, playerName1, playerName2, oppPlayerName1,
			oppPlayerName2, winPlayerName, lossPlayerName;
	/**
	 * Home pair IDs come from the extras "Player1A_ID" and "Player2A_ID", the opponents' from
	 * "Player1B_ID" and "Player2B_ID".
	 */
	private int playerId1, playerId2, oppPlayerId1, oppPlayerId2;
	/**
	 * Copied from one pair or the other by generateMatchInfo; a drawn set count sets winPlayerId1
	 * and lossPlayerId1 to zero, which the result dialog treats as no result.
	 */
	private int winPlayerId1, winPlayerId2, lossPlayerId1, lossPlayerId2;

	/**
	 * Lets the anonymous listeners below build dialogs and Intents with this Activity as their
	 * Context.
	 */
	final Context mContext = this;

	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_double_match_day);

		// The ad request is sent with no options set, before the rest of the layout is bound.
		adView = (AdView) findViewById(R.id.adViewDoubleMatchDay);
		AdRequest adRequest = new AdRequest();

		adView.loadAd(adRequest);

		initUI();

		// Player1 and Player2 form the home pair and Player3 and Player4 the opponents; getExtras
		// is used directly, so the launching Intent has to carry these extras.
		playerName1 = getIntent().getExtras().getString("Player1");
		oppPlayerName1 = getIntent().getExtras().getString("Player3");

		playerName2 = getIntent().getExtras().getString("Player2");
		oppPlayerName2 = getIntent().getExtras().getString("Player4");

		playerId1 = getIntent().getExtras().getInt("Player1A_ID");
		oppPlayerId1 = getIntent().getExtras().getInt("Player1B_ID");

		playerId2 = getIntent().getExtras().getInt("Player2A_ID");
		oppPlayerId2 = getIntent().getExtras().getInt("Player2B_ID");

		// The first name of each pair gets a trailing comma so the two labels read together as "A,
		// B".
		tvPlayer1D.setText(playerName1 + ",");
		tvPlayer2D.setText(playerName2);

		tvOppPlayer1D.setText(oppPlayerName1 + ",");
		tvOppPlayer2D.setText(oppPlayerName2);

		btnSaveMatchInfoD.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Nothing is parsed unless every field holds text; otherwise checkValidation has
				// already shown its toast and the click ends here.
				if (checkValidation()) {

					generateMatchInfo();

					AlertDialog.Builder box = new AlertDialog.Builder(mContext);
					TextView msg = new TextView(mContext);
					msg.setGravity(Gravity.CENTER);
					box.setTitle("Match Results");

					// Reached as a drawn count when both IDs are zero; that branch only sets a
					// message and adds no Yes button, so the dialog offers just No and nothing is
					// saved.
					if (winPlayerId1 != 0 && lossPlayerId1 != 0
							&& winPlayerName != null && lossPlayerName != null) {
						box.setMessage("Date :" + matchDateD
								+ "\nTotal Set Played: " + totalSet + "\n"
								+ winPlayerName + " [" + noWinSets + "] Set\n"
								+ lossPlayerName + " [" + noLoseSets
								+ "] Set" + "\nWinnig Player Name: "
								+ winPlayerName);

						box.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {

										// Built only after the user confirms, from the fields left
										// by the latest generateMatchInfo call, so editing scores
										// without pressing save again changes nothing.
										Doubles newDoublesObj = new Doubles();

										newDoublesObj.setMatchDateD(matchDateD);

										newDoublesObj.setPlayerID1(playerId1);
										newDoublesObj.setPlayerID2(playerId2);

										newDoublesObj
												.setOppPlayerID1(oppPlayerId1);
										newDoublesObj
												.setOppPlayerID2(oppPlayerId2);

										newDoublesObj.setSet1Score(scoreSet1D);
										newDoublesObj.setSet2Score(scoreSet2D);
										newDoublesObj.setSet3Score(scoreSet3D);
										newDoublesObj.setSet4Score(scoreSet4D);
										newDoublesObj.setSet5Score(scoreSet5D);

										newDoublesObj
												.setOppSet1Score(oppScoreSet1D);
										newDoublesObj
												.setOppSet2Score(oppScoreSet2D);
										newDoublesObj
												.setOppSet3Score(oppScoreSet3D);
										newDoublesObj
												.setOppSet4Score(oppScoreSet4D);
										newDoublesObj
												.setOppSet5Score(oppScoreSet5D);

										newDoublesObj
												.setWinPlayerID1(winPlayerId1);
										newDoublesObj
												.setLosePlayerID1(lossPlayerId1);

										newDoublesObj
												.setWinPlayerID2(winPlayerId2);
										newDoublesObj
												.setLosePlayerID2(lossPlayerId2);

										newDoublesObj.setWin(noWinSets);
										newDoublesObj.setLoss(noLoseSets);
										newDoublesObj.setTotalset(totalSet);

										// The boolean from saveDoublesMatch decides which
										// confirmation dialog appears.
										DoublesDAO pdao = DoublesDAO
												.getInstance(mContext);
										boolean rs = pdao
												.saveDoublesMatch(newDoublesObj);

										AlertDialog.Builder confirm = new AlertDialog.Builder(
												mContext);

										if (rs == true) {
											confirm.setTitle("Match Save");
											confirm.setMessage("Match Information Submitted Succesfully");
											confirm.setIcon(R.drawable.icon);

											// Only the success dialog gets a button: it opens
											// DoublePlayerActivity and finishes this screen, while
											// the failure dialog leaves the user here with the
											// scores still entered.
											confirm.setPositiveButton(
													android.R.string.yes,
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int which) {

															Intent iDoubleMatchDay = new Intent(
																	mContext,
																	DoublePlayerActivity.class);
															startActivity(iDoubleMatchDay);

															finish();

														}
													});

											System.out
													.println("Data Has been saved");

										} else {
											confirm.setTitle("Match Save");
											confirm.setMessage("Match Information Not Saved");
											confirm.setIcon(R.drawable.icon);

										}

										confirm.show();
									}
								});

					} else {
						box.setMessage("Your match don't have any Win / Loss Results, Please Make sure some result then you can save your match");
					}

					box.setNegativeButton(android.R.string.no,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();

								}
							});

					box.setIcon(R.drawable.icon);

					// The message view is looked up after box.show, once the dialog's layout has
					// been built, so its text can be centred.
					AlertDialog dialog = box.show();
					TextView messageText = (TextView) dialog
							.findViewById(android.R.id.message);
					messageText.setGravity(Gravity.CENTER);
					dialog.show();

				}

			}

		});

		imgBtnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens DoubleMatchActivity as a new screen instead of relying on the back stack,
				// then finishes this one; onBackPressed does the same.
				Intent iDoubleMatch = new Intent(mContext,
						DoubleMatchActivity.class);
				startActivity(iDoubleMatch);
				
				finish();

			}

		});

	}

	@Override
	public void onBackPressed() {
		
		Intent iDoubleMatch = new Intent(mContext,
				DoubleMatchActivity.class);
		startActivity(iDoubleMatch);	
		
		finish();
		
	}

	/**
	 * Binds every view by id and stamps today's date; it must run after setContentView and before
	 * onCreate writes the player names into the labels.
	 */
	public void initUI() {

		txtOppScoreSet1D = (EditText) findViewById(R.id.txtSet1ScoreOppD);
		txtOppScoreSet2D = (EditText) findViewById(R.id.txtSet2ScoreOppD);
		txtOppScoreSet3D = (EditText) findViewById(R.id.txtSet3ScoreOppD);
		txtOppScoreSet4D = (EditText) findViewById(R.id.txtSet4ScoreOppD);
		txtOppScoreSet5D = (EditText) findViewById(R.id.txtSet5ScoreOppD);

		txtScoreSet1D = (EditText) findViewById(R.id.txtSet1ScoreD);
		txtScoreSet2D = (EditText) findViewById(R.id.txtSet2ScoreD);
		txtScoreSet3D = (EditText) findViewById(R.id.txtSet3ScoreD);
		txtScoreSet4D = (EditText) findViewById(R.id.txtSet4ScoreD);
		txtScoreSet5D = (EditText) findViewById(R.id.txtSet5ScoreD);

		btnSaveMatchInfoD = (Button) findViewById(R.id.btnSaveMatchDouble);

		tvMatchDateD = (TextView) findViewById(R.id.tvDateD);

		tvPlayer1D = (TextView) findViewById(R.id.tvPlayer1D);
		tvOppPlayer1D = (TextView) findViewById(R.id.tvOpponent1D);

		tvPlayer2D = (TextView) findViewById(R.id.tvPlayer2D);
		tvOppPlayer2D = (TextView) findViewById(R.id.tvOpponent2D);

		imgBtnBack = (ImageButton) findViewById(R.id.imgBtnBackDoubleMatchDay);

		// Day/month/year with Locale.ENGLISH; getValueFromUI later reads this label back as
		// matchDateD, so the stored date is this formatted text.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
				Locale.ENGLISH);
		Date date = new Date();

		tvMatchDateD.setText(sdf.format(date).toString());
	}

	/**
	 * Parses all ten fields with Integer.valueOf and relies on checkValidation having rejected
	 * empty ones first.
	 */
	public void getValueFromUI() {

		oppScoreSet1D = Integer.valueOf(txtOppScoreSet1D.getText().toString());
		oppScoreSet2D = Integer.valueOf(txtOppScoreSet2D.getText().toString());
		oppScoreSet3D = Integer.valueOf(txtOppScoreSet3D.getText().toString());
		oppScoreSet4D = Integer.valueOf(txtOppScoreSet4D.getText().toString());
		oppScoreSet5D = Integer.valueOf(txtOppScoreSet5D.getText().toString());

		scoreSet1D = Integer.valueOf(txtScoreSet1D.getText().toString());
		scoreSet2D = Integer.valueOf(txtScoreSet2D.getText().toString());
		scoreSet3D = Integer.valueOf(txtScoreSet3D.getText().toString());
		scoreSet4D = Integer.valueOf(txtScoreSet4D.getText().toString());
		scoreSet5D = Integer.valueOf(txtScoreSet5D.getText().toString());

		matchDateD = tvMatchDateD.getText().toString();

		tvPlayer1D.getText().toString();
		tvOppPlayer1D.getText().toString();

	}

	/**
	 * Tests the ten fields for empty text only; one blank field is enough to show a single toast
	 * and return false.
	 */
	private boolean checkValidation() {

		boolean status = false;

		if (!txtScoreSet1D.getText().toString().equals("")
				&& !txtScoreSet2D.getText().toString().equals("")
				&& !txtScoreSet3D.getText().toString().equals("")
				&& !txtScoreSet4D.getText().toString().equals("")
				&& !txtScoreSet5D.getText().toString().equals("")
				&& !txtOppScoreSet1D.getText().toString().equals("")
				&& !txtOppScoreSet2D.getText().toString().equals("")
				&& !txtOppScoreSet3D.getText().toString().equals("")
				&& !txtOppScoreSet4D.getText().toString().equals("")
				&& !txtOppScoreSet5D.getText().toString().equals("")) {

			status = true;

		} else {
			Toast.makeText(
					this,
					"Can't left blank any score fields, If you don't have score Please, set Zero",
					Toast.LENGTH_SHORT).show();
		}

		return status;
	}

	/**
	 * Compares the two scores of each set and credits the higher side; for 21-15, 18-21, 21-19,
	 * 0-0, 0-0 the home pair gets 2 and the opponents 1, so the home pair wins with noWinSets 2,
	 * noLoseSets 1 and totalSet 3.
	 */
	private void generateMatchInfo() {

		getValueFromUI();

		// Reset so repeated save clicks recount from zero instead of adding to the previous
		// attempt's totals.
		playerSetCount = 0;
		oppSetCount = 0;

		if (scoreSet1D > oppScoreSet1D)
			playerSetCount++;

		if (oppScoreSet1D > scoreSet1D)
			oppSetCount++;

		if (scoreSet2D > oppScoreSet2D)
			playerSetCount++;

		if (oppScoreSet2D > scoreSet2D)
			oppSetCount++;

		if (scoreSet3D > oppScoreSet3D)
			playerSetCount++;

		if (oppScoreSet3D > scoreSet3D)
			oppSetCount++;

		if (scoreSet4D > oppScoreSet4D)
			playerSetCount++;

		if (oppScoreSet4D > scoreSet4D)
			oppSetCount++;

		if (scoreSet5D > oppScoreSet5D)
			playerSetCount++;

		if (oppScoreSet5D > scoreSet5D)
			oppSetCount++;

		// The winner is whoever took more decided sets, not a fixed majority of five; 1-0 with
		// four tied sets still yields a winner.
		if (playerSetCount > oppSetCount) {
			noWinSets = playerSetCount;
			noLoseSets = oppSetCount;

			winPlayerId1 = playerId1;
			winPlayerId2 = playerId2;
			winPlayerName = playerName1 + " and " + playerName2;

			lossPlayerId1 = oppPlayerId1;
			lossPlayerId2 = oppPlayerId2;
			lossPlayerName = oppPlayerName1 + " and " + oppPlayerName2;

		} else if (playerSetCount < oppSetCount) {
			noWinSets = oppSetCount;
			noLoseSets = playerSetCount;

			winPlayerId1 = oppPlayerId1;
			winPlayerId2 = oppPlayerId2;
			winPlayerName = oppPlayerName1 + " and " + oppPlayerName2;

			lossPlayerId1 = playerId1;
			lossPlayerId2 = playerId2;
			lossPlayerName = playerName1 + " and " + playerName2;

		} else {
			// a draw has no winner, so no result from an earlier attempt may remain
			noWinSets = 0;
			noLoseSets = 0;
			winPlayerId1 = 0;
			lossPlayerId1 = 0;
		}

		// After a drawn count both tallies are zero, so totalSet is also zero.
		totalSet = noWinSets + noLoseSets;

	}
}
