/*
 * Lets a user view, edit or delete one player on a screen whose inputs start read-only. A tap on
 * the update button first unlocks the inputs and relabels it, and a second tap writes a new Player
 * through PlayersDAO. Cancel puts the loaded values back and locks the inputs again. Delete asks
 * for confirmation before removing the player by id. Each exit path starts a fresh
 * PlayerListActivity and finishes this one.
 */
package com.pelrorex.badmintonscoreboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.pelrorex.badmintonscoreboard.DAO.PlayersDAO;
import com.pelrorex.badmintonscoreboard.model.Player;

public class EditPlayerActivity extends Activity {

	private EditText txtPlayerName;
	private EditText txtPlayerAge;
	private EditText txtPlayerYear;
	private EditText txtPlayerHeight;
	private EditText txtPlayerWeight;
	private Button btnUpdate;
	private Button btnCancel;
	private Button btnDelete;
	private ImageButton imgBtnBack;
	
	/**
	 * Copy of the player as loaded. Cancel restores the fields from these values; an update reads
	 * the typed values into its own Player, so a failed update leaves this copy as stored.
	 */
	private int playerId;
	private String playerName;
	private int playerYear;
	private int playerAge;
	private float playerWeight;
	private float playerHeight;
	
	Context mContext;
	PlayersDAO updateDAO;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{ 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_player);
		mContext=this;
		
		// The DAO and the views must exist before the listeners below are attached, since every
		// handler uses them.
		updateDAO = PlayersDAO.getInstance(mContext);
		initUI();
		// Requires the starting intent to carry a serializable Player under the key PlayerInfo;
		// PlayerListActivity supplies the tapped row's Player this way.
		Player playerInfo = (Player) getIntent().getExtras().getSerializable("PlayerInfo");
        playerName = playerInfo.getPlayer_name();
        playerId = playerInfo.getPlayer_id();
        playerYear = playerInfo.getYear();
        playerAge = playerInfo.getAge();
        playerWeight = playerInfo.getWeight();
        playerHeight = playerInfo.getHeight();
        
        // The screen opens in view mode with every input disabled.
        txtPlayerAge.setEnabled(false);
		txtPlayerName.setEnabled(false);
		txtPlayerYear.setEnabled(false);
		txtPlayerHeight.setEnabled(false);
		txtPlayerWeight.setEnabled(false);
        
       	txtPlayerName.setText(playerName);
       	txtPlayerAge.setText(String.valueOf(playerAge));
       	txtPlayerYear.setText(String.valueOf(playerYear));
       	txtPlayerHeight.setText(String.valueOf(playerHeight));
       	txtPlayerWeight.setText(String.valueOf(playerWeight));
		
