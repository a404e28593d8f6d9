/*
 * Drives the lobby's screens through their views and the frame's event bus against a running
 * StandIns, then polls with waitFor until the screen, dialogs or user fields change. The helpers
 * find only views that are shown, walking the frame's decor view and the decor views of its dialog
 * fragments. dialog returns only dialog fragments whose dialog is showing, so a null result means
 * that panel is closed. Every case starts from setUp's wait for a LobbyFragment with table infos
 * loaded.
 */
package gameplay.casinomobile.navigation;

import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import gameplay.casinomobile.R;
import gameplay.casinomobile.StandIns;
import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.HelpsFragment;
import gameplay.casinomobile.controls.ReportDialog;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadGameFragment;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.LobbyLimitSelector;
import gameplay.casinomobile.controls.multiTable.MultiGameFragment;
import gameplay.casinomobile.controls.multiTable.MultiGameItem;
import gameplay.casinomobile.controls.multiTable.MultiLimitSelector;
import gameplay.casinomobile.controls.profile.SettingProfileFragment;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.events.EventEditProfile;
import gameplay.casinomobile.events.EventShowGoodRoadGame;
import gameplay.casinomobile.events.EventTableSelected;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static gameplay.casinomobile.StandIns.idle;
import static gameplay.casinomobile.StandIns.page;
import static gameplay.casinomobile.StandIns.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The multi-table screen, the good road, the side menu and a table's panels, as a player opens them from the lobby. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    private static final int GAME_PORT = 18782;

    private StandIns standIns;
    private FrameActivity frame;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns(18781, GAME_PORT);
        frame = standIns.loginToLobby();
        // The wait needs both parts: the lobby fragment and the user's table list. Table selection
        // and the multi-table screen need the list.
        waitFor(() -> standIns.screen() instanceof LobbyFragment && frame.user.tableInfos != null);
    }

    @After
    public void tearDown() throws Exception {
        standIns.stop();
    }

    @Test
    public void multiTableAddsBetsChangesLimitAndCloses() throws Exception {
        // This is the count of items before one is added, so the new item is expected at index
        // open.
        int open = openMultiTable();
        click(R.id.add_table);
        click(R.id.container);
        // The item at index open is taken as the new one because items lists shown MultiGameItems
        // in view-tree order. It counts as loaded only once its GameInfo is set.
        waitFor(() -> items().size() == open + 1 && items().get(open).getGameInfo() != null);

        MultiGameItem sicbo = item(2);
        // Bets are placed only after the table reports START_BET, so the chip tap waits for it.
        waitFor(() -> sicbo.getGameInfo().status == GameInfo.START_BET);
        tap(sicbo.findViewWithTag("A4"));
        click(R.id.btn_confirm);
        // A total bet above zero shows the confirmed bet reached the item's summary.
        waitFor(() -> sicbo.summary.getTotalBet().compareTo(BigDecimal.ZERO) > 0);

        sicbo.findViewById(R.id.txt_limit).performClick();
        // This gives the limit dialog time to show before its list is looked up. dialog() returns
        // null while it is not yet showing.
        idle(1000);
        ListView limits = (ListView) dialog(MultiLimitSelector.class).getDialog().findViewById(R.id.bet_type_limits);
        // Position 2 is passed with id 2, which is the third row of the limit list.
        limits.performItemClick(null, 2, 2);
        waitFor(() -> ((TextView) sicbo.findViewById(R.id.txt_limit)).getText().toString().startsWith("100.00"));

        sicbo.findViewById(R.id.icon_delete).performClick();
        // Closing the item brings the count back to open, and table 2 can no longer be found.
        waitFor(() -> items().size() == open && item(2) == null);
    }

    @Test
    public void goodRoadTableOpensAndGoesToTheMultiTable() throws Exception {
        openMultiTable();
        // The event goes straight onto the frame's bus for table 1, without a view click.
        frame.bus.post(new EventShowGoodRoadGame(1));
        waitFor(() -> dialog(GoodRoadGameFragment.class) != null && dialog(GoodRoadGameFragment.class).mGame.gameInfo != null);
        assertEquals(1, dialog(GoodRoadGameFragment.class).mGame.gameInfo.tableId);
        // Table 1 is not yet among the multi-table items. The go-full click below is what adds it.
        assertTrue(item(1) == null);

        dialog(GoodRoadGameFragment.class).getDialog().findViewById(R.id.tv_go_full).performClick();
        waitFor(() -> dialog(GoodRoadGameFragment.class) == null && item(1) != null);
    }

    @Test
    public void sideMenuOpensHistoryReportAndTheSitesRules() throws Exception {
        // menu looks up identifiers 10, 11 and 12 among the current screen's drawer items and
        // posts each one's tag.
        menu(10);
        waitFor(() -> dialog(HistoriesFragment.class) != null);
        menu(11);
        // This waits for the report dialog's text to contain the empty report's amount.
        waitFor(() -> dialog(ReportDialog.class) != null && text(dialog(ReportDialog.class).getDialog().getWindow().getDecorView()).contains("MYR 0.00"));
        // a report with a return total and no bet total shows the return as won
        ReportMessage report = new ReportMessage();
        report.returnAmount = new BigDecimal("150");
        // showLivebets is called on the open dialog directly, with a report built here, not one
        // from the server.
        dialog(ReportDialog.class).showLivebets(report);
        assertTrue(text(dialog(ReportDialog.class).getDialog().getWindow().getDecorView()).contains("MYR 150.00"));
        menu(12);
        waitFor(() -> standIns.screen() instanceof HelpsFragment);
        assertTrue(page(standIns.screen().getView()).contains("<h1>rules</h1>"));
    }

    @Test
    public void tableTipsProfilePayoutAndJump() throws Exception {
        // Selecting table 1 opens the lobby's limit selector. The first ListView found in it has
        // its first row clicked.
        frame.bus.post(new EventTableSelected(1));
        waitFor(() -> dialog(LobbyLimitSelector.class) != null);
        List<ListView> limits = new ArrayList<>();
        find(dialog(LobbyLimitSelector.class).getDialog().getWindow().getDecorView(), ListView.class, limits);
        limits.get(0).performItemClick(null, 0, 0);
        waitFor(() -> standIns.screen() instanceof GameFragment && frame.user.balance != null);

        // The balance is read once the game screen has set it. A tip then has to leave it strictly
        // lower.
        BigDecimal before = frame.user.balance;
        click(R.id.btn_tip);
        click(R.id.btn_chip_confirm);
        waitFor(() -> frame.user.balance.compareTo(before) < 0);

        frame.bus.post(new EventEditProfile());
        waitFor(() -> dialog(SettingProfileFragment.class) != null);
        View profile = dialog(SettingProfileFragment.class).getDialog().getWindow().getDecorView();
        ((TextView) profile.findViewById(R.id.ed_nickname)).setText("Bobby");
        profile.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> dialog(SettingProfileFragment.class) == null);
        // The dialog closing is only the signal. The stored customNickname is what is checked.
        assertEquals("Bobby", frame.user.customNickname);

        click(R.id.super6_payout);
        // The payout view opens a PopupWindow, not a dialog, so the application's shadow is asked
        // for its latest one.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        click(R.id.btn_table_quick_jump);
        GridView tables = (GridView) frame.findViewById(R.id.tableGrid);
        // This picks a grid cell whose id is not table 1, the current table. If the cell at 0 has
        // id 1, position 1 is used; otherwise position 0 is used.
        int other = tables.getAdapter().getItemId(0) == 1 ? 1 : 0;
        tables.performItemClick(null, other, tables.getAdapter().getItemId(other));
        // The screen tag must move away from table 1 with limit 1.
        waitFor(() -> standIns.screen() instanceof GameFragment && !"/livecasino/table/1/1".equals(standIns.screen().getTag()));
    }

    @Test
    public void anEmptyNicknameIsRefusedWithItsMessage() throws Exception {
        // No profile event is posted here. The profile dialog must open by itself after login.
        waitFor(() -> dialog(SettingProfileFragment.class) != null);   // a new player is asked for one
        View profile = dialog(SettingProfileFragment.class).getDialog().getWindow().getDecorView();
        ((TextView) profile.findViewById(R.id.ed_nickname)).setText("");
        profile.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "The nickname is empty or already taken.".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog must stay open after the refusal, so the player can enter another name.
        assertTrue(dialog(SettingProfileFragment.class) != null);
    }

    /** Opens the multi-table screen from the lobby's button; the count of default tables it shows (sicbo 2 among them). */
    private int openMultiTable() throws Exception {
        tap(frame.findViewById(R.id.btn_multitable));
        waitFor(() -> standIns.screen() instanceof MultiGameFragment && item(2) != null && item(2).getGameInfo() != null);
        return items().size();
    }

    /**
     * Items without GameInfo are skipped. The first item with a matching tableId wins, and null
     * means no such table is shown.
     */
    private MultiGameItem item(int tableId) {
        for (MultiGameItem item : items()) {
            if (item.getGameInfo() != null && item.getGameInfo().tableId == tableId) return item;
        }
        return null;
    }

    /** The side menu's item with this identifier, as the drawer posts it. */
    private void menu(long identifier) {
        // Every drawer item with the identifier has its tag posted, with no check that one was
        // found. A missing identifier does nothing, and the wait that follows times out.
        for (IDrawerItem item : ((BaseFragment) standIns.screen()).getMenus()) {
            if (item.getIdentifier() == identifier) frame.bus.post(item.getTag());
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T dialog(Class<T> type) {
        // This checks the support fragment manager only. It returns the first fragment of the type
        // whose dialog is showing, so a created but hidden dialog counts as absent.
        for (Fragment f : frame.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return (T) f;
        }
        return null;
    }

    /**
     * find adds views in pre-order, so the list follows the view tree from top to bottom.
     */
    private List<MultiGameItem> items() {
        List<MultiGameItem> found = new ArrayList<>();
        find(frame.getWindow().getDecorView(), MultiGameItem.class, found);
        return found;
    }

    /** Clicks the first shown view with this id, on the screen or in an open dialog. */
    private void click(int id) throws Exception {
        // The screen is searched before any dialog, so when an id appears on both, the screen's
        // view is clicked. Dialog roots are added even when they are hidden, but find keeps only
        // shown views.
        List<View> roots = new ArrayList<>();
        roots.add(frame.getWindow().getDecorView());
        for (Fragment f : frame.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
        }
        for (View root : roots) {
            List<View> views = new ArrayList<>();
            find(root, View.class, views);
            for (View v : views) {
                if (v.getId() == id) {
                    v.performClick();
                    // This gives the click's handlers a second of idle time before the caller goes
                    // on.
                    idle(1000);
                    return;
                }
            }
        }
        // The failure names the id by its resource entry name, not its number.
        throw new AssertionError("no view " + frame.getResources().getResourceEntryName(id));
    }

    private void tap(View v) throws Exception {
        // A down and an up event 50 ms apart at (1,1) make a real touch. This reaches views that
        // react to touch events rather than to performClick.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(500);
    }

    private static <T> void find(View v, Class<T> type, List<T> out) {
        // A view is added before its children, and only while shown. Hidden groups are still
        // walked, but their children are not shown, so they add nothing.
        if (type.isInstance(v) && v.isShown()) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    private static String text(View root) {
        List<TextView> texts = new ArrayList<>();
        find(root, TextView.class, texts);
        StringBuilder all = new StringBuilder();
        // The '|' after each text keeps two adjacent texts from running together into a match that
        // is in neither of them.
        for (TextView t : texts) all.append(t.getText()).append('|');
        return all.toString();
    }

}
