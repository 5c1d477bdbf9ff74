/*
 * Runs the screen where two different registered players are picked for a singles match before
 * scoring starts. At creation it fills two spinners with a placeholder at position 0 followed by
 * one "[id] NAME" entry per player from PlayersDAO. The start button runs checkValidation and then
 * cuts the id and name out of each chosen entry. It asks for confirmation in a dialog, and on Yes
 * hands names and ids to SingleMatchDayActivity as intent extras and closes itself. The back
 * button and the system back key both return to SinglePlayerActivity.
 */
package com.pelrorex.badmintonscoreboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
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
import com.pelrorex.badmintonscoreboard.model.Player;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class SingleMatchActivity extends Activity {
	
	public static final String TAG = "SingleMatchActivity";
	//**======================for Admob===============================**
	private AdView adView;
	//==============================================================
	
	private Spinner			spinPlayer1;
	private Spinner			spinPlayer2;
	private Button			btnStartMatch;
	private ImageButton  	imgBtnBack;
	/**
	 * Raw spinner text and the pieces cut from it; these are written only by the start button
	 * handler, and the dialog's Yes handler reads them later, which is why they are fields and not
	 * locals.
	 */
	private String			player1;
	private String			player2;
	private int				player1_id;
	private int				player2_id;
	private String			Player1_Name;
	private String			Player2_Name;
	/**
	 * Substring bounds for the id between the brackets; start stays 1 to skip the leading "[" that
	 * addPlayerToSpinner puts on every real entry.
	 */
	private int				start;
	private int				end;
	final Context mContext = this;

	/**
	 * These texts are the position-0 entries of each spinner, and checkValidation compares the
	 * selected text against them, so both places must use the same strings.
	 */
	private String defaultPlayer1="Select Player I";
	private String defaultPlayer2="Select Player II";

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_match);
		
		//**======================for Admob===============================**
		// Look up the AdView as a resource and load a request.
		adView = (AdView)this.findViewById(R.id.adViewSingleMatchActivity);
		adView.loadAd(new AdRequest());
		//==============================================================
		
		initUI();
		addPlayerToSpinner();
		
		// Repaints the selected item's view (child 0 of the spinner) near-white each time a
		// selection is made, including the first selection made when the adapter is attached.
		spinPlayer1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,View selectedItemView, int position, long id) {
		    
				((TextView) parentView.getChildAt(0)).setTextColor(Color.rgb(249, 249, 249));
				}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
			
		});
		
		spinPlayer2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,View selectedItemView, int position, long id) {
		    
				((TextView) parentView.getChildAt(0)).setTextColor(Color.rgb(249, 249, 249));
				}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
			
		});
		

	// Nothing is parsed unless checkValidation passes, so the substring and Integer.valueOf calls
	// below only ever see real "[id] NAME" entries, never a placeholder.
	btnStartMatch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				boolean validationDone=checkValidation();		        
		        if(validationDone)
		        {player1=spinPlayer1.getSelectedItem().toString();
				player2=spinPlayer2.getSelectedItem().toString();
				start=1;
				// For an entry "[12] PLAYER", indexOf("]") is 3 and substring(1, 3) gives "12", so
				// player1_id becomes 12.
				end=player1.indexOf("]");
				player1_id=Integer.valueOf(player1.substring(start, end));
				// end is reused for player 2; the Player2_Name cut below relies on it still holding
				// player 2's bracket index, so the player 1 name must be cut before this point or
				// through its own indexOf, as Player1_Name is.
				end=player2.indexOf("]");
				player2_id=Integer.valueOf(player2.substring(start, end));
				// For "[12] PLAYER" this takes the text after index 3, " PLAYER", and trims it to
				// "PLAYER"; names are already upper-cased when the list is built, so the next
				// screen receives them that way.
				Player1_Name=player1.substring(player1.indexOf("]")+1).trim();
				Player2_Name=player2.substring(end+1).trim();
				
				// The dialog only confirms; leaving it with No cancels and keeps both selections,
				// so the user can change them and press start again.
				AlertDialog.Builder box = new AlertDialog.Builder(mContext);
				final TextView msg = new TextView(mContext);
				msg.setGravity(Gravity.CENTER);
				
				box.setTitle("Confirm Player Selection");
				
				// The date shown here uses dd-MM-yyyy and is for display only; the next screen
				// formats and stores its own date.
				box.setMessage(Player1_Name+"\n"+"Vs"+"\n"+Player2_Name+"\n\n"+"Date :"
				+" "+ (new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)).format(new Date()).toString());
				
		        box.setPositiveButton(android.R.string.yes,
		                new DialogInterface.OnClickListener() {
		                    @Override
		                    public void onClick(final DialogInterface dialog, final int which) {
		                    	// The extra keys must match what SingleMatchDayActivity reads in
		                    	// its onCreate: "Player1", "Player2", "Player1_ID" and
		                    	// "Player2_ID".
		                    	Intent iSingelMatch = new Intent(mContext, SingleMatchDayActivity.class);
		            			iSingelMatch.putExtra("Player1", Player1_Name);
		            			iSingelMatch.putExtra("Player2", Player2_Name);
		            			iSingelMatch.putExtra("Player1_ID", player1_id);
		            			iSingelMatch.putExtra("Player2_ID", player2_id);
		            			startActivity(iSingelMatch);
		            		    // Closing this screen means it is not left underneath; the next
		            		    // screen's back handling starts a new instance of this activity
		            		    // instead.
		            		    finish();
		                    }
		                }
		        );
		        
		        box.setNegativeButton(android.R.string.no,
		                new DialogInterface.OnClickListener() {
		                    @Override
		                    public void onClick(DialogInterface dialog, int which) {
		                    
		                       dialog.cancel();
		                    }
		                }
		        );  
		        
		        box.setIcon(R.drawable.icon);
		        AlertDialog dialog = box.show();
		        // The centred TextView msg above is never attached, so the message is centred by
		        // finding the dialog's own message view, which only exists once show() has been
		        // called.
		        TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
		        messageText.setGravity(Gravity.CENTER);
		        dialog.show();
		        
		        }
				
			}
		});// ========= EnD of Start Match button ===================================================================
		
		// Starts SinglePlayerActivity and finishes, the same path as onBackPressed, so both ways
		// out lead to the same screen.
		imgBtnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent  iSinglePlayer = new Intent(mContext, SinglePlayerActivity.class);
				startActivity(iSinglePlayer);
				finish();
			}
		});
		
	}// ========= End of OnCreate =================================================
	
	 /**
	  * Overrides the default back behaviour so that a fresh SinglePlayerActivity is started
	  * whatever the back stack holds.
	  */
	 @Override
	    public void onBackPressed() {

	    	Intent  iSinglePlayer = new Intent(mContext, SinglePlayerActivity.class);
			startActivity(iSinglePlayer);
			finish();
		
	 }

	/*---------------------------- initUI() ----------------------------------		
	 * Purpose	: get the Reference of UI
	 * Return	: Void 
	 -------------------------------------------------------------------------*/
	public void initUI() {
		
		spinPlayer1 = (Spinner) findViewById(R.id.spinnerPlayer1);
		spinPlayer2 = (Spinner) findViewById(R.id.spinnerPlayer2);
		btnStartMatch = (Button) findViewById(R.id.btnStartMatch);	
		imgBtnBack = (ImageButton) findViewById(R.id.imgBtnBackMatchSingle);
		
	}//================== End of Init UI ============================================

	/*-------------------------------------------------------------------------
	 * Purpose  : to check validation for some fields. 
	 * 				1.Select Two Different Players
	 * @return 	: Boolean value [choose true which one pass the test]
	 -------------------------------------------------------------------------*/
	private boolean checkValidation(){
		boolean validation=false;
	
		// The checks run in order and only the first failure shows a toast. The equality test
		// compares the whole "[id] NAME" text, so two players who share a name but have different
		// ids count as different.
		if(spinPlayer1.getSelectedItem().toString().equals(defaultPlayer1)){
			Toast.makeText(this, "Please,Select Player I", Toast.LENGTH_SHORT).show();
		}
		
		else if (spinPlayer2.getSelectedItem().toString().equals(defaultPlayer2)){
			Toast.makeText(this, "Please, Select Player II", Toast.LENGTH_SHORT).show();
		}
		
		else if (spinPlayer1.getSelectedItem().toString().equals(spinPlayer2.getSelectedItem().toString())){
			Toast.makeText(this, "Please, Select Two Different Player", Toast.LENGTH_SHORT).show();
		}
		
		else {
			validation=true;
		}
		
		return validation;
	}
	
	/**
     * Adds items into spinners
     */
	@SuppressLint("DefaultLocale")
    private void addPlayerToSpinner() {
        // spinner drop down elements
        List<String> listSpinPlayer1 = new ArrayList<String>();

        // The placeholder goes in first so it sits at position 0, which is the spinner's initial
        // selection.
        listSpinPlayer1.add(defaultPlayer1);
        List<String> listSpinPlayer2 = new ArrayList<String>();

        listSpinPlayer2.add(defaultPlayer2);
        try {           
            // Each spinner gets its own list, though both carry the same entries, so each adapter
            // has a separate backing list.
            PlayersDAO pdao = PlayersDAO.getInstance(mContext);
            List<Player> players = pdao.getAllPlayer();
            
            for (Player p : players)
            {                               
                // The "[id] NAME" form written here is the format the start button handler parses
                // back; changing it means changing the substring logic too.
                listSpinPlayer1.add("["+p.getPlayer_id()+"] "+p.getPlayer_name().toUpperCase());
                listSpinPlayer2.add("["+p.getPlayer_id()+"] "+p.getPlayer_name().toUpperCase());
                
            }
        }catch(Exception e){
            // Any exception from the DAO lands here. The spinners are then left with only their
            // placeholders, so checkValidation blocks the start button.
            Toast.makeText(this, "No Player in the List, Please Add Player first", Toast.LENGTH_SHORT).show();
        }
        
        
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listSpinPlayer1);
        // Drop down layout style - list view with radio button
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        // Layouts: simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item
        // draws the open list.
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listSpinPlayer2);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinPlayer1.setAdapter(dataAdapter1);
        spinPlayer2.setAdapter(dataAdapter2);
        
    }

}
