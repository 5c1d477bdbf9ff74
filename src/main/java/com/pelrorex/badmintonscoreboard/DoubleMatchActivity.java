/*
 * Lets the user pick two players for Team A and two for Team B, checks the picks, and after a
 * confirmation dialog starts DoubleMatchDayActivity with the four names and ids as Intent extras.
 * onCreate loads an ad, binds the views in initUI and fills the spinners in addPlayerToSpinner
 * before it attaches any listener, because the listeners and validation read those spinner fields.
 * Each player entry is shown as "[id] NAME", and the start button parses the id and name back out
 * of that text. The back button and the back key both open DoublePlayerActivity and close this
 * screen.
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

/**
 * This Activity will select 2 players as Team A and 2 players as Team B
 */
@SuppressLint("DefaultLocale")
public class DoubleMatchActivity extends Activity {

    /**
     * Kept as a field so the anonymous listeners below can reach the Activity, where their own
     * "this" would be the listener object.
     */
    final Context mContext = this;
    private Spinner spinPlayer1A,spinPlayer2A,spinPlayer1B,spinPlayer2B;
    private Button btnStartMatch;
    private ImageButton imgBtnBack;
    private AdView adView;
    /**
     * Raw spinner texts of the four picks, in the "[id] NAME" form built by addPlayerToSpinner.
     */
    private String player1A, player1B, player2A,player2B;
	private String Player1_Name,Player2_Name,Player3_Name,Player4_Name;
    /**
     * Player ids parsed from the spinner texts; 1A and 2A are Team A, 1B and 2B are Team B.
     */
    private int player1A_id,player2A_id,player1B_id,player2B_id;
    /**
     * Bounds shared by every substring call in the start button; start stays 1 to skip the leading
     * "[" and end is reset for each pick.
     */
    private int start,end;
    //set default value for clicking events
    private String defaultPlayer1 = "Select Player I";
    private String defaultPlayer2 = "Select Player II";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_double_match);
		
		// display Google Ad View
		adView = (AdView) findViewById(R.id.adViewDoubleMatchActivity);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		
		//call UI Initializing (...)method
		initUI();
		
		//add player name in spinner
		addPlayerToSpinner();
		
		//Start : Event calling block
		
		//call onItemSelected() event on spinner selection
		spinPlayer1A.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, 
					View selectedItemView, int position, long id) {
				// Child 0 of the spinner is the view showing the current pick; the same near-white
				// colour is set in all four spinner listeners.
				TextView selectText = (TextView) parentView.getChildAt(0);
		        selectText.setTextColor(Color.rgb(249, 249, 249));
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		spinPlayer2A.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				TextView selectText = (TextView) parentView.getChildAt(0);
		        selectText.setTextColor(Color.rgb(249, 249, 249));
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
		});
		
		spinPlayer1B.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				TextView selectText = (TextView) parentView.getChildAt(0);
		        selectText.setTextColor(Color.rgb(249,249,249));
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		spinPlayer2B.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				TextView selectText = (TextView) parentView.getChildAt(0);
		        selectText.setTextColor(Color.rgb(249,249,249));
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		//call onClick() event for "Start Match" button
		btnStartMatch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Nothing is parsed unless all four spinners hold a real, distinct player, so
				// every text here starts with "[id]".
				if(checkValidation()){
					player1A = spinPlayer1A.getSelectedItem().toString();
					player2A = spinPlayer2A.getSelectedItem().toString();
					
					player1B = spinPlayer1B.getSelectedItem().toString();
					player2B = spinPlayer2B.getSelectedItem().toString();
					
					start = 1;
					// For "[12] ALICE", indexOf("]") is 3 and substring(1, 3) gives "12", so the
					// id is 12.
					end = player1A.indexOf("]");
					player1A_id = Integer.valueOf(player1A.substring(start, end));
					
					end = player2A.indexOf("]");
					player2A_id = Integer.valueOf(player2A.substring(start, end));
					
					end = player1B.indexOf("]");
					player1B_id = Integer.valueOf(player1B.substring(start, end));
					
					end = player2B.indexOf("]");
					player2B_id = Integer.valueOf(player2B.substring(start, end));
					
					// each name follows its own "[id]" prefix
					Player1_Name = player1A.substring(player1A.indexOf("]") + 1).trim();
					Player2_Name = player2A.substring(player2A.indexOf("]") + 1).trim();
					Player3_Name = player1B.substring(player1B.indexOf("]") + 1).trim();
					// Here end still holds the "]" index of player2B from the last id parse above,
					// so this gives the same result as the other three lines.
					Player4_Name = player2B.substring(end + 1).trim();																																
					
					//display confirmation dialog
					AlertDialog.Builder box = new AlertDialog.Builder(mContext);
					//Display message in Center of the dialog box
					TextView msg = new TextView(mContext);
					msg.setGravity(Gravity.CENTER);
					box.setTitle("Confirm Player Selection");
					// The message lists Team A, then "Vs", then Team B, with today's date
					// formatted as dd-MM-yyyy.
					box.setMessage(Player1_Name + " and "+Player2_Name+"\nVs\n"+Player3_Name+" and "+Player4_Name+
							"\n\nDate : "+new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()).toString());
				    box.setPositiveButton(android.R.string.yes,
				            new DialogInterface.OnClickListener() {
				                // Only a confirmed selection starts the match; the extra keys must
				                // match what DoubleMatchDayActivity reads.
				                public void onClick(DialogInterface dialog,
				                        int which) {																
					// set player names and ID for start a match	                	
	                	Intent iDoubleMatch = new Intent(mContext, DoubleMatchDayActivity.class);
	                	//insert Data
	                	iDoubleMatch.putExtra("Player1", Player1_Name);
	                	iDoubleMatch.putExtra("Player2",Player2_Name);
	                	// Player3 and Player4 are the Team B picks, so the name keys run 1 to 4
	                	// across both teams while the id keys name the team.
	                	iDoubleMatch.putExtra("Player3", Player3_Name);
	                	iDoubleMatch.putExtra("Player4",Player4_Name);
	                	
	                	iDoubleMatch.putExtra("Player1A_ID", player1A_id);
		                iDoubleMatch.putExtra("Player2A_ID", player2A_id);
		                
		                iDoubleMatch.putExtra("Player1B_ID", player1B_id);
		                iDoubleMatch.putExtra("Player2B_ID", player2B_id);
		                startActivity(iDoubleMatch);            
		                // Finishing removes this screen, so going back from the match does not
		                // return to the selection.
		                finish();
				                        
				                }
				            });
				    box.setNegativeButton(android.R.string.no,
				            new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface dialog,
				                        int which) {
				                    dialog.cancel();
				                }
				            });
				    box.setIcon(R.drawable.icon);
				    AlertDialog dialog = box.show();
					// The message view is looked up after show(), once the dialog has built its
					// content views.
					TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
					messageText.setGravity(Gravity.CENTER); //set dialog box message in center
					dialog.show();
				}															
			} //end onClick() method
		}); //end setOnClickListener() event
		//end btnStartMatch
		
      //calling onclick() event for "Back" button
        imgBtnBack.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	//calling double player activity
                Intent iNewMatch = new Intent(mContext, DoublePlayerActivity.class);
	            startActivity(iNewMatch); //start Double Player Activity
	            finish(); //close the current Activity
            }
        });
        
        //End Event calling block
	} //end onCreate() method

	/**
	 * Overrides the default back action so that, like the back button, it opens
	 * DoublePlayerActivity rather than whatever screen came before.
	 */
	@Override
	public void onBackPressed() {
		Intent iNewMatch = new Intent(mContext, DoublePlayerActivity.class);
        startActivity(iNewMatch); //start Double Player Activity
        finish(); //close the current Activity
	}
	
	/**
     * This function initialize all UI objects
     */
    public void initUI(){
    	//Spinner
    	spinPlayer1A = (Spinner) findViewById(R.id.spinnerPlayer1A);
    	spinPlayer2A = (Spinner) findViewById(R.id.spinnerPlayer2A);
    	
    	// The Team B spinners use the ids spinnerPlayer3B and spinnerPlayer4B, but are stored as
    	// 1B and 2B.
    	spinPlayer1B = (Spinner) findViewById(R.id.spinnerPlayer3B);
    	spinPlayer2B = (Spinner) findViewById(R.id.spinnerPlayer4B);
        
    	//Button
        btnStartMatch = (Button) findViewById(R.id.btnStartMatchDouble);
        
        //Image Button
        imgBtnBack = (ImageButton) findViewById(R.id.imgBtnBackDoubleMatch);
    }
	
	/**
     *  This function check for double match before starting the match
     * @return true if all the player selection is done successfully
     * @return false if not select any player or in wrong player selection
     */
    private boolean checkValidation(){
        boolean flag = false;
        // Team A and B first-player spinners show defaultPlayer1 first, the second-player spinners
        // show defaultPlayer2, so each is checked against its own placeholder.
        if(spinPlayer1A.getSelectedItem().toString().equals(defaultPlayer1)){
            Toast.makeText(this, "Please,Select Player I for Team A", Toast.LENGTH_SHORT).show(); 
        }else if(spinPlayer2A.getSelectedItem().toString().equals(defaultPlayer2)){
            Toast.makeText(this, "Please, Select Player II for Team A", Toast.LENGTH_SHORT).show(); 
        }else if(spinPlayer1B.getSelectedItem().toString().equals(defaultPlayer1)){
            Toast.makeText(this, "Please,Select Player I for Team B", Toast.LENGTH_SHORT).show();         
        }else if(spinPlayer2B.getSelectedItem().toString().equals(defaultPlayer2)){
            Toast.makeText(this, "Please, Select Player II for Team B", Toast.LENGTH_SHORT).show(); 
        }else if(spinPlayer1A.getSelectedItem().toString().equals(spinPlayer2A.getSelectedItem().toString())||
				spinPlayer1A.getSelectedItem().toString().equals(spinPlayer1B.getSelectedItem().toString())||
				spinPlayer1A.getSelectedItem().toString().equals(spinPlayer2B.getSelectedItem().toString())||
				spinPlayer2A.getSelectedItem().toString().equals(spinPlayer1A.getSelectedItem().toString())||
				spinPlayer2A.getSelectedItem().toString().equals(spinPlayer1B.getSelectedItem().toString())||
				spinPlayer2A.getSelectedItem().toString().equals(spinPlayer2B.getSelectedItem().toString())||
				spinPlayer1B.getSelectedItem().toString().equals(spinPlayer2A.getSelectedItem().toString())||
				spinPlayer1B.getSelectedItem().toString().equals(spinPlayer1A.getSelectedItem().toString())||
				spinPlayer1B.getSelectedItem().toString().equals(spinPlayer2B.getSelectedItem().toString())||
				spinPlayer2B.getSelectedItem().toString().equals(spinPlayer2A.getSelectedItem().toString())||
				spinPlayer2B.getSelectedItem().toString().equals(spinPlayer1B.getSelectedItem().toString())||
				spinPlayer2B.getSelectedItem().toString().equals(spinPlayer1B.getSelectedItem().toString())){
			// One toast per failed check, and only the first failing check in order is reported.
			Toast.makeText(this, "Can't Select Same Player", Toast.LENGTH_SHORT).show(); 
        }else{
            flag = true;
        }
        return flag;
    }
	
	/**
	 * This function is used for set all player name from database to the player list
	 */
	@SuppressLint("DefaultLocale")
	private void addPlayerToSpinner(){
		// Two lists are built because the first-player and second-player spinners need different
		// placeholder entries at index 0.
		List<String> list1 = new ArrayList<String>();
		list1.add(defaultPlayer1); //add default value in Player I list
        List<String> list2 = new ArrayList<String>();
        list2.add(defaultPlayer2); //add default value in Player II list
        
        try{
        	//get player list from database and put in to the spinner
        	PlayersDAO pdao = PlayersDAO.getInstance(mContext);
            // Each player adds one "[id] NAME" entry to both lists, with the name upper-cased; an
            // empty result leaves only the placeholders and shows no toast.
            List<Player> players = pdao.getAllPlayer();
            for(Player p : players){
                list1.add("["+p.getPlayer_id()+"] "+p.getPlayer_name().toUpperCase());
                list2.add("["+p.getPlayer_id()+"] "+p.getPlayer_name().toUpperCase());
            }
        }catch(Exception e){
            Toast.makeText(this, "No Player in the List, Please Add Player first", Toast.LENGTH_SHORT).show();
        }
        
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list1);
        // Drop down layout style
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list2);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        // attaching data adapter to spinner
        spinPlayer1A.setAdapter(dataAdapter1);
        spinPlayer2A.setAdapter(dataAdapter2);
        
        spinPlayer1B.setAdapter(dataAdapter1);
        spinPlayer2B.setAdapter(dataAdapter2);
	}
}
