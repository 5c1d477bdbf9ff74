package com.pelrorex.badmintonscoreboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.pelrorex.badmintonscoreboard.DAO.PlayersDAO;
import com.pelrorex.badmintonscoreboard.model.Player;

public class AddPlayerActivity extends Activity{
    public static final String TAG = "AddPlayerActivity";
    private Context mContext;
    private AdView adView;
    private EditText txtPlayerName, txtAge,txtYear, txtHeight, txtWeight;
    private Button btnSavePlayer; 
    private ImageButton imgBtnBack;
    
    private String playerName;
    private int playerAge;
    private int playerYear;
    private float playerHeight;
    private float playerWeight;


    /**
     * onCreate() method
     */
    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_player);
        // Kept so the click listeners below can build Intents and reach the DAO with this Activity
        // as context.
        mContext = this; //save current Activity context
        
        // display Google Ad View
        adView = (AdView) findViewById(R.id.adViewAddNewPlayerActivity);
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
       
        //call UI Initializing (...)method
        initUI();
        
        //Start : Event calling block
        
        
        //calling onclick() event for "Save Data" button
        btnSavePlayer.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Player newPlayerObj = new Player();
                // Values are read from the fields only after every field has passed the empty
                // check, so getValueFromUI never parses an empty string.
                if(checkValidation()){
                    getValueFromUI();
                    //prepare Data for Insert
                    newPlayerObj.setPlayer_name(playerName);
                    newPlayerObj.setAge(playerAge);
                    newPlayerObj.setYear(playerYear);
                    newPlayerObj.setHeight(playerHeight);
                    newPlayerObj.setWeight(playerWeight);
                    
                    //inserting data to database by Singleton Object
                    // here we are using Data Access Object(DAO)
                    PlayersDAO pdao = PlayersDAO.getInstance(mContext);
                    // The player list opens and this screen closes only when the insert reports
                    // success; on a false result the user stays here with the typed values kept.
                    if(pdao.addNewPlayer(newPlayerObj)){
                        //load player list page
                        Intent iPlayer = new Intent(mContext, PlayerListActivity.class);
                        startActivity(iPlayer);
                        finish(); //close the current Activity
                    }
                    // This runs whether or not addNewPlayer succeeded, so the log line alone does
                    // not prove the row was stored.
                    Log.d(TAG,"Data Has been saved!!");
                }
                
            }
        });
        //end button
        
        //calling onclick() event for "Back" button
        imgBtnBack.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                //load player list page
                Intent iPlayer = new Intent(mContext, PlayerListActivity.class);
                // Back opens the player list as a new activity and finishes this one, so returning
                // leaves no add screen behind it.
                startActivity(iPlayer);
                finish(); //close the current Activity                
            }
        });
        
        //End Event calling block
    }//End onCreate() method
       
    /**
     * This function initialize all UI objects
     */
    public void initUI(){
        txtPlayerName = (EditText) findViewById(R.id.txtName);
        txtAge = (EditText) findViewById(R.id.txtAge);
        txtYear = (EditText) findViewById(R.id.txtYear);
        txtHeight = (EditText) findViewById(R.id.txtHeight);
        txtWeight = (EditText) findViewById(R.id.txtWeight);
        
        //Button
        btnSavePlayer = (Button) findViewById(R.id.btnSavePlayer);
        
        //Image Button
        imgBtnBack = (ImageButton) findViewById(R.id.imgBtnBackAddNewPlayer);
        
    }
    
    
    /**
     * This function will get all data from UI and put them in variables
     */
    public void getValueFromUI(){
        playerName = txtPlayerName.getText().toString();
        // The empty-text check in checkValidation runs first, so these parses never see an empty
        // field, but any other non-numeric text still throws NumberFormatException here and stops
        // the save.
        playerAge = Integer.valueOf(txtAge.getText().toString());
        playerYear = Integer.valueOf(txtYear.getText().toString());
        // Height and weight are parsed as float, so decimal entries such as "172.5" are accepted,
        // while age and year must be whole numbers.
        playerHeight = Float.valueOf(txtHeight.getText().toString());
        playerWeight = Float.valueOf(txtWeight.getText().toString());
        
    }
    
    /**
     *  This function check for user data before saving data in to the database
     * @return true if all the data fields are not empty
     * @return false if some data fields values are empty
     */
    private boolean checkValidation(){
        // The flag turns true only in the final branch; each earlier branch shows a toast for the
        // first empty field in screen order and returns false.
        boolean flag = false;
        // Only an exactly empty field is rejected; text made of spaces passes here and reaches the
        // numeric parsing.
        if(txtPlayerName.getText().toString().equals("")){
            Toast.makeText(this, "Please, Enter Player Name", Toast.LENGTH_SHORT).show(); 
        }else if(txtAge.getText().toString().equals("")){
            Toast.makeText(this, "Please, Enter Player Age in Year", Toast.LENGTH_SHORT).show(); 
        }else if(txtYear.getText().toString().equals("")){
            Toast.makeText(this, "Please, Enter Joining Year", Toast.LENGTH_SHORT).show();
        }else if(txtHeight.getText().toString().equals("")){
            Toast.makeText(this, "Please, Enter Height in CM", Toast.LENGTH_SHORT).show(); 
        }else if(txtWeight.getText().toString().equals("")){
            Toast.makeText(this, "Please, Enter Weight in KG", Toast.LENGTH_SHORT).show(); 
        }else{
            flag = true;
        }
        return flag;
    }
}
