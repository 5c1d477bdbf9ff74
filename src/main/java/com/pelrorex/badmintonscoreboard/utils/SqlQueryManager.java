package com.pelrorex.badmintonscoreboard.utils;

/**
 * This manager class is a singleton class to hold the SQL query strings to create the tables etc
 */
public class SqlQueryManager {

    /**
     * The instance is created eagerly when the class loads, so getInstance is thread-safe without
     * locking.
     */
    private static final SqlQueryManager mSqlQueryManager = new SqlQueryManager();

    private SqlQueryManager() {

    }

    /**
     * The query manager only returns constants and holds no state, so sharing one instance has no
     * side effects.
     */
    public static SqlQueryManager getInstance() {
        return mSqlQueryManager;
    }

    /**
     * Create query to create the Player Information Table in the Database
     */
    public String getPlayerInfoCreateTableQuery() {
        return SqlQueryConstants.CREATE_TABLE_FOR_PLAYER_INFO;
    }

    /**
     * Every select query returns the whole table with "SELECT *", with no filter or ordering, so
     * row order is whatever SQLite returns.
     */
    public String getPlayerInfoSelectQuery() {
        return SqlQueryConstants.SELECT_QUERY_FOR_PLAYER_INFO;
    }

    /**
     * Create query to create the Singles Information Table in the Database
     */
    public String getSinglesInfoCreateTableQuery() {
        return SqlQueryConstants.CREATE_TABLE_FOR_SINGLES_INFO;
    }

    /**
     * Create query to retrieve the Singles Information Table in the Database
     */
    public String getSinglesInfoSelectQuery() {
        return SqlQueryConstants.SELECT_QUERY_FOR_SINGLES_INFO;
    }


    /**
     * SQL query for creating the DoublesInfoTable Table in the Database
     */
    public String getDoublesInfoCreateTableQuery() {
        return SqlQueryConstants.CREATE_TABLE_FOR_DOUBLES_INFO;
    }

    /**
     * SQL query for Fetching the DoublesInfoTable Table from the Database
     */
    public String getDoublesInfoSelectQuery() {
        return SqlQueryConstants.SELECT_QUERY_FOR_DOUBLES_INFO;
    }

}
