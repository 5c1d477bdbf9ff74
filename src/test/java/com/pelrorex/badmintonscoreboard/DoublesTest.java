/*
 * Drives the doubles screens and DoublesDAO under Robolectric: the menu, picking and scoring a
 * match, statistics by player slot, date and page, the slot-based DAO queries, the table upgrade
 * and the table dump. Before each test, fourPlayers empties the shared database and adds four
 * players. Their ids come from the table, so expected texts are built from those fields. Matches
 * come either from the screens or from store, and each next screen is built from the intent its
 * predecessor started.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.pelrorex.badmintonscoreboard.DAO.DoublesDAO;
import com.pelrorex.badmintonscoreboard.model.Doubles;
import com.pelrorex.badmintonscoreboard.utils.DataBaseHelper;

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
public class DoublesTest {

    /**
     * Rows are sets 1 to 5, column 0 is team A's field and column 1 team B's, so score writes
     * scores[2 * i] and scores[2 * i + 1] as set i + 1.
     */
    private static final int[][] SCORE_IDS = {
            {R.id.txtSet1ScoreD, R.id.txtSet1ScoreOppD}, {R.id.txtSet2ScoreD, R.id.txtSet2ScoreOppD},
            {R.id.txtSet3ScoreD, R.id.txtSet3ScoreOppD}, {R.id.txtSet4ScoreD, R.id.txtSet4ScoreOppD},
            {R.id.txtSet5ScoreD, R.id.txtSet5ScoreOppD}};

    /**
     * Ids the players table assigned. DAO queries below take one id per slot in the order A1, A2,
     * B1, B2, and the tests pass 0 for the slots they leave open.
     */
    private int anna, ben, cara, dan;

    @Before
    public void fourPlayers() {
        // Deleting every player also removes every match, so each test starts from empty tables
        // although all tests share one database.
        clearPlayers();
        anna = addPlayer("Anna");
        ben = addPlayer("Ben");
        cara = addPlayer("Cara");
        dan = addPlayer("Dan");
    }

    private static DoublesDAO doubles() {
        return DoublesDAO.getInstance(RuntimeEnvironment.getApplication());
    }

    private static String entry(int id, String name) {
        // Rebuilds a player spinner entry, "[id] NAME". Callers pass the name upper-cased because
        // the spinners list players that way.
        return "[" + id + "] " + name;
    }

    private static void score(DoubleMatchDayActivity day, String... scores) {
        // Expects exactly ten strings, two per set. Unplayed sets must be "0" because the day
        // screen refuses blank fields.
        for (int i = 0; i < 5; i++) {
            ((EditText) day.findViewById(SCORE_IDS[i][0])).setText(scores[2 * i]);
            ((EditText) day.findViewById(SCORE_IDS[i][1])).setText(scores[2 * i + 1]);
        }
        day.findViewById(R.id.btnSaveMatchDouble).performClick();
    }

    private void store(String date, int p1A, int p2A, int p1B, int p2B) {
        // Saves a finished match through the DAO with no screen involved. Team A takes the only
        // set 21–10, so A's players are the winners and B's the losers, with win 1 and total sets
        // 1. Loss is left unset.
        Doubles d = new Doubles();
        d.setMatchDateD(date);
        d.setPlayerID1(p1A);
        d.setPlayerID2(p2A);
        d.setOppPlayerID1(p1B);
        d.setOppPlayerID2(p2B);
        d.setSet1Score(21);
        d.setOppSet1Score(10);
        d.setWinPlayerID1(p1A);
        d.setWinPlayerID2(p2A);
        d.setLosePlayerID1(p1B);
        d.setLosePlayerID2(p2B);
        d.setWin(1);
        d.setTotalset(1);
        doubles().saveDoublesMatch(d);
    }

    private DoubleStatisticsDateActivity datesFor(int spinner, String choice) {
        // Chooses one player in the given slot and leaves the other three unset, taps Show, and
        // then builds the date list from the intent that the tap started.
        DoubleStatisticsActivity stats = Robolectric.buildActivity(DoubleStatisticsActivity.class).setup().get();
        select((Spinner) stats.findViewById(spinner), choice);
        stats.findViewById(R.id.btnShowStatisticsDouble).performClick();
        return Robolectric.buildActivity(DoubleStatisticsDateActivity.class,
                started(stats, DoubleStatisticsDateActivity.class)).setup().get();
    }

    @Test
    public void menuOpensEachScreenAndGoesBackHome() {
        int[] buttons = {R.id.btnNewMatchDouble, R.id.btnStatisticsDouble, R.id.btnPlayerDouble, R.id.imgBtnBackDoublePlayer};
        Class<?>[] targets = {DoubleMatchActivity.class, DoubleStatisticsActivity.class, PlayerListActivity.class, SecondActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            DoublePlayerActivity menu = Robolectric.buildActivity(DoublePlayerActivity.class).setup().get();
            menu.findViewById(buttons[i]).performClick();
            started(menu, targets[i]);
        }
        DoublePlayerActivity menu = Robolectric.buildActivity(DoublePlayerActivity.class).setup().get();
        menu.onBackPressed();
        started(menu, SecondActivity.class);
    }

    @Test
    public void newMatchNeedsFourDifferentPlayersAndIsSaved() {
        DoubleMatchActivity match = Robolectric.buildActivity(DoubleMatchActivity.class).setup().get();
        int[] slots = {R.id.spinnerPlayer1A, R.id.spinnerPlayer2A, R.id.spinnerPlayer3B, R.id.spinnerPlayer4B};
        String[] picks = {entry(anna, "ANNA"), entry(ben, "BEN"), entry(cara, "CARA"), entry(dan, "DAN")};
        String[] unset = {"Please,Select Player I for Team A", "Please, Select Player II for Team A",
                "Please,Select Player I for Team B", "Please, Select Player II for Team B"};
        for (int i = 0; i < 4; i++) {
            match.findViewById(R.id.btnStartMatchDouble).performClick();
            assertEquals(unset[i], ShadowToast.getTextOfLatestToast());
            select((Spinner) match.findViewById(slots[i]), i == 3 ? picks[1] : picks[i]);
        }
        match.findViewById(R.id.btnStartMatchDouble).performClick();
        assertEquals("Can't Select Same Player", ShadowToast.getTextOfLatestToast());
        select((Spinner) match.findViewById(R.id.spinnerPlayer4B), picks[3]);
        match.findViewById(R.id.btnStartMatchDouble).performClick();
        assertTrue(message().startsWith("ANNA and BEN\nVs\nCARA and DAN"));
        yes();

        DoubleMatchDayActivity day = Robolectric.buildActivity(DoubleMatchDayActivity.class,
                started(match, DoubleMatchDayActivity.class)).setup().get();
        // Today in dd/MM/yyyy with an English locale: the text the day screen shows and the text
        // the match is stored under, so the lookup below finds it.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        // Each team's first player is shown with a trailing comma.
        assertEquals("ANNA,", text(day, R.id.tvPlayer1D));
        assertEquals("BEN", text(day, R.id.tvPlayer2D));
        assertEquals("CARA,", text(day, R.id.tvOpponent1D));
        assertEquals("DAN", text(day, R.id.tvOpponent2D));
        assertEquals(today, text(day, R.id.tvDateD));
        day.findViewById(R.id.btnSaveMatchDouble).performClick();
        assertEquals("Can't left blank any score fields, If you don't have score Please, set Zero",
                ShadowToast.getTextOfLatestToast());

        // Set 1 goes to A 21–15, set 2 to B 18–21 and set 3 to A 21–19. The 0–0 sets count for no
        // one, giving three sets played, two for A and one for B.
        score(day, "21", "15", "18", "21", "21", "19", "0", "0", "0", "0");
        assertEquals("Match Results", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(message().contains("Total Set Played: 3\nANNA and BEN [2] Set\nCARA and DAN [1] Set"));
        // The first Yes saves. The second dismisses the success message, after which the doubles
        // menu opens.
        yes();
        assertEquals("Match Information Submitted Succesfully", message());
        yes();
        started(day, DoublePlayerActivity.class);

        // Today's matches with Anna in A1. Win 2 and loss 1 are team A's sets won and lost, as
        // traced above.
        Doubles saved = doubles().getAllDoublesMatch(today, anna, 0, 0, 0).get(0);
        assertEquals(ben, saved.getPlayerID2());
        assertEquals(dan, saved.getOppPlayerID2());
        assertEquals(anna, saved.getWinPlayerID1());
        assertEquals(dan, saved.getLosePlayerID2());
        assertEquals(2, saved.getWin());
        assertEquals(1, saved.getLoss());
        assertEquals(3, saved.getTotalset());
    }

    @Test
    public void teamBCanWinAndADrawAfterwardsCannotBeSaved() {
        // The extras the day screen reads: four names and four ids keyed by slot, so scoring needs
        // no player pickers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoubleMatchDayActivity.class)
                .putExtra("Player1", "ANNA").putExtra("Player2", "BEN")
                .putExtra("Player3", "CARA").putExtra("Player4", "DAN")
                .putExtra("Player1A_ID", anna).putExtra("Player2A_ID", ben)
                .putExtra("Player1B_ID", cara).putExtra("Player2B_ID", dan);
        DoubleMatchDayActivity day = Robolectric.buildActivity(DoubleMatchDayActivity.class, intent).setup().get();
        // B wins set 1 (21 to 15) and set 3 (21 to 10), and A wins set 2 (21 to 18). The dialog
        // lists the winning team first.
        score(day, "15", "21", "21", "18", "10", "21", "0", "0", "0", "0");
        assertTrue(message().contains("CARA and DAN [2] Set\nANNA and BEN [1] Set"));

        // With one set each and the rest 0–0 there is no winner, and the dialog hides its Yes
        // button. The earlier B win was never confirmed, so nothing is stored for Anna.
        score(day, "21", "15", "15", "21", "0", "0", "0", "0", "0", "0");
        assertEquals("Your match don't have any Win / Loss Results, Please Make sure some result then you can save your match", message());
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals("No Respective Record Found", doubles().getAllMatchsDate(anna, 0, 0, 0).get(0));
    }

    @Test
    public void statisticsShowOnlyTheChosenDatesMatchesAndPage() {
        DoubleStatisticsActivity stats = Robolectric.buildActivity(DoubleStatisticsActivity.class).setup().get();
        stats.findViewById(R.id.btnShowStatisticsDouble).performClick();
        assertEquals("Please,Select Player at least one Player", ShadowToast.getTextOfLatestToast());

        // Ben holds A2 in both first-date matches and in the second-date match, but B1 on the
        // third date. The A2 query therefore lists the first date once and the second date, and
        // leaves out the third.
        store("01/03/2026", anna, ben, cara, dan);
        store("01/03/2026", anna, ben, cara, dan);
        store("02/03/2026", cara, ben, anna, dan);
        store("03/03/2026", anna, cara, ben, dan);
        DoubleStatisticsDateActivity dates = datesFor(R.id.spinnerPlayer2StatisticA, entry(ben, "BEN"));
        ListView list = dates.findViewById(R.id.lvMatchDateListDouble);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("01/03/2026", list.getAdapter().getItem(0));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        DoubleMatchShowAllActivity show = Robolectric.buildActivity(DoubleMatchShowAllActivity.class,
                started(dates, DoubleMatchShowAllActivity.class)).setup().get();
        // A store match: team A won the only set 21–10, so A has one set, B has none, and one set
        // was played.
        assertEquals("Double Player Match : 1", text(show, R.id.tvHeadingDoubleMatchShowAll));
        assertEquals("01/03/2026", text(show, R.id.tvShowAllDateD));
        assertEquals("ANNA and BEN", text(show, R.id.tvShowAllPlayerNameD));
        assertEquals("CARA and DAN", text(show, R.id.tvShowAllOppPlayerD));
        assertEquals("Team A", text(show, R.id.tvShowAllPlayerID));
        assertEquals("Team B", text(show, R.id.tvShowAllPlayerIID));
        assertEquals("21", text(show, R.id.tvShowAllScore1D));
        assertEquals("10", text(show, R.id.tvShowAllOppScore1D));
        assertEquals("Winner : ANNA and BEN", text(show, R.id.tvShowAllWinPlayerNameD));
        assertEquals("ANNA and BEN's [Winner] Sets : 1", text(show, R.id.tvShowAllWinD));
        assertEquals("CARA and DAN's [Loser] Sets : 0", text(show, R.id.tvShowAllLoseNameD));
        assertEquals("Total Set Played : 1", text(show, R.id.tvShowAllTotalSetD));
        // Next and Previous step through the date's two matches. Going past either end keeps the
        // page and shows a toast.
        show.findViewById(R.id.btnShowAllNextD).performClick();
        assertEquals("Double Player Match : 2", text(show, R.id.tvHeadingDoubleMatchShowAll));
        assertEquals("01/03/2026", text(show, R.id.tvShowAllDateD));
        show.findViewById(R.id.btnShowAllNextD).performClick();
        assertEquals("No Next Records", ShadowToast.getTextOfLatestToast());
        show.findViewById(R.id.btnShowAllPreviousD).performClick();
        assertEquals("Double Player Match : 1", text(show, R.id.tvHeadingDoubleMatchShowAll));
        show.findViewById(R.id.btnShowAllPreviousD).performClick();
        assertEquals("No Previous Records", ShadowToast.getTextOfLatestToast());

        dates.findViewById(R.id.imgBtnBackDoubleDateWiseList).performClick();
        started(dates, DoubleStatisticsActivity.class);
    }

    @Test
    public void aDatesMatchesKeepToThatDateWhicheverSlotThePlayerHolds() {
        // Ben is in B1 in the first-date match and in one second-date match, and in B2 in the
        // other. Dan is never in A1.
        store("01/03/2026", cara, anna, ben, dan);
        store("02/03/2026", anna, cara, ben, dan);
        store("02/03/2026", cara, dan, anna, ben);
        assertEquals(List.of("01/03/2026", "02/03/2026"), doubles().getAllMatchsDate(0, 0, ben, 0));
        // The date limits the result to that day's single match, whose A1 player is Cara.
        List<Doubles> first = doubles().getAllDoublesMatch("01/03/2026", 0, 0, ben, 0);
        assertEquals(1, first.size());
        assertEquals(cara, first.get(0).getPlayerID1());
        // Giving Ben for both B slots returns both second-date matches, one with him in B1 and one
        // with him in B2.
        assertEquals(2, doubles().getAllDoublesMatch("02/03/2026", 0, 0, ben, ben).size());
        // Ben is not in B2 on the first date, and the DAO returns null rather than an empty list.
        assertNull(doubles().getAllDoublesMatch("01/03/2026", 0, 0, 0, ben));

        // Dan never holds A1, so only the placeholder is listed, and tapping it shows a toast
        // instead of opening the match pages.
        DoubleStatisticsDateActivity dates = datesFor(R.id.spinnerPlayer1StatisticA, entry(dan, "DAN"));
        ListView list = dates.findViewById(R.id.lvMatchDateListDouble);
        assertEquals("No Respective Record Found", list.getAdapter().getItem(0));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("Go back and Add Match Statistics", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeRecreatesTheDoublesTable() {
        // The inner SQLLiteHelper is built on the helper instance with the same name and version.
        // Its onUpgrade runs directly on the database opened for writing just before. Losing the
        // stored match shows that the table was dropped and made again.
        store("01/03/2026", anna, ben, cara, dan);
        DataBaseHelper helper = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.openReadWriteDB();
        helper.new SQLLiteHelper(RuntimeEnvironment.getApplication(), DataBaseHelper.STATS_DATABASE, null,
                DataBaseHelper.MYDATABASE_VERSION).onUpgrade(helper.getDB(), 1, 2);
        helper.closeDB();
        assertEquals("No Respective Record Found", doubles().getAllMatchsDate(anna, 0, 0, 0).get(0));
    }

    @Test
    public void showTablePrintsTheStoredRows() {
        store("01/03/2026", anna, ben, cara, dan);
        // printedBy captures standard output. The row shows the four ids in slot order A1, A2, B1,
        // B2.
        assertTrue(printedBy(() -> doubles().showTable()).contains(" || " + anna + " || " + ben + " || " + cara + " || " + dan + " || "));
    }
}