		btnUpdate.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View view) 
			{
				// Validation runs in both modes. In view mode the inputs hold the loaded values,
				// so only an empty stored name can stop the switch to edit mode.
				if(checkValidation())
					{
					// The button's label is the mode flag: "Edit" means view mode and any other
					// text means edit mode. Cancel sets it back to "Edit".
					if(btnUpdate.getText().toString().equals("Edit")){
						txtPlayerAge.setEnabled(true);
						txtPlayerName.setEnabled(true);
						txtPlayerYear.setEnabled(true);
						txtPlayerHeight.setEnabled(true);
						txtPlayerWeight.setEnabled(true);
						btnUpdate.setText("Update");
					}else{
					String newName = txtPlayerName.getText().toString();
					// checkValidation rules out only empty text, so these conversions expect
					// numeric content. For example, "25" gives age 25 and "180.5" gives height
					// 180.5f.
					int newYear = Integer.valueOf(txtPlayerYear.getText().toString());
					int newAge = Integer.valueOf(txtPlayerAge.getText().toString());
					float newWeight = Float.valueOf(txtPlayerWeight.getText().toString());
					float newHeight = Float.valueOf(txtPlayerHeight.getText().toString());
					
					Player updatePlayerObj = new Player();
					// The id comes from the loaded copy, not from an input, so the update targets
					// the same record that was opened.
					updatePlayerObj.setPlayer_id(playerId);
					updatePlayerObj.setPlayer_name(newName);
					updatePlayerObj.setAge(newAge);
					updatePlayerObj.setYear(newYear);
					updatePlayerObj.setHeight(newHeight);
					updatePlayerObj.setWeight(newWeight);
					// When updatePlayer returns false there is no message, and the screen stays in
					// edit mode with the typed values.
					if(updateDAO.updatePlayer(updatePlayerObj))
					{
						Toast.makeText(EditPlayerActivity.this, "Player Information Updated successfully", Toast.LENGTH_SHORT).show();
						System.out.println("Data Has been saved");
						
						// PlayerListActivity finished itself when it opened this screen, so a new
						// one is started. Its onCreate reloads the players and shows the change.
						Intent iPlayers = new Intent(mContext,PlayerListActivity.class);
						startActivity(iPlayers);
						finish();
					}
						
					}
					
					}
				
			}
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The values are restored from the fields filled in onCreate, so any typed edits
				// are discarded.
				txtPlayerName.setText(playerName);
		       	txtPlayerAge.setText(String.valueOf(playerAge));
		       	txtPlayerYear.setText(String.valueOf(playerYear));
		       	txtPlayerHeight.setText(String.valueOf(playerHeight));
		       	txtPlayerWeight.setText(String.valueOf(playerWeight));
		       	
		       	txtPlayerAge.setEnabled(false);
				txtPlayerName.setEnabled(false);
				txtPlayerYear.setEnabled(false);
				txtPlayerHeight.setEnabled(false);
				txtPlayerWeight.setEnabled(false);
				btnUpdate.setText("Edit");
		       
			}
		});
		
		btnDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Only "Yes" deletes. When deletePlayer returns false, the dialog closes and this
				// screen stays open.
				new AlertDialog.Builder(mContext)
	 		    .setMessage("All Match[Single / Double] Information will remove of the respective Player, \n Are sure want to delete?")
	 		    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	 		        public void onClick(DialogInterface dialog, int id) {
	 		            
	 		        	if(updateDAO.deletePlayer(playerId)){
	 		        		 Intent iPlayersList = new Intent(mContext, PlayerListActivity.class);
	 		 				 startActivity(iPlayersList);
	 		 				 finish();
	 		        		}
	 		            
	 		        }
	 		    })
	 		    .setNegativeButton("No", new DialogInterface.OnClickListener() {
	 		        public void onClick(DialogInterface dialog, int id) {
	 		            dialog.cancel();
	 		        }
	 		    }).show();
				
			}
		});
		
		imgBtnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent iPlayer = new Intent(mContext, PlayerListActivity.class);
				startActivity(iPlayer);
				finish();				
			}
		});
	}
	
	/**
	 * Mirrors the on-screen back button. Because the list finished itself, a plain finish would
	 * not return to it.
	 */
	@Override
    public void onBackPressed()
    {
		Intent iPlayer = new Intent(mContext, PlayerListActivity.class);
		startActivity(iPlayer);
		finish();	
    }
	
	/**
	 * Must run after setContentView so that findViewById can find these ids in the inflated
	 * layout.
	 */
	void initUI()
	{
		txtPlayerName = (EditText)findViewById(R.id.txtNameEdit);
		txtPlayerAge = (EditText)findViewById(R.id.txtAgeEdit);
		txtPlayerYear = (EditText)findViewById(R.id.txtYearEdit);
		txtPlayerHeight = (EditText)findViewById(R.id.txtHeightEdit);
		txtPlayerWeight = (EditText)findViewById(R.id.txtWeightEdit);
		btnUpdate = (Button)findViewById(R.id.btnUpdatePlayer);
		btnCancel = (Button)findViewById(R.id.btnCancelPlayer);
		btnDelete = (Button)findViewById(R.id.btnDeletePlayer);
		imgBtnBack = (ImageButton)findViewById(R.id.imgBtnBackDoubleEditPlayer);
		
	}
	
	/**
	 * Checks name, age, year, height and weight in that order and reports only the first empty
	 * one. For example, if both age and weight are empty, only the age message shows. Text that
	 * holds only spaces is not empty, so it passes.
	 */
	private boolean checkValidation()
    {
    	 boolean valid = false;
    	 if(txtPlayerName.getText().toString().equals(""))
    		{
    			 Toast.makeText(EditPlayerActivity.this, "Please, Enter Player Name",Toast.LENGTH_SHORT).show();
    		}
    	
    	else if(txtPlayerAge.getText().toString().equals(""))
    		{
    			Toast.makeText(EditPlayerActivity.this, "Please, Enter Player Age in Year", Toast.LENGTH_SHORT).show();
    		}
    	else if(txtPlayerYear.getText().toString().equals(""))
    		{
    			Toast.makeText(EditPlayerActivity.this, "Please, Enter Joining Year", Toast.LENGTH_SHORT).show();
    		}
    	else if(txtPlayerHeight.getText().toString().equals(""))
    		{
    			Toast.makeText(EditPlayerActivity.this, "Please, Enter Height in CM", Toast.LENGTH_SHORT).show();
    		}
    	else if(txtPlayerWeight.getText().toString().equals(""))
    		{
    			Toast.makeText(EditPlayerActivity.this, "Please, Enter Weight in KG", Toast.LENGTH_SHORT).show();
    		}
    	else
    		valid = true;
    	
    	return valid;
    }	
}
