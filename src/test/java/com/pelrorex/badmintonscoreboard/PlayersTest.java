/*
 * Exercises the player list, add, edit and delete screens under Robolectric, checking both what
 * they show and what PlayersDAO then returns. emptyTable clears every player, and so every match,
 * before each test, so a placeholder row and a null getAllPlayer are the empty state. Screens are
 * chained as in the app: a tap records the started intent, which the test reads with
 * Fixtures.started and uses to build the next activity.
 */
package com.pelrorex.badmintonscoreboard;

import static com.pelrorex.badmintonscoreboard.Fixtures.addPlayer;
import static com.pelrorex.badmintonscoreboard.Fixtures.clearPlayers;
import static com.pelrorex.badmintonscoreboard.Fixtures.players;
import static com.pelrorex.badmintonscoreboard.Fixtures.started;
import static com.pelrorex.badmintonscoreboard.Fixtures.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.pelrorex.badmintonscoreboard.DAO.DoublesDAO;
import com.pelrorex.badmintonscoreboard.DAO.SinglesDAO;
import com.pelrorex.badmintonscoreboard.model.Doubles;
import com.pelrorex.badmintonscoreboard.model.Player;
import com.pelrorex.badmintonscoreboard.model.Singles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @Before
    public void emptyTable() {
        clearPlayers();
    }

    private static String row(ListView list, int i) {
        // The adapter item as text: either the upper-cased name or the placeholder.
        return list.getAdapter().getItem(i).toString();
    }

    /**
     * Fills all five fields. Only the name and age vary, and the other three are fixed valid
     * values.
     */
    private static void type(AddPlayerActivity add, String name, String age) {
        ((EditText) add.findViewById(R.id.txtName)).setText(name);
        ((EditText) add.findViewById(R.id.txtAge)).setText(age);
        ((EditText) add.findViewById(R.id.txtYear)).setText("2020");
        ((EditText) add.findViewById(R.id.txtHeight)).setText("170.5");
        ((EditText) add.findViewById(R.id.txtWeight)).setText("60");
    }

    /** Opens the edit screen as a tap on the list's first row does. */
    private static EditPlayerActivity openFirstPlayer() {
        PlayerListActivity list = Robolectric.buildActivity(PlayerListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lvPlayerList);
        // Row 0 must be a real player. Tapping the placeholder starts nothing, and started would
        // then fail.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent edit = started(list, EditPlayerActivity.class);
        return Robolectric.buildActivity(EditPlayerActivity.class, edit).setup().get();
    }

    @Test
    public void listShowsPlaceholderThenUpperCasedNames() {
        PlayerListActivity list = Robolectric.buildActivity(PlayerListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lvPlayerList);
        // An empty table shows one placeholder row. Tapping it starts no screen and leaves the
        // list open.
        assertEquals("No Player Found", row(lv, 0));
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());

        addPlayer("Anna");
        // A new list screen is built so the table is read again after the insert.
        list = Robolectric.buildActivity(PlayerListActivity.class).setup().get();
        lv = list.findViewById(R.id.lvPlayerList);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("ANNA", row(lv, 0));

        list.findViewById(R.id.btnAddNewPlayer).performClick();
        started(list, AddPlayerActivity.class);
        list = Robolectric.buildActivity(PlayerListActivity.class).setup().get();
        list.findViewById(R.id.imgBtnBackPlayerList).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void addToastsFirstEmptyFieldRefusesAgeOver100AndStoresPlayer() {
        AddPlayerActivity add = Robolectric.buildActivity(AddPlayerActivity.class).setup().get();
        Button save = add.findViewById(R.id.btnSavePlayer);
        save.performClick();
        // With every field empty, the name field is reported first and nothing is stored.
        assertEquals("Please, Enter Player Name", ShadowToast.getTextOfLatestToast());
        assertNull(players().getAllPlayer());

        // Age 150 is refused with nothing stored, and the screen stays open.
        type(add, "Anna", "150");
        save.performClick();
        assertNull(players().getAllPlayer());
        assertFalse(add.isFinishing());

        type(add, "Anna", "25");
        save.performClick();
        // Valid input is stored as typed, not upper-cased, and saving opens the list and finishes
        // the add screen.
        Player anna = players().getAllPlayer().get(0);
        assertEquals("Anna", anna.getPlayer_name());
        assertEquals(25, anna.getAge());
        assertEquals(2020, anna.getYear());
        assertEquals(170.5f, anna.getHeight(), 0.001f);
        assertEquals(60f, anna.getWeight(), 0.001f);
        started(add, PlayerListActivity.class);
        assertTrue(add.isFinishing());

        add = Robolectric.buildActivity(AddPlayerActivity.class).setup().get();
        add.findViewById(R.id.imgBtnBackAddNewPlayer).performClick();
        started(add, PlayerListActivity.class);
    }

    @Test
    public void editUnlocksCancelRestoresAndUpdateStores() {
        addPlayer("Anna");
        EditPlayerActivity edit = openFirstPlayer();
        EditText name = edit.findViewById(R.id.txtNameEdit);
        Button update = edit.findViewById(R.id.btnUpdatePlayer);
        assertEquals("Anna", name.getText().toString());
        assertEquals("25", ((EditText) edit.findViewById(R.id.txtAgeEdit)).getText().toString());
        // The edit screen opens locked, with disabled fields and a button reading Edit.
        assertFalse(name.isEnabled());
        assertEquals("Edit", update.getText().toString());

        // The first tap unlocks the fields and relabels the button Update. Cancel restores the
        // stored values and locks them again.
        update.performClick();
        assertTrue(name.isEnabled());
        assertEquals("Update", update.getText().toString());
        name.setText("Annie");
        edit.findViewById(R.id.btnCancelPlayer).performClick();
        assertEquals("Anna", name.getText().toString());
        assertFalse(name.isEnabled());
        assertEquals("Edit", update.getText().toString());

        update.performClick();
        name.setText("Bella");
        // The second tap stores the change, which the list shows upper-cased.
        update.performClick();
        assertEquals("Player Information Updated successfully", ShadowToast.getTextOfLatestToast());
        started(edit, PlayerListActivity.class);
        PlayerListActivity list = Robolectric.buildActivity(PlayerListActivity.class).setup().get();
        assertEquals("BELLA", row(list.findViewById(R.id.lvPlayerList), 0));

        edit = openFirstPlayer();
        update = edit.findViewById(R.id.btnUpdatePlayer);
        update.performClick();
        ((EditText) edit.findViewById(R.id.txtAgeEdit)).setText("150");
        // Age 150 is refused on update as well: the screen stays open and the stored age stays 25.
        update.performClick();
        assertFalse(edit.isFinishing());
        assertEquals(25, players().getAllPlayer().get(0).getAge());
        edit.findViewById(R.id.imgBtnBackDoubleEditPlayer).performClick();
        started(edit, PlayerListActivity.class);
    }

    @Test
    public void deleteAfterYesRemovesPlayerAndTheirMatches() {
        int anna = addPlayer("Anna");
        int ben = addPlayer("Ben");
        int cara = addPlayer("Cara");
        // Anna is the singles opponent and the doubles B2 player, and she is in row 0.
        int dan = addPlayer("Dan");
        Singles single = new Singles();
        single.setSinglePlayerID(ben);
        single.setOppSinglePlayerID(anna);
        single.setMatchDate("01/02/2026");
        SinglesDAO.getInstance(RuntimeEnvironment.getApplication()).saveSinglesMatch(single);
        Doubles dbl = new Doubles();
        dbl.setPlayerID1(ben);
        dbl.setPlayerID2(cara);
        dbl.setOppPlayerID1(dan);
        dbl.setOppPlayerID2(anna);
        dbl.setMatchDateD("01/02/2026");
        DoublesDAO.getInstance(RuntimeEnvironment.getApplication()).saveDoublesMatch(dbl);

        EditPlayerActivity edit = openFirstPlayer();
        edit.findViewById(R.id.btnDeletePlayer).performClick();
        yes();

        started(edit, PlayerListActivity.class);
        assertEquals(3, players().getAllPlayer().size());
        // After Yes, only Anna is gone, and both of her matches vanish even when queried through
        // Ben.
        assertNull(players().getPlayerName(anna));
        assertEquals("No Respective Record Found",
                SinglesDAO.getInstance(RuntimeEnvironment.getApplication()).getAllMatchsDateOfPlayer(ben).get(0));
        assertEquals("No Respective Record Found",
                DoublesDAO.getInstance(RuntimeEnvironment.getApplication()).getAllMatchsDate(ben, 0, 0, 0).get(0));
    }
}
