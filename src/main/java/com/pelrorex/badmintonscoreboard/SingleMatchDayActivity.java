/*
 * Records the result of a best-of-five-set singles match between the two players passed in by
 * SingleMatchActivity. The player names and ids come from intent extras, and the ten score boxes
 * hold each side's score for sets 1 to 5. Pressing save runs checkValidation (no blank boxes),
 * then generateMatchInfo, which parses the boxes into fields and works out set counts and the
 * winner. It then shows a summary dialog whose Yes button builds a Singles record and saves it
 * through SinglesDAO. A second dialog reports whether the save worked. All results pass between
 * these steps through shared instance fields, so generateMatchInfo must run before the dialog is
 * built.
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
import com.pelrorex.badmintonscoreboard.DAO.SinglesDAO;
import com.pelrorex.badmintonscoreboard.model.Singles;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SingleMatchDayActivity extends Activity {
	
	//**======================for Admob===============================**
	private AdView adView;
	//==============================================================

	private TextView	tvMatchDate;
	/**
	 * Player names shown at the top, taken from the "Player1" and "Player2" extras.
	 */
	private TextView	tvPlayer;
	private TextView	tvOppPlayer;
	private EditText	txtScoreSet1;
	private EditText	txtOppScoreSet1;
	private EditText	txtScoreSet2;
	private EditText	txtOppScoreSet2;
	private EditText	txtScoreSet3;
	private EditText	txtOppScoreSet3;
	private EditText	txtScoreSet4;
	private EditText	txtOppScoreSet4;
	private EditText	txtScoreSet5;
	private EditText	txtOppScoreSet5;
	private Button		btnSaveMatchInfo;
	private ImageButton imgBtnBack;
	/**
	 * Identity of the two sides; "player" is always the first player chosen on the previous screen
	 * and "opp" the second.
	 */
	private String		playerName;
	private String		oppPlayerName;
	private int			playerId;
	private int			oppPlayerId;
	private String 		matchDate;
	/**
	 * Parsed set scores, refreshed by getValueFromUI on each save attempt; the Yes handler copies
	 * whatever values the last attempt left here.
	 */
	private int			scoreSet1;
	private int			oppScoreSet1;
	private int			scoreSet2;
	private int			oppScoreSet2;
	private int			scoreSet3;
	private int			oppScoreSet3;
	private int			scoreSet4;
	private int			oppScoreSet4;
	private int			scoreSet5;
	private int			oppScoreSet5;
	/**
	 * Sets won by each side, rebuilt from zero on each call to generateMatchInfo.
	 */
	private int			playerSetCount;
	private int			oppSetCount;
	private int			totalSet;
	private int			noWinSets;
	private int			noLoseSets;
	/**
	 * Result fields; generateMatchInfo sets them to 0 or null when neither side wins more sets,
	 * and the dialog uses that as its test for a result.
	 */
	private int			winPlayerId;
	private int			lossPlayerId;
	private String		winPlayerName;
	private String		lossPlayerName;
	
	final Context mContext = this;
	
	/* ----------------------OnCreate()-------------------------------------------------------
	 * Purpose	: Connect to UI, Show the PlayerName, OpponentName to the UI 
	 * 				and finally save the information to the database.
	 -------------------------------------------------------------------------------------*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_match_day);
		
		//**======================for Admob===============================**
		// Look up the AdView as a resource and load a request.
		adView = (AdView)this.findViewById(R.id.adViewSingleMatchDay);
		adView.loadAd(new AdRequest());
		//==============================================================
		
		initUI();
		
		// getExtras() must be non-null, so this screen relies on being started with the extras
		// SingleMatchActivity supplies.
		playerName = getIntent().getExtras().getString("Player1");
		oppPlayerName = getIntent().getExtras().getString("Player2");
		playerId = getIntent().getExtras().getInt("Player1_ID");
		oppPlayerId = getIntent().getExtras().getInt("Player2_ID");
		tvPlayer.setText(playerName);
		tvOppPlayer.setText(oppPlayerName);
		
		// Save flow: validate, compute the result, then confirm in a dialog. Nothing is written to
		// the database until Yes is pressed.
		btnSaveMatchInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				boolean validationDone=checkValidation();		        
		        if(validationDone)
		        {		        
					// Must run before the dialog is built, because the message and the Yes handler
					// read the fields it fills.
					generateMatchInfo();
					
					AlertDialog.Builder box = new AlertDialog.Builder(mContext);
					final TextView msg = new TextView(mContext);
					msg.setGravity(Gravity.CENTER);
					
					box.setTitle("Match Results");
			        // The values are 0 or null only when the set counts are equal, for example 2
			        // sets each with set 5 at 0-0, because generateMatchInfo assigns a winner only
			        // when one count is strictly higher.
			        if(winPlayerId !=0 && lossPlayerId !=0 && winPlayerName !=null && lossPlayerName !=null)
			        {box.setMessage("Date :"+matchDate+"\nTotal Set Played: "+totalSet+"\n"+winPlayerName+" ["+noWinSets+"] Set"
			        				+"\n"+lossPlayerName+" ["+noLoseSets+"] Set"+"\nWinnig Player Name: "+winPlayerName);
			        
			        	// The Yes button is only added in this branch; with no result the dialog
			        	// offers only No, so a drawn match cannot be saved.
			        	box.setPositiveButton(android.R.string.yes,
			                new DialogInterface.OnClickListener() {
			                    @Override
			                    public void onClick(final DialogInterface dialog, final int which) {						
			    			        
			    			        // The Singles record stores each player's five set scores as
			    			        // entered, including tied sets, alongside the derived winner
			    			        // and loser.
			    			        Singles newSingleObj = new Singles();
			    			        newSingleObj.setMatchDate(matchDate);
			    			        newSingleObj.setSinglePlayerID(playerId);
			    			        newSingleObj.setOppSinglePlayerID(oppPlayerId);
			    			        
			    			        newSingleObj.setSet1Score(scoreSet1);
			    			        newSingleObj.setSet2Score(scoreSet2);
			    			        newSingleObj.setSet3Score(scoreSet3);
			    			        newSingleObj.setSet4Score(scoreSet4);
			    			        newSingleObj.setSet5Score(scoreSet5);
			    			        
			     			        newSingleObj.setOppSet1Score(oppScoreSet1);
			    			        newSingleObj.setOppSet2Score(oppScoreSet2);
			    			        newSingleObj.setOppSet3Score(oppScoreSet3);
			    			        newSingleObj.setOppSet4Score(oppScoreSet4);
			    			        newSingleObj.setOppSet5Score(oppScoreSet5);
			    			                    
			    			        
			    			        newSingleObj.setWinPlayerID(winPlayerId);
			    			        newSingleObj.setLosePlayerID(lossPlayerId);
			    			                    
			    			                    
			    			        // Win holds the sets won by the winner and Loss the sets won
			    			        // by the loser, not values tied to the first player. For a 3-1
			    			        // result where the second player won, Win is 3 and Loss is 1.
			    			        newSingleObj.setWin(noWinSets);
			    			        newSingleObj.setLoss(noLoseSets);
			    			        newSingleObj.setTotalset(totalSet);
			    			        
			    			                    
			    			        // saveSinglesMatch returns a boolean, and that decides which
			    			        // confirmation is shown.
			    			        SinglesDAO pdao = SinglesDAO.getInstance(mContext);
			    			        boolean rs = pdao.saveSinglesMatch(newSingleObj);
			    			                    
			    			        AlertDialog.Builder confirm = new AlertDialog.Builder(mContext);
			    			        // Only a successful save gets an OK button that leaves the
			    			        // screen; after a failure the dialog closes and the entered
			    			        // scores stay for another try.
			    			        if(rs)
			    			        {
			    			        	
			    			        confirm.setTitle("Match Save");
			    			        confirm.setMessage("Match Information Submitted Succesfully");
			    			        confirm.setIcon(R.drawable.icon);
			    			       
			    			        confirm.setPositiveButton(android.R.string.yes,
			    			                new DialogInterface.OnClickListener() {
			    			                    @Override
			    			                    public void onClick(final DialogInterface dialog, final int which) {
			  
			    			                    	  // Goes back to SinglePlayerActivity instead of the
			    			                    	  // match selection screen, then finishes this screen
			    			                    	  // so it is not left on the stack.
			    			                    	  Intent iSingleMatchDay = new Intent(mContext, SinglePlayerActivity.class);
			    			                    	  
			    			                          startActivity(iSingleMatchDay);  
			    				    		        
			    					                    finish();
			    					                 
			    			                    }
			    			                }
			    			        );
			    			         
			    			        	System.out.println("Data Has been saved");
			    			        }
			    			        
			    			        else {
			    			        	confirm.setTitle("Match Save");
			    			        	confirm.setMessage("Match Information Not Saved");
			    			        	confirm.setIcon(R.drawable.icon);
			    			        }
			    			        
			    			        confirm.show();
			    			        
			                    }
			                }
			        );
						        
			      
			        	
			        }//=======End of IF==========================
			        
			        
			        else {
			        	// Shown when both players won the same number of sets, which includes all
			        	// five sets tied.
			        	box.setMessage("Your match don't have any Win / Loss Results, Please Make sure some result then you can save your match" );
			        	
			        }
			        
			        // Added in both branches, so every result dialog can be dismissed without
			        // saving.
			        box.setNegativeButton(android.R.string.no,
			                new DialogInterface.OnClickListener() {
			                    @Override
			                    public void onClick(DialogInterface dialog, int which) {
			                    
			                       dialog.cancel();
			                    }
			                }
			        );  
			        
			        box.setIcon(R.drawable.icon);
			        // The message view only exists after show(), so centring it has to come after
			        // this call.
			        AlertDialog dialog = box.show();
			        TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
			        messageText.setGravity(Gravity.CENTER);
			        dialog.show();
				}
			}
		});
		
		imgBtnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent  iSingleMatch = new Intent(mContext, SingleMatchActivity.class);
				startActivity(iSingleMatch);
				finish();
			}
		});
		
	}//==================== END OF ONCREATE()=======================================================
	 
	 /**
	  * Returns to a new match selection screen, matching the back button, and discards any scores
	  * entered here.
	  */
	 @Override
	    public void onBackPressed() {

	    	Intent  iSingleMatch = new Intent(mContext, SingleMatchActivity.class);
			startActivity(iSingleMatch);
			finish();
		
	 }

	/* ----------------------initUI()---------------------------------------
	 * Purpose	: Get the Reference of the UI.
	 -------------------------------------------------------------------*/
	public void initUI() {
		
		txtOppScoreSet1 = (EditText) findViewById(R.id.txtSet1ScoreOpp);
		txtOppScoreSet2 = (EditText) findViewById(R.id.txtSet2ScoreOpp);
		txtOppScoreSet3 = (EditText) findViewById(R.id.txtSet3ScoreOpp);
		txtOppScoreSet4 = (EditText) findViewById(R.id.txtSet4ScoreOpp);
		txtOppScoreSet5 = (EditText) findViewById(R.id.txtSet5ScoreOpp);
		
		txtScoreSet1 = (EditText) findViewById(R.id.txtSet1Score);
		txtScoreSet2 = (EditText) findViewById(R.id.txtSet2Score);
		txtScoreSet3 = (EditText) findViewById(R.id.txtSet3Score);
		txtScoreSet4 = (EditText) findViewById(R.id.txtSet4Score);
		txtScoreSet5 = (EditText) findViewById(R.id.txtSet5Score);
		
		btnSaveMatchInfo = (Button) findViewById(R.id.btnSaveMatchSingle);
		tvMatchDate = (TextView) findViewById(R.id.tvDate);
		tvPlayer = (TextView) findViewById(R.id.tvPlayer);
		tvOppPlayer = (TextView) findViewById(R.id.tvOpponent);
		imgBtnBack = (ImageButton) findViewById(R.id.imgBtnBackSingleMatchDay);
		
		//-------------------------------------show today's date-----------------------------------
		tvMatchDate.setText((new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)).format(new Date()).toString());
		
	}//================== End of Init UI ============================================
	 
	/* ----------------------getValueFromUI()---------------------------------------
	 * Purpose	: Take the value from UI, convert to the Integer and store to the Local variable.
	 -------------------------------------------------------------------*/
	public void getValueFromUI() {
		
		// The input is parsed only here. checkValidation rejects blank boxes but does not check
		// that the rest of the text is numeric.
		oppScoreSet1 = Integer.valueOf(txtOppScoreSet1.getText().toString());
		oppScoreSet2 = Integer.valueOf(txtOppScoreSet2.getText().toString());
		oppScoreSet3 = Integer.valueOf(txtOppScoreSet3.getText().toString());
		oppScoreSet4 = Integer.valueOf(txtOppScoreSet4.getText().toString());
		oppScoreSet5 = Integer.valueOf(txtOppScoreSet5.getText().toString());
		
		scoreSet1 = Integer.valueOf(txtScoreSet1.getText().toString());
		scoreSet2 = Integer.valueOf(txtScoreSet2.getText().toString());
		scoreSet3 = Integer.valueOf(txtScoreSet3.getText().toString());
		scoreSet4 = Integer.valueOf(txtScoreSet4.getText().toString());
		scoreSet5 = Integer.valueOf(txtScoreSet5.getText().toString());
		
		// The stored date is the text written by initUI in dd/MM/yyyy form, so the saved date is
		// the day this screen opened.
		matchDate = tvMatchDate.getText().toString();
		tvPlayer.getText().toString();
		tvOppPlayer.getText().toString();  
		
	}//=================== End of getValueFromUI() ========================================================

	/*-------------------------------------------------------------------------
	 * Purpose  : to check validation for some fields. 
	 * 				1. Score fields can't be left blank
	 * @return 	: Boolean value [choose true which one pass the test]
	 -------------------------------------------------------------------------*/
	private boolean checkValidation(){
		boolean validation=false;
		
		// Each of the ten boxes must hold some text; the toast tells the user to enter 0 for sets
		// not played.
		if (txtScoreSet1.getText().toString().equals("")||txtScoreSet2.getText().toString().equals("")||txtScoreSet3.getText().toString().equals("")
				||txtScoreSet4.getText().toString().equals("")||txtScoreSet5.getText().toString().equals("")||txtOppScoreSet1.getText().toString().equals("")
				||txtOppScoreSet2.getText().toString().equals("")||txtOppScoreSet3.getText().toString().equals("")||txtOppScoreSet4.getText().toString().equals("")
				||txtOppScoreSet5.getText().toString().equals(""))
				{
					Toast.makeText(this, "Can't left blank any score fields, If you don't have score Please, set Zero", Toast.LENGTH_SHORT).show();
				}
		
		
		else
		{
			validation=true;
		}
		
		return validation;
	}
	
	/*-------------------------------------------------------------------------
	 * Purpose	: Generate the Match Information. 
	 * 				1.Count the winning rounds
	 * 				2.Total Rounds
	 * 				3.WinnningPlayerName
	 * 				4.LossPlayerName
	 ---------------------------------------------------------------------------*/
	
	private void generateMatchInfo(){
		
		// Parses the boxes first, so the comparisons below always use the current entries.
		getValueFromUI();        
				
		// Clearing every result field before counting keeps a winner from an earlier attempt from
		// surviving a later drawn attempt.
		playerSetCount=0;
		oppSetCount=0;
		// clear any result left over from an earlier attempt
		noWinSets=0;
		noLoseSets=0;
		winPlayerId=0;
		lossPlayerId=0;
		winPlayerName=null;
		lossPlayerName=null;
		// A set counts for whichever side has the higher score, and a tied set, such as an
		// unplayed 0-0, counts for neither. Example: 21-15, 18-21, 21-19, 0-0, 0-0 gives
		// playerSetCount 2 and oppSetCount 1.
		if (scoreSet1>oppScoreSet1) {
			playerSetCount=playerSetCount+1;
		}
		if (oppScoreSet1>scoreSet1) {
			oppSetCount=oppSetCount+1;
		}
		if (scoreSet2>oppScoreSet2) {
			playerSetCount=playerSetCount+1;
		}
		if (oppScoreSet2>scoreSet2) {
			oppSetCount=oppSetCount+1;
		}
		if (scoreSet3>oppScoreSet3) {
			playerSetCount=playerSetCount+1;
		}
		if (oppScoreSet3>scoreSet3) {
			oppSetCount=oppSetCount+1;
		}
		if (scoreSet4>oppScoreSet4) {
			playerSetCount=playerSetCount+1;
		}
		if (oppScoreSet4>scoreSet4) {
			oppSetCount=oppSetCount+1;
		}
		if (scoreSet5>oppScoreSet5) {
			playerSetCount=playerSetCount+1;
		}
		if (oppScoreSet5>scoreSet5) {
			oppSetCount=oppSetCount+1;
		}
		
		
		// Whoever won more sets becomes the winner, with equal counts leaving everything cleared.
		// totalSet is then the sum of both counts, so in the example above it is 3; sets tied 0-0
		// are not counted.
		if (playerSetCount>oppSetCount) 
			{  
			noWinSets		= playerSetCount;
			noLoseSets 		= oppSetCount;
			winPlayerId		= playerId;
			winPlayerName	= playerName;
			lossPlayerId	= oppPlayerId;
			lossPlayerName 	= oppPlayerName;
			}
			
		else if(playerSetCount < oppSetCount)
			{	
			// The mirror case: the second player won more sets, so their count and identity fill
			// the winner fields.
			noWinSets		= oppSetCount;
			noLoseSets 		= playerSetCount;
			winPlayerId		= oppPlayerId;
			winPlayerName	= oppPlayerName;
			lossPlayerId	= playerId;
			lossPlayerName 	= playerName;
			}	
		
        
        //Total Rounds
        totalSet = noWinSets+noLoseSets;
        
	}//=================== END OF GENERATEMATCHINFO() ===========================
	
}
