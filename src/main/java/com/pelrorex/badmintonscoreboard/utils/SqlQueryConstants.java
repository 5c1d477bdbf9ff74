/*
 * Holds the table names, column names and SQL strings for the three tables of the scoreboard
 * database: players, singles and doubles. Each CREATE string is built at class load from the name
 * constants, so renaming a constant changes the schema too. DataBaseHelper's onCreate runs the
 * three CREATE strings through SqlQueryManager. Its onUpgrade drops the three table names declared
 * here before recreating them, so every stored row is lost on a version change.
 */
package com.pelrorex.badmintonscoreboard.utils;

public class SqlQueryConstants {

    //Names of the tables
    public static final String PlayerInfoTable = "players";
    public static final String SinglesInfoTable = "singles";
    public static final String DoublesInfoTable = "doubles";

    //Column Names of the Player Information Table
    public static final String PlayerID = "PlayerID";
    public static final String PlayerName = "PlayerName";
    /**
     * A CHECK constraint rejects any age outside 1 to 100: an age of 100 is stored, while 0 or 101
     * makes the insert fail.
     */
    public static final String PlayerAge = "PlayerAge";
    /**
     * The constant's name differs from the column it names, PlayerYear. It is the only player
     * column besides the key that may be null.
     */
    public static final String PlayerJoiningYear = "PlayerYear";
    public static final String PlayerHeight = "PlayerHeight";
    public static final String PlayerWeight = "PlayerWeight";

    /**
     * Create query to create the Player Information Table in the Database
     */
    public static final String CREATE_TABLE_FOR_PLAYER_INFO = "CREATE TABLE " + PlayerInfoTable + "(" + PlayerID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + PlayerName + " TEXT NOT NULL ," + PlayerAge + " INTEGER NOT NULL CHECK(" + PlayerAge + " >0 and " + PlayerAge + "<=100)," + PlayerJoiningYear + " INTEGER ,"
            + PlayerHeight + " REAL NOT NULL," + PlayerWeight + " REAL NOT NULL)";


    /**
     * Returns every column of every player row with no ORDER BY, so row order is whatever SQLite
     * yields.
     */
    public static final String SELECT_QUERY_FOR_PLAYER_INFO = "SELECT * FROM " + PlayerInfoTable;



    //Column Names of the SinglesInfoTable Table
    public static final String SinglesMatchID = "SinglesID";
    public static final String SinglesPlayerId = "SinglesPlayerID";
    public static final String OpponentPlayerID = "OpponentPlayerID";
    /**
     * Declared with type DATE, which SQLite gives NUMERIC affinity: a value that looks like a
     * number is stored as one, other text stays text.
     */
    public static final String SinglesDate = "MatchDate";
    /**
     * Both sides get five NOT NULL set columns whatever the match length, so an insert must give a
     * value, such as 0, even for sets not played.
     */
    public static final String Set1Score = "Set1Score";
    public static final String Set2Score = "Set2Score";
    public static final String Set3Score = "Set3Score";
    public static final String Set4Score = "Set4Score";
    public static final String Set5Score = "Set5Score";
    public static final String OppSet1Score = "OppSet1Score";
    public static final String OppSet2Score = "OppSet2Score";
    public static final String OppSet3Score = "OppSet3Score";
    public static final String OppSet4Score = "OppSet4Score";
    public static final String OppSet5Score = "OppSet5Score";
    /**
     * Wins, Loses and TotalSet are the only singles columns besides the key that accept null;
     * leaving out any other column makes an insert fail.
     */
    public static final String SinglesWins = "Wins";
    public static final String SinglesLoses = "Loses";
    /**
     * In the table these two ID columns come right after OppSet5Score and before Wins, unlike the
     * order declared here; code reading SELECT * by column index must follow the CREATE order.
     */
    public static final String WinPlayerID = "WinPlayerID";
    public static final String LossPlayerID = "LossPlayerID";
    public static final String SinglesTotalSet = "TotalSet";

    /**
     * Create query to create the Singles Information Table in the Database
     */
    public static final String CREATE_TABLE_FOR_SINGLES_INFO = "CREATE TABLE " + SinglesInfoTable + "(" + SinglesMatchID
            + " INTEGER PRIMARY KEY AUTOINCREMENT ," + SinglesPlayerId + " INTEGER NOT NULL ,"
            + OpponentPlayerID + " INTEGER NOT NULL ," + SinglesDate + " DATE NOT NULL ,"
            + Set1Score + " INTEGER NOT NULL, " + Set2Score + " INTEGER NOT NULL, " + Set3Score + " INTEGER NOT NULL, " + Set4Score + " INTEGER NOT NULL, " + Set5Score + " INTEGER NOT NULL, "
            + OppSet1Score + " INTEGER NOT NULL, " + OppSet2Score + " INTEGER NOT NULL, " + OppSet3Score + " INTEGER NOT NULL, " + OppSet4Score + " INTEGER NOT NULL, "
            + OppSet5Score + " INTEGER NOT NULL, " + WinPlayerID + " INTEGER NOT NULL, " + LossPlayerID + " INTEGER NOT NULL, "
            + SinglesWins + " INTEGER, " + SinglesLoses + " INTEGER, " + SinglesTotalSet + " INTEGER)";

