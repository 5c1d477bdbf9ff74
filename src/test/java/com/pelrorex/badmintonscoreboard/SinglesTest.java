/*
 * Drives the singles screens and SinglesDAO under Robolectric: the menu, picking two players,
 * scoring and saving, statistics by player, date and page, per-side DAO queries, and the table
 * dump. Before each test, annaAndBen empties the shared database and adds two players. Their ids
 * come from the table, so spinner texts are built from them. Matches come either from the screens
 * or from store.
 */
package com.pelrorex.badmintonscoreboard;

import static com.pelrorex.badmintonscoreboard.Fixtures.addPlayer;
import static com.pelrorex.badmintonscoreboard.Fixtures.clearPlayers;
import static com.pelrorex.badmintonscoreboard.Fixtures.message;
import static com.pelrorex.badmintonscoreboard.Fixtures.printedBy;
import static com.pelrorex.badmintonscoreboard.Fixtures.select;
import static com.pelrorex.badmintonscoreboard.Fixtures.started;
import static com.pelrorex.badmintonscoreboard.Fixtures.text;
import static com.pelrorex.badmintonscoreboard.Fixtures.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.pelrorex.badmintonscoreboard.DAO.SinglesDAO;
import com.pelrorex.badmintonscoreboard.model.Singles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SinglesTest {

    /**
     * Player/opponent pairs per set: 21–15, 18–21 and 21–19, then two 0–0 sets. The player wins
     * two sets to one over three sets played.
     */
    private static final String[] WON_2_1 = {"21", "15", "18", "21", "21", "19", "0", "0", "0", "0"};
    /**
     * One set each and the rest 0–0, so there is no winner.
     */
    private static final String[] DRAWN = {"21", "15", "15", "21", "0", "0", "0", "0", "0", "0"};
    /**
     * Rows are sets 1 to 5, column 0 is the player's field and column 1 the opponent's.
     */
    private static final int[][] SCORE_IDS = {
            {R.id.txtSet1Score, R.id.txtSet1ScoreOpp}, {R.id.txtSet2Score, R.id.txtSet2ScoreOpp},
            {R.id.txtSet3Score, R.id.txtSet3ScoreOpp}, {R.id.txtSet4Score, R.id.txtSet4ScoreOpp},
            {R.id.txtSet5Score, R.id.txtSet5ScoreOpp}};

    private int anna, ben;

    @Before
    public void annaAndBen() {
        clearPlayers();
        anna = addPlayer("Anna");
        ben = addPlayer("Ben");
    }

    private static SinglesDAO singles() {
        return SinglesDAO.getInstance(RuntimeEnvironment.getApplication());
    }

    private SingleMatchDayActivity matchDay() {
        // The names and ids the day screen reads from its extras, so a match can be scored without
        // the pickers.
        Intent day = new Intent(RuntimeEnvironment.getApplication(), SingleMatchDayActivity.class)
                .putExtra("Player1", "ANNA").putExtra("Player2", "BEN")
                .putExtra("Player1_ID", anna).putExtra("Player2_ID", ben);
        return Robolectric.buildActivity(SingleMatchDayActivity.class, day).setup().get();
    }

    private static void score(SingleMatchDayActivity day, String[] scores) {
        // Expects ten strings, with "0" for unplayed sets because blank fields are refused.
        for (int i = 0; i < 5; i++) {
            ((EditText) day.findViewById(SCORE_IDS[i][0])).setText(scores[2 * i]);
            ((EditText) day.findViewById(SCORE_IDS[i][1])).setText(scores[2 * i + 1]);
        }
        day.findViewById(R.id.btnSaveMatchSingle).performClick();
    }

    private void store(String date, int player, int opponent) {
        // Saves a one-set 21–10 win for player over opponent directly, with win 1 and total sets
        // 1. Loss is left unset.
        Singles s = new Singles();
        s.setMatchDate(date);
        s.setSinglePlayerID(player);
        s.setOppSinglePlayerID(opponent);
        s.setSet1Score(21);
        s.setOppSet1Score(10);
        s.setWinPlayerID(player);
        s.setLosePlayerID(opponent);
        s.setWin(1);
        s.setTotalset(1);
        singles().saveSinglesMatch(s);
    }

    @Test
    public void menuOpensEachScreenAndGoesBackHome() {
        // buttons[i] must open targets[i]. A fresh menu is built per tap because started consumes
        // the intent.
        int[] buttons = {R.id.btnNewMatch, R.id.btnStatistics, R.id.btnPlayer, R.id.imgBtnBackSinglePlayer};
        Class<?>[] targets = {SingleMatchActivity.class, StastisticsActivity.class, PlayerListActivity.class, SecondActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            SinglePlayerActivity menu = Robolectric.buildActivity(SinglePlayerActivity.class).setup().get();
            menu.findViewById(buttons[i]).performClick();
            started(menu, targets[i]);
        }
        SinglePlayerActivity menu = Robolectric.buildActivity(SinglePlayerActivity.class).setup().get();
        menu.onBackPressed();
        started(menu, SecondActivity.class);
    }

    @Test
    public void newMatchIsConfirmedScoredAndSaved() {
        SingleMatchActivity match = Robolectric.buildActivity(SingleMatchActivity.class).setup().get();
        Spinner first = match.findViewById(R.id.spinnerPlayer1);
        Spinner second = match.findViewById(R.id.spinnerPlayer2);
        // Position 0 of each spinner is a prompt, and the players follow as "[id] NAME".
        assertEquals("Select Player I", first.getItemAtPosition(0));
        assertEquals("[" + anna + "] ANNA", first.getItemAtPosition(1));
        assertEquals("[" + ben + "] BEN", first.getItemAtPosition(2));
        assertEquals("Select Player II", second.getItemAtPosition(0));

        // With nothing chosen, the toast names Player I. Choosing the same player twice gives the
        // different-player toast.
        match.findViewById(R.id.btnStartMatch).performClick();
        assertEquals("Please,Select Player I", ShadowToast.getTextOfLatestToast());
        select(first, "[" + anna + "] ANNA");
        select(second, "[" + anna + "] ANNA");
        match.findViewById(R.id.btnStartMatch).performClick();
        assertEquals("Please, Select Two Different Player", ShadowToast.getTextOfLatestToast());
        select(second, "[" + ben + "] BEN");
        match.findViewById(R.id.btnStartMatch).performClick();
        assertTrue(message().startsWith("ANNA\nVs\nBEN"));
        yes();
        Intent dayIntent = started(match, SingleMatchDayActivity.class);

        SingleMatchDayActivity day = Robolectric.buildActivity(SingleMatchDayActivity.class, dayIntent).setup().get();
        // dd/MM/yyyy with an English locale: the text shown and stored, and the key for the lookup
        // below.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        assertEquals("ANNA", text(day, R.id.tvPlayer));
        assertEquals("BEN", text(day, R.id.tvOpponent));
        assertEquals(today, text(day, R.id.tvDate));
        day.findViewById(R.id.btnSaveMatchSingle).performClick();
        assertEquals("Can't left blank any score fields, If you don't have score Please, set Zero",
                ShadowToast.getTextOfLatestToast());

        score(day, WON_2_1);
        // The dialog gives the date, the three sets played, each player's sets with the winner
        // first, and the winner's name.
        assertEquals("Date :" + today + "\nTotal Set Played: 3\nANNA [2] Set\nBEN [1] Set\nWinnig Player Name: ANNA", message());
        yes();
        assertEquals("Match Information Submitted Succesfully", message());
        yes();
        started(day, SinglePlayerActivity.class);

        // Found by today's date and both ids. The opponent's set-3 score of 19 comes from WON_2_1.
        Singles saved = singles().getAllSinglesMatch(today, anna, ben).get(0);
        assertEquals(anna, saved.getWinPlayerID());
        assertEquals(ben, saved.getLosePlayerID());
        assertEquals(2, saved.getWin());
        assertEquals(1, saved.getLoss());
        assertEquals(3, saved.getTotalset());
        assertEquals(19, saved.getOppSet3Score());
    }

    @Test
    public void setsGoToTheHigherScoreAndADrawCannotBeSaved() {
        SingleMatchDayActivity day = matchDay();
        // A draw hides the Yes button, so nothing is stored and Anna's date list holds only the
        // placeholder.
        score(day, DRAWN);
        assertEquals("Your match don't have any Win / Loss Results, Please Make sure some result then you can save your match", message());
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals("No Respective Record Found", singles().getAllMatchsDateOfPlayer(anna).get(0));

        // The reversed scores give the opponent a 2–1 win, and BEN is listed first as the winner.
        score(day, new String[] {"15", "21", "21", "18", "10", "21", "0", "0", "0", "0"});
        assertTrue(message().contains("BEN [2] Set\nANNA [1] Set\nWinnig Player Name: BEN"));

        clearPlayers();
        // With no players left, opening the match screen shows a toast.
        Robolectric.buildActivity(SingleMatchActivity.class).setup();
        assertEquals("No Player in the List, Please Add Player first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statisticsListDatesAndPageThroughMatches() {
        StastisticsActivity stats = Robolectric.buildActivity(StastisticsActivity.class).setup().get();
        // Show needs at least one player and refuses the same player on both sides.
        stats.findViewById(R.id.btnShowStatistics).performClick();
        assertEquals("Please, Select at least one Player", ShadowToast.getTextOfLatestToast());
        select((Spinner) stats.findViewById(R.id.spinnerPlayer1Statistic), "[" + anna + "] ANNA");
        select((Spinner) stats.findViewById(R.id.spinnerPlayer2Statistic), "[" + anna + "] ANNA");
        stats.findViewById(R.id.btnShowStatistics).performClick();
        assertEquals("Please, Select Two Different Player or One Player", ShadowToast.getTextOfLatestToast());

        store("01/03/2026", anna, ben);
        store("01/03/2026", anna, ben);
        // Resetting Player II to its prompt leaves only Anna chosen, and her two matches share one
        // date, so one row is listed.
        select((Spinner) stats.findViewById(R.id.spinnerPlayer2Statistic), "Select Player II");
        stats.findViewById(R.id.btnShowStatistics).performClick();
        SingleStatisticDateActivity dates = Robolectric.buildActivity(SingleStatisticDateActivity.class,
                started(stats, SingleStatisticDateActivity.class)).setup().get();
        ListView list = dates.findViewById(R.id.lvMatchDateList);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        SingleMatchShowAllActivity show = Robolectric.buildActivity(SingleMatchShowAllActivity.class,
                started(dates, SingleMatchShowAllActivity.class)).setup().get();
        assertEquals("Single Player Match : 1", text(show, R.id.tvHeadingSingleMatchShowAll));
        assertEquals("01/03/2026", text(show, R.id.tvShowAllDate));
        assertEquals("ANNA", text(show, R.id.tvShowAllPlayerName));
        assertEquals("BEN", text(show, R.id.tvShowAllOppPlayer));
        assertEquals("21", text(show, R.id.tvShowAllScore1));
        assertEquals("10", text(show, R.id.tvShowAllOppScore1));
        assertEquals("Winning Player : ANNA", text(show, R.id.tvShowAllWinPlayerName));
        assertEquals("ANNA's [Winner] Sets : 1", text(show, R.id.tvShowAllWin));
        assertEquals("BEN's [Loser] Sets : 0", text(show, R.id.tvShowAllLoseName));
        assertEquals("Total Set Played : 1", text(show, R.id.tvShowAllTotalSet));
        // Next and Previous step through the date's two matches, and past either end they show a
        // toast and keep the page.
        show.findViewById(R.id.btnShowAllNext).performClick();
        assertEquals("Single Player Match : 2", text(show, R.id.tvHeadingSingleMatchShowAll));
        show.findViewById(R.id.btnShowAllNext).performClick();
        assertEquals("No Next Records", ShadowToast.getTextOfLatestToast());
        show.findViewById(R.id.btnShowAllPrevious).performClick();
        assertEquals("Single Player Match : 1", text(show, R.id.tvHeadingSingleMatchShowAll));
        show.findViewById(R.id.btnShowAllPrevious).performClick();
        assertEquals("No Previous Records", ShadowToast.getTextOfLatestToast());

        dates.findViewById(R.id.imgBtnBackSingleDateWiseList).performClick();
        started(dates, StastisticsActivity.class);
    }

    @Test
    public void dateListsFollowTheChosenSidesWithAPlaceholderWhenEmpty() {
        int cara = addPlayer("Cara");
        // Anna plays Ben on the first date, Cara plays Ben on the second, and Anna plays Cara on
        // the third. Anna as player gives the first and third dates, Ben as opponent the first and
        // second, and the pair together only the first.
        store("01/03/2026", anna, ben);
        store("02/03/2026", cara, ben);
        store("03/03/2026", anna, cara);
        assertEquals(List.of("01/03/2026", "03/03/2026"), singles().getAllMatchsDateOfPlayer(anna));
        assertEquals(List.of("01/03/2026", "02/03/2026"), singles().getAllMatchsDateOfOppPlayer(ben));
        assertEquals(List.of("01/03/2026"), singles().getAllMatchsDate(anna, ben));
        assertEquals(1, singles().getAllSinglesMatchOpp("02/03/2026", ben).size());
        // Anna is not the player side on the second date, so the result is null rather than an
        // empty list.
        assertNull(singles().getAllSinglesMatch("02/03/2026", anna));

        StastisticsActivity stats = Robolectric.buildActivity(StastisticsActivity.class).setup().get();
        // Ben as player against Anna matches nothing, because every store put Anna first. Only the
        // placeholder is listed, and tapping it shows a toast.
        select((Spinner) stats.findViewById(R.id.spinnerPlayer1Statistic), "[" + ben + "] BEN");
        select((Spinner) stats.findViewById(R.id.spinnerPlayer2Statistic), "[" + anna + "] ANNA");
        stats.findViewById(R.id.btnShowStatistics).performClick();
        SingleStatisticDateActivity dates = Robolectric.buildActivity(SingleStatisticDateActivity.class,
                started(stats, SingleStatisticDateActivity.class)).setup().get();
        ListView list = dates.findViewById(R.id.lvMatchDateList);
        assertEquals("No Respective Record Found", list.getAdapter().getItem(0));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("Go back and Add Match Statistics", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showTablePrintsTheStoredRows() {
        store("01/03/2026", anna, ben);
        // The row shows the player and opponent ids and the date, followed by the stored scores
        // and counts in column order.
        assertTrue(printedBy(() -> singles().showTable()).contains(" || " + anna + " || " + ben + " || 01/03/2026 || 21 || 0 || 0 || 0 || 0 || 1 || 0"));
    }
}
