package com.pelrorex.badmintonscoreboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelrorex.badmintonscoreboard.DAO.DoublesDAO;
import com.pelrorex.badmintonscoreboard.DAO.PlayersDAO;
import com.pelrorex.badmintonscoreboard.DAO.SinglesDAO;
import com.pelrorex.badmintonscoreboard.model.Player;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Test data through the app's own DAO; the database is shared by every test in the JVM. */
final class Fixtures {

    private Fixtures() {
    }

    /**
     * Each DAO's first getInstance hands its context to the shared helper, whose database is that
     * context's: all three are bound together so that every test keeps one database.
     */
    static PlayersDAO players() {
        SinglesDAO.getInstance(RuntimeEnvironment.getApplication());
        DoublesDAO.getInstance(RuntimeEnvironment.getApplication());
        return PlayersDAO.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Deletes every player, and with them every match. */
    static void clearPlayers() {
        // getAllPlayer gives null, not an empty list, when the table is empty. The list is fetched
        // before any delete.
        if (players().getAllPlayer() != null)
            for (Player p : players().getAllPlayer())
                players().deletePlayer(p.getPlayer_id());
    }

    /** Stores a player and returns the id that the table gave it. */
    static int addPlayer(String name) {
        Player p = new Player();
        p.setPlayer_name(name);
        // The tests rely on these values, for example the edit screen showing age "25".
        p.setAge(25);
        p.setYear(2020);
        p.setHeight(170.5f);
        p.setWeight(60f);
        players().addNewPlayer(p);
        // The table assigns the id, so it is read back by name. If the name is repeated, the
        // highest id wins, and 0 means no match was found.
        int id = 0;
        for (Player stored : players().getAllPlayer())
            if (stored.getPlayer_name().equals(name))
                id = Math.max(id, stored.getPlayer_id());
        return id;
    }

    /** The next activity that was started, checked against the expected class. */
    static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity consumes the intent, so a second call sees the next one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps Yes on the dialog that is showing. */
    static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work the click posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the dialog that is showing. */
    static String message() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** What the action prints to standard output. */
    static String printedBy(Runnable action) {
        // Restored in finally, so a failing action does not leave standard output redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Picks the spinner entry that holds the text, as a user would. */
    static void select(Spinner spinner, String text) {
        // There is no break, so if the text appears twice the last match is selected. If it is
        // absent, the assert below fails.
        for (int i = 0; i < spinner.getCount(); i++)
            if (spinner.getItemAtPosition(i).toString().equals(text))
                spinner.setSelection(i);
        // Selection listeners run through the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, spinner.getSelectedItem().toString());
    }
}
