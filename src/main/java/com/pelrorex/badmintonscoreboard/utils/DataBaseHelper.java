package com.pelrorex.badmintonscoreboard.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * This class creates a singleton Database Instance that used for reading and writing to the database
 */
public class DataBaseHelper {
    private static final String TAG = DataBaseHelper.class.getSimpleName();
    private static DataBaseHelper mDataBaseHelper = null;
    private SQLLiteHelper mSQLHelper;
    public static final String STATS_DATABASE = "BadmintonScoreboardDB";
    public static final int MYDATABASE_VERSION = 1;
    private SQLiteDatabase mSQLDatabase;
    private static Context mContext = null;
    private SqlQueryManager sqlquerymanger;


    public DataBaseHelper() {
        sqlquerymanger = SqlQueryManager.getInstance();
    }

    /**
     * The instance is created lazily, and this check is not synchronized. Each call replaces the
     * shared context, so the most recent caller's context is the one used when a database is next
     * opened.
     */
    public static DataBaseHelper getInstance(Context ctx) {
        if (mDataBaseHelper == null)
            mDataBaseHelper = new DataBaseHelper();
        mContext = ctx;
        return mDataBaseHelper;
    }

    /**
     * Open the Database in Readable Mode
     */
    public void openReadOnlyDB() {
        // A new helper is built on every open, replacing any earlier one without closing it first.
        // Callers should pair each open with closeDB.
        mSQLHelper = new SQLLiteHelper(mContext,
                STATS_DATABASE, null, MYDATABASE_VERSION);
        if (mSQLHelper != null) {
            try {
                // On failure the exception is logged and thrown on to the caller, which would
                // otherwise go on with a null or an earlier, closed mSQLDatabase.
                mSQLDatabase = mSQLHelper.getReadableDatabase();
            } catch (Exception e) {
                Log.e(TAG, "Unable to OpenDB for Reading!!");
                e.printStackTrace();
                throw e;
            }
        } else
            Log.d(TAG, "SQL Helper Instance Is NULL!!");
    }

    /**
     * Open the Database in Readable / Writable Mode
     */
    public void openReadWriteDB() {
        mSQLHelper = new SQLLiteHelper(mContext,
                STATS_DATABASE, null, MYDATABASE_VERSION);
        if (mSQLHelper != null) {
            try {
                // If opening fails, the error is logged and thrown on, so no write goes to a null
                // or stale handle.
                mSQLDatabase = mSQLHelper.getWritableDatabase();
            } catch (Exception e) {
                Log.e(TAG, "Unable to OpenDB for Writing!!");
                e.printStackTrace();
                throw e;
            }
        } else
            Log.d(TAG, "SQL Helper Instance Is NULL!!");
    }

    /**
     * Helper method to get the current database instance
     *
     * @return returns the SQL Database Instance
     */
    public SQLiteDatabase getDB() {
        // This may be null if no open call has succeeded yet.
        return mSQLDatabase;
    }

    /**
     * This method should be called whenever the DB Instance in the application is no more needed
     */
    public void closeDB() {
        // This requires an earlier open call. If none has run, or the open failed on the first
        // attempt, mSQLDatabase or mSQLHelper is null and this throws.
        if (mSQLDatabase.isOpen())
            mSQLDatabase.close();
        mSQLHelper.close();
    }

    /**
     * This is an inner class rather than a static one, because onCreate uses the outer instance's
     * query manager.
     */
    public class SQLLiteHelper extends SQLiteOpenHelper {

        public SQLLiteHelper(Context context, String db_name,
                             SQLiteDatabase.CursorFactory factory, int db_version) {
            super(context, db_name, factory, db_version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.d(TAG, "SQLLiteHelper - onCreate");
            // Table 1 for Player Information
            Log.d(TAG, "Creating table - players");
            // These creates run only when the database file does not exist yet. The players table
            // is created first, then singles, then doubles.
            db.execSQL(sqlquerymanger.getPlayerInfoCreateTableQuery());

            // Table 2 for Singles Information
            Log.d(TAG, "Creating table - singles");
            db.execSQL(sqlquerymanger.getSinglesInfoCreateTableQuery());

            // Table 3 for Doubles Information
            Log.d(TAG, "Creating table - doubles");
            db.execSQL(sqlquerymanger.getDoublesInfoCreateTableQuery());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.d(TAG, "SQLLiteHelper - onUpgrade");
            // Every table that onCreate creates is dropped first, so that recreating it succeeds.
            dropTables(db, SqlQueryConstants.PlayerInfoTable, SqlQueryConstants.SinglesInfoTable,
                    SqlQueryConstants.DoublesInfoTable);
            // Recreate tables
            onCreate(db);
        }

        /**
         * A utility method built to drop multiple tables from the database
         */
        private void dropTables(SQLiteDatabase db, String... tables) {

            for (int i = 0; i < tables.length; i++) {
                // Each name becomes "DROP TABLE IF EXISTS <name>", so a table that is not there is
                // skipped without error. Names are concatenated into the SQL directly and must be
                // trusted constants.
                StringBuilder sDropQuery = new StringBuilder();
                sDropQuery.append("DROP TABLE IF EXISTS ");
                sDropQuery.append(tables[i]);
                db.execSQL(sDropQuery.toString());
            }

        }
    }
}