    /**
     * Create query to retrieve the Singles Information Table in the Database
     */
    public static final String SELECT_QUERY_FOR_SINGLES_INFO = "SELECT * FROM " + SinglesInfoTable;


    //Column Names of the DoublesInfoTable
    public static final String DoublesMatchID = "DoublesID";
    /**
     * All four player ID columns are NOT NULL, so a doubles row needs a value in each of them.
     */
    public static final String Player1AID = "Player1AID";
    public static final String Player2AID = "Player2AID";
    public static final String Player1BID = "Player1BID";
    public static final String Player2BID = "Player2BID";
    /**
     * Several names, such as MatchDate, Set1Score, Wins and TotalSet, are shared with the singles
     * table; each is scoped to its own table, so this causes no clash.
     */
    public static final String DoublesMatchDate = "MatchDate";
    public static final String DoublesSet1Score = "Set1Score";
    public static final String DoublesSet2Score = "Set2Score";
    public static final String DoublesSet3Score = "Set3Score";
    public static final String DoublesSet4Score = "Set4Score";
    public static final String DoublesSet5Score = "Set5Score";
    /**
     * The other side's set columns are named oppTeamSet1Score and so on, unlike the singles
     * table's OppSet1Score, so the two tables' columns do not match name for name.
     */
    public static final String DoublesOppSet1Score = "oppTeamSet1Score";
    public static final String DoublesOppSet2Score = "oppTeamSet2Score";
    public static final String DoublesOppSet3Score = "oppTeamSet3Score";
    public static final String DoublesOppSet4Score = "oppTeamSet4Score";
    public static final String DoublesOppSet5Score = "oppTeamSet5Score";
    public static final String DoublesWins = "Wins";
    public static final String DoublesLoses = "Loses";
    /**
     * The table lists WinPlayerID1, WinPlayerID2, LossPlayerID1, LossPlayerID2, then Wins, Loses
     * and TotalSet, all after the set scores; index-based reads of SELECT * must follow that
     * order, not the one declared here.
     */
    public static final String WinPlayerID1 = "WinPlayerID1";
    public static final String LossPlayerID1 = "LossPlayerID1";
    public static final String WinPlayerID2 = "WinPlayerID2";
    public static final String LossPlayerID2 = "LossPlayerID2";
    public static final String DoublesTotalSet = "TotalSet";

    /**
     * SQL query for creating the DoublesInfoTable Table in the Database
     */
    public static final String CREATE_TABLE_FOR_DOUBLES_INFO = "CREATE TABLE " + DoublesInfoTable + "(" + DoublesMatchID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + Player1AID + " INTEGER NOT NULL ," + Player2AID + " INTEGER NOT NULL ," + Player1BID + " INTEGER NOT NULL ,"
            + Player2BID + " INTEGER NOT NULL ," + DoublesMatchDate + " DATE NOT NULL ,"
            + DoublesSet1Score + " INTEGER NOT NULL, " + DoublesSet2Score + " INTEGER NOT NULL, " + DoublesSet3Score + " INTEGER NOT NULL, "
            + DoublesSet4Score + " INTEGER NOT NULL, " + DoublesSet5Score + " INTEGER NOT NULL, " + DoublesOppSet1Score + " INTEGER NOT NULL, "
            + DoublesOppSet2Score + " INTEGER NOT NULL, " + DoublesOppSet3Score + " INTEGER NOT NULL, " + DoublesOppSet4Score + " INTEGER NOT NULL, "
            + DoublesOppSet5Score + " INTEGER NOT NULL, " + WinPlayerID1 + " INTEGER NOT NULL, " + WinPlayerID2 + " INTEGER NOT NULL, "
            + LossPlayerID1 + " INTEGER NOT NULL, " + LossPlayerID2 + " INTEGER NOT NULL, " + DoublesWins + " INTEGER, " + DoublesLoses + " INTEGER, "
            + DoublesTotalSet + " INTEGER)";

    /**
     * SQL query for Fetching the DoublesInfoTable Table from the Database
     */
    public static final String SELECT_QUERY_FOR_DOUBLES_INFO = "SELECT * FROM " + DoublesInfoTable;

}
