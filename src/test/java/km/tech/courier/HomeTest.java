/*
 * Drives the home screen through Robolectric with Host, against a server whose state each new Host
 * resets. Each test logs a courier in by phone number, starts HomeActivity, then clicks, scrolls,
 * pulls and picks popup entries. It waits with Host.waitFor until the tab adapters hold an
 * expected list. Tabs are compared as strings of the last two digits of each order number, so a
 * changed order or page shows up as a string mismatch. The field h holds the activity the latest
 * home() started, and the helpers read it, so every test calls home() first.
 */
package km.tech.courier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.Result;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.stream.Collectors;

import km.tech.courier.bean.OrderModel;
import km.tech.courier.view.*;
import km.tech.courier.view.service.DaemonService;
import km.tech.life.delivery.R;

/** The home screen (HomeActivity) and the college search, driven against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit builds a new test instance per test, so each test starts with a fresh Host and a reset
     * server; tests that swap in another Host reset the server again.
     */
    Host host = new Host();
    /**
     * Null until home(phone) runs; select, card, tab and the assertions all read it.
     */
    HomeActivity h;

    /**
     * Logs in before the activity starts, so HomeActivity's first requests carry the session held
     * in App.loginedInfo; unlike home() it does not wait for any data.
     */
    HomeActivity home(String phone) {
        Host.loginAs(phone);
        h = host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        return h;
    }

    /** Home for the certified courier, with the first tab loaded. */
    HomeActivity home() {
        home("13800000004");
        // The first tab loads asynchronously; waitFor settles the looper until the adapter has
        // rows, or fails with an AssertionError after ten seconds.
        host.waitFor(() -> h.adapters[0].getData().size() > 0);
        return h;
    }

    /** The last two digits of each order number in a tab, e.g. "01 02". */
    String tab(int t) {
        // substring(8) keeps the characters from index 8 on, so "2100000001" gives "01"; rows are
        // joined with single spaces, and an empty tab gives "".
        return h.adapters[t].getData().stream().map(o -> o.getOrderno().substring(8)).collect(Collectors.joining(" "));
    }

    /**
     * Selecting a tab starts its load asynchronously, so the check waits for the expected list
     * rather than reading the adapter right after the click.
     */
    void select(int t, String expected) {
        ((TabLayout) h.findViewById(R.id.tabLayout)).getTabAt(t).select();
        host.waitFor(() -> tab(t).equals(expected));
    }

    /** Scrolls a list to its end, where the adapter's load-more row asks for the next page. */
    void scrollToEnd(RecyclerView rv) {
        // Advances the main looper clock by 100 ms first, so posts delayed up to that long run
        // before the scroll asks for more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The last position is the load-more row, and laying it out is what makes the adapter ask
        // for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        host.settle();
    }

    /**
     * Scrolls the outer order list so the row is laid out before it is looked up;
     * findViewByPosition returns null for a row that is not laid out.
     */
    View card(int position) {
        RecyclerView rv = h.findViewById(R.id.rv);
        rv.scrollToPosition(position);
        host.settle();
        return rv.getLayoutManager().findViewByPosition(position);
    }

    void chooseCollege(int row) {
        // Opens the college search; the wait needs more than one item so the clicked row exists,
        // and the final settle pops the finished search screen and hands its result to home.
        host.click(R.id.cardView);
        host.waitFor(() -> host.top() instanceof SearchCollegeActivity && ((SearchCollegeActivity) host.top()).adapter.getItemCount() > 1);
        ((RecyclerView) host.top().findViewById(R.id.rv)).getLayoutManager().findViewByPosition(row).performClick();
        host.settle();
    }

    /**
     * This is the latest dialog the app built, which may already be dismissed, so callers check
     * isShowing.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks an entry of the showing attach-list popup. */
    void pick(String text) {
        // Entries are compared with equals against the adapter's items, so text must match an
        // entry exactly; the click passes a null view with the position as both position and id.
        host.waitFor(() -> dialog() != null && dialog().isShowing());
        ListView list = find(dialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(text)) {
                list.performItemClick(null, i, i);
                host.settle();
                return;
            }
        }
        // Reached only when no entry matches, so a missing filter value fails the test at once.
        throw new AssertionError("no entry " + text);
    }

    /**
     * Depth-first and pre-order, and v itself counts: it returns the first view of the type, or
     * null when the tree holds none.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static boolean shows(View v, String text) {
        ArrayList<View> out = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case, so
        // "剩余时间" also matches a longer label.
        v.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        // isShown is true only when the view and all its ancestors are visible, so text in a
        // hidden part of the card does not count.
        return out.stream().anyMatch(View::isShown);
    }

    /**
     * Page 1 holds ten orders; scrolling to the end appends page 2 ("12 13 05", with 05 last as
     * the server sends it) and sets the page to 2. Switching tabs keeps that list, a pull reloads
     * page 1 only, and a filter that matches nothing shows the empty background.
     */
    @Test
    public void tabsLoadTenPerPageRefreshAndShowTheEmptyView() {
        home();
        assertEquals("01 02 03 04 06 07 08 09 10 11", tab(0));
        scrollToEnd(h.findViewById(R.id.rv));
        host.waitFor(() -> tab(0).equals("01 02 03 04 06 07 08 09 10 11 12 13 05"));
        assertEquals(2, h.pages[0]);
        select(1, "14 15 16 18 17");
        select(2, "19 20 21 22 23");
        select(0, "01 02 03 04 06 07 08 09 10 11 12 13 05");
        // pull to refresh: page 1 again
        host.pull(R.id.swipeRefreshLayout);
        host.waitFor(() -> tab(0).equals("01 02 03 04 06 07 08 09 10 11"));
        assertEquals(View.GONE, h.findViewById(R.id.rlDefaultBg).getVisibility());
        // urgent orders of 顺丰速运 to pick up: none
        ((SwitchButton) h.findViewById(R.id.switchDeliveryType)).setChecked(true);
        // Turning on the delivery-type switch reloads the first tab with only the four orders it
        // matches.
        host.waitFor(() -> h.adapters[0].getData().size() == 4);
        host.click(R.id.tvExpressId);
        pick("顺丰速运");
        host.waitFor(() -> h.adapters[0].getData().isEmpty());
        assertEquals(View.VISIBLE, h.findViewById(R.id.rlDefaultBg).getVisibility());
    }

    /**
     * Tab 0 holds 13 orders over two pages; the express filter picked on tab 1 also applies to tab
     * 0, so reselecting it reloads from page 1 with the three matches and sets its page back to 1.
     */
    @Test
    public void aFilterChangedOnAnotherTabReloadsALoadedTabFromPageOne() {
        home();
        scrollToEnd(h.findViewById(R.id.rv));
        host.waitFor(() -> h.adapters[0].getData().size() == 13);
        select(1, "14 15 16 18 17");
        host.click(R.id.tvExpressId);
        pick("中通快递");
        host.waitFor(() -> tab(1).equals("15"));
        select(0, "02 07 12");
        assertEquals(1, h.pages[0]);
    }

    /**
     * Checks the texts of the card at position 1 and of its first package row. Running
     * countdownTask directly stands in for a minute passing: with 125 minutes left it drops to 124
     * and the card shows "2小时4分钟". Tab 1's fifth card is overdue, and a done order in tab 2 shows
     * its sign status instead of any countdown.
     */
    @Test
    public void cardShowsTheOrderAndItsCountdownTicksEveryMinute() {
        home();
        View card = card(1);
        for (String s : new String[]{"刘同学", "梅园2栋", "212室", "135****0002", "5-1-3308", "5-1-3309", "中件", "大件",
                "放门口即可", "剩余时间", "取件", "查看身份码"}) {
            assertTrue(s, shows(card, s));
        }
        assertTrue(card.findViewById(R.id.tvUpdateStatus).isShown());
        // The package list is the first RecyclerView found inside the card, and its first child's
        // binding exposes the row's own views.
        app.databinding.PackageItemBinding row = androidx.databinding.DataBindingUtil.getBinding(find(card, RecyclerView.class).getChildAt(0));
        assertEquals("5-1-3308", row.tvPickupCode.getText().toString());
        assertEquals("中件", row.tvPackageType.getText().toString());
        OrderModel o = h.adapters[0].getData().get(1);
        int minutes = o.getOrderDeliveryTimeCountDown();
        h.countdownTask.run();
        host.settle();
        assertEquals(minutes - 1, o.getOrderDeliveryTimeCountDown());
        // The card is fetched again because the rebound list may lay the row out in a different
        // view.
        assertTrue(shows(card(1), String.format("%d小时%d分钟", (minutes - 1) / 60, (minutes - 1) % 60)));
        select(1, "14 15 16 18 17");
        assertTrue(shows(card(4), "超时"));
        // a done order: no countdown, the sign status instead
        select(2, "19 20 21 22 23");
        View done = card(0);
        assertTrue(shows(done, "签收状态：本人签收"));
        assertFalse(shows(done, "剩余时间") || shows(done, "超时"));
    }

    /**
     * The dormitory filter needs a college first, then each filter narrows the first tab in turn.
     * The dormitory list starts with "全部宿舍" and holds five entries in all. Choosing another
     * college drops the chosen dormitory, so after a pull the list is back to the
     * switch-and-express result, and "全部宿舍" keeps it there.
     */
    @Test
    public void filtersReloadTheListWithEveryFilterKey() {
        home();
        host.click(R.id.tvDormitory); // before a college is chosen
        assertEquals("请先选择大学", Host.toast());
        ((SwitchButton) h.findViewById(R.id.switchDeliveryType)).setChecked(true);
        host.waitFor(() -> tab(0).equals("02 09 12 05"));
        host.click(R.id.tvExpressId);
        pick("中通快递");
        host.waitFor(() -> tab(0).equals("02 12"));
        assertEquals("中通快递", ((TextView) h.findViewById(R.id.tvExpressId)).getText().toString());
        chooseCollege(0);
        assertEquals("云岭大学", ((TextView) h.findViewById(R.id.tvCollegeName)).getText().toString());
        host.click(R.id.tvDormitory);
        host.waitFor(() -> dialog() != null && dialog().isShowing());
        ListView list = find(dialog().getWindow().getDecorView(), ListView.class);
        assertEquals("全部宿舍", list.getItemAtPosition(0));
        assertEquals(5, list.getCount());
        pick("兰园3栋");
        host.waitFor(() -> tab(0).equals("12"));
        assertEquals("兰园3栋", ((TextView) h.findViewById(R.id.tvDormitory)).getText().toString());
        chooseCollege(1); // another college drops the dormitory filter
        host.pull(R.id.swipeRefreshLayout);
        host.waitFor(() -> tab(0).equals("02 12"));
        host.click(R.id.tvDormitory);
        pick("全部宿舍");
        host.waitFor(() -> tab(0).equals("02 12"));
    }

    /**
     * The search loads 20 colleges, and a scroll to the end appends 3 more as page 2. A keyword
     * search goes back to page 1 with 9 results, and clicking row 1 closes the search and sets
     * home's college to id 5. Reopening the search shows the keyword again and ticks only the
     * chosen row.
     */
    @Test
    public void collegeSearchPagesTicksTheChoiceAndRemembersTheKeyword() {
        home();
        host.click(R.id.cardView);
        SearchCollegeActivity s = (SearchCollegeActivity) host.top();
        host.waitFor(() -> s.adapter.getData().size() == 20);
        RecyclerView rv = s.findViewById(R.id.rv);
        scrollToEnd(rv);
        host.waitFor(() -> s.adapter.getData().size() == 23);
        assertEquals(2, s.page);
        host.type(R.id.etSchool, "春城");
        host.click(R.id.tvSearch);
        host.waitFor(() -> s.adapter.getData().size() == 9);
        assertEquals(1, s.page);
        rv.scrollToPosition(1);
        host.settle();
        rv.getLayoutManager().findViewByPosition(1).performClick();
        host.settle();
        // An identity check: settle has popped the finished search screen, so home is back on top
        // of the stack.
        assertTrue(host.top() == h);
        assertEquals(5, h.collegeId);
        assertEquals("春城财经学院", ((TextView) h.findViewById(R.id.tvCollegeName)).getText().toString());
        // opened again: the keyword is back and the chosen college ticked
        host.click(R.id.cardView);
        SearchCollegeActivity again = (SearchCollegeActivity) host.top();
        host.waitFor(() -> again.adapter.getData().size() > 1);
        assertEquals("春城", ((TextView) again.findViewById(R.id.etSchool)).getText().toString());
        RecyclerView list = again.findViewById(R.id.rv);
        assertTrue(ticked(list.getLayoutManager().findViewByPosition(1)));
        assertFalse(ticked(list.getLayoutManager().findViewByPosition(0)));
        host.click(R.id.ivBack);
        assertTrue(host.top() == h);
    }

    /**
     * True when a view in the row has a content description containing "已选", ignoring case.
     */
    static boolean ticked(View row) {
        ArrayList<View> out = new ArrayList<>();
        row.findViewsWithText(out, "已选", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); // finds shown views only
        return !out.isEmpty();
    }

    /**
     * Tab 1 is loaded before acting, so the moved order can be checked against a loaded list.
     * Confirming the first action moves order 01 to the top of tab 1 with status 4. The second
     * action's "代签" entry in the sign popup takes it out of tab 1, and after a pull the server's
     * tab 2 shows it done with sign type 2. The card's ID code popup and phone button are checked
     * last.
     */
    @Test
    public void cardActionsStepTheOrderAndMoveItToTheNextTab() {
        home();
        select(1, "14 15 16 18 17");
        select(0, "01 02 03 04 06 07 08 09 10 11");
        card(0).findViewById(R.id.tvUpdateStatus).performClick();
        host.settle();
        assertTrue(host.screen().contains("收件人：王同学"));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.waitFor(() -> tab(1).equals("01 14 15 16 18 17"));
        assertEquals("02 03 04 06 07 08 09 10 11", tab(0));
        assertEquals(4, h.adapters[1].getData().get(0).getDelivery_status());
        select(1, "01 14 15 16 18 17");
        card(0).findViewById(R.id.tvUpdateStatus).performClick();
        host.settle();
        assertTrue(host.screen().contains("本人签收"));
        Host.popup().findViewById(R.id.tvReplaceSign).performClick();
        host.waitFor(() -> tab(1).equals("14 15 16 18 17"));
        // Tab 2 is selected here for the first time and holds only the moved order until the pull
        // brings the server's list.
        select(2, "01");
        host.pull(R.id.swipeRefreshLayout); // the server's list: the order done, signed by someone else
        host.waitFor(() -> tab(2).equals("01 19 20 21 22 23"));
        assertEquals(5, h.adapters[2].getData().get(0).getDelivery_status());
        assertEquals(2, h.adapters[2].getData().get(0).getSign_type());
        // the ID code image and the dialer
        select(0, "02 03 04 06 07 08 09 10 11");
        View card = card(0);
        card.findViewById(R.id.tvIdCode).performClick();
        host.waitFor(() -> ((android.widget.ImageView) Host.popup().findViewById(R.id.iv)).getDrawable() != null);
        Host.popup().findViewById(R.id.tvClose).performClick();
        assertTrue(Host.popup() == null);
        card.findViewById(R.id.tvPhone).performClick();
        // Dialing starts an implicit ACTION_DIAL intent, which settle records in Host.outside
        // rather than stacking; the test reads it from the activity's started intents.
        Intent dial = shadowOf(h).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13512340002", dial.getDataString());
    }

    /**
     * Touching the card's package list opens the order detail for order 2100000001. The detail's
     * action sets RESULT_OK, and going back hands that result to home, which moves the order from
     * tab 0 to the top of tab 1 with status 4.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp") // several cards shown at once
    public void cardOpensTheDetailWhoseResultMovesTheOrder() {
        home();
        host.touch(find(card(0), RecyclerView.class)); // the package list hands the touch to its own card
        host.waitFor(() -> host.top() instanceof OrderDetailActivity && "取件".contentEquals(((TextView) host.view(R.id.tvUpdateStatus)).getText()));
        assertEquals("2100000001", host.top().getIntent().getStringExtra("orderno"));
        host.click(R.id.tvUpdateStatus);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The status change is a network call, so the wait is for the result code rather than for
        // the click.
        host.waitFor(() -> shadowOf(host.top()).getResultCode() == android.app.Activity.RESULT_OK);
        host.click(R.id.ivBack);
        assertTrue(host.top() == h);
        assertEquals("01", tab(1));
        assertEquals(4, h.adapters[1].getData().get(0).getDelivery_status());
        assertEquals("02 03 04 06 07 08 09 10 11", tab(0));
    }

    /**
     * Each case logs in a different courier on a fresh Host and expects a dialog naming the
     * certification state. Its positive button either opens EnterApplyActivity with the expected
     * cert_status or, for the null case, leaves home on top. A certified courier gets no dialog at
     * all.
     */
    @Test
    public void resumeChecksTheCertificationAndLeadsToTheApplication() {
        // Each row holds a phone, the dialog text expected for it, and the cert_status the
        // application screen should receive, or null when home should stay on top.
        String[][] cases = {{"13800000001", "未认证", "1"}, {"13800000003", "认证失败", "4"}, {"13800000002", "认证中", null}};
        for (String[] c : cases) {
            // A new Host resets the server and starts an empty stack; the previous case's
            // activities stay in the old Host.
            host = new Host();
            home(c[0]);
            host.waitFor(() -> dialog() != null && dialog().isShowing());
            assertTrue(host.screen().contains(c[1]));
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            host.settle();
            if (c[2] == null) {
                assertTrue(host.top() == h);
            } else {
                assertTrue(host.top() instanceof EnterApplyActivity);
                assertEquals(Integer.parseInt(c[2]), host.top().getIntent().getIntExtra("cert_status", 0));
            }
        }
        host = new Host();
        // Without the reset, getLatestDialog would still return the last case's dialog, and the
        // final null check could not pass.
        ShadowDialog.reset();
        home();
        host.settle();
        assertTrue(dialog() == null); // certified: no popup
    }

    /**
     * The first back press offers "后台运行", which moves the task to the back without finishing home;
     * the second press takes the positive button and quits.
     */
    @Test
    public void backAsksToRunInTheBackgroundOrQuit() {
        home();
        h.onBackPressed();
        host.settle();
        assertEquals("后台运行", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertTrue(shadowOf(h).isTaskMovedToBack());
        assertFalse(h.isFinishing());
        h.onBackPressed();
        host.settle();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 直接退出
        host.settle();
        // settle destroys a finishing activity it holds on its stack, so either state shows that
        // home quit.
        assertTrue(h.isFinishing() || h.isDestroyed());
    }

    /**
     * Denying the camera permission toasts and keeps home on top. Allowing it opens the scanner,
     * and a decoded result fed straight to its capture helper is toasted after the scanner closes
     * back to home.
     */
    @Test
    public void scanAsksForTheCameraAndToastsTheDecodedText() {
        home();
        host.click(R.id.tvScan);
        assertEquals(Manifest.permission.CAMERA, host.permissionRequest().requestedPermissions[0]);
        host.answerPermissions(false);
        assertEquals("请允许相机权限", Host.toast());
        assertTrue(host.top() == h);
        host.click(R.id.tvScan);
        host.answerPermissions(true);
        QRCodeScanActivity scan = (QRCodeScanActivity) host.top();
        // Passes the decode result in directly, since Robolectric has no camera frames to decode.
        scan.getCaptureHelper().onResult(new Result("SF1234567890", null, null, null));
        host.settle();
        assertEquals("SF1234567890", Host.toast());
        assertTrue(host.top() == h);
    }

    /**
     * Both buttons open their screens, which are finished and popped right away. A status change
     * made in the order search comes back as a result that reloads the tabs: order 03 leaves tab
     * 0, so 12 fills the page of ten, and 03 tops tab 1. Logging out from the person screen
     * destroys home and leaves LoginActivity on top.
     */
    @Test
    public void buttonsOpenTheirScreensAndTheirResultsAct() {
        home();
        host.click(R.id.tvViewEarning);
        assertTrue(host.top() instanceof BillDetailActivity);
        host.top().finish();
        host.settle();
        host.click(R.id.tvDataCenter);
        assertTrue(host.top() instanceof DataCenterActivity);
        host.top().finish();
        host.settle();
        // 1010: a status changed in the order search marks every tab stale
        select(1, "14 15 16 18 17");
        select(0, "01 02 03 04 06 07 08 09 10 11");
        host.click(R.id.tvSearchOrder);
        host.type(R.id.etSearchOrder, "2100000003");
        host.click(R.id.tvSearch);
        RecyclerView found = (RecyclerView) host.view(R.id.recyclerView);
        host.waitFor(() -> found.getAdapter().getItemCount() > 1);
        found.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvUpdateStatus).performClick();
        host.settle();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.waitFor(() -> shadowOf(host.top()).getResultCode() == android.app.Activity.RESULT_OK);
        host.click(R.id.ivLeft);
        // Tab 0 reloads from page 1 without 03, so order 12 moves up to fill the ten rows.
        host.waitFor(() -> tab(0).equals("01 02 04 06 07 08 09 10 11 12"));
        select(1, "03 14 15 16 18 17");
        // 101: logging out from the person screen closes home
        host.click(R.id.ivUser);
        host.click(R.id.tvEdit);
        host.click(R.id.btnExit);
        host.waitFor(() -> h.isDestroyed());
        assertTrue(host.top() instanceof LoginActivity);
    }

    /**
     * Starting home starts DaemonService; building the service from that same intent and creating
     * it must post a foreground notification.
     */
    @Test
    public void daemonServiceRunsInTheForeground() {
        home();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DaemonService.class.getName(), started.getComponent().getClassName());
        DaemonService service = Robolectric.buildService(DaemonService.class, started).create().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    /**
     * The case here is nine orders left of a page of ten: the next load asks for page 1 again and
     * replaces the list, and only a full page lets a later scroll append page 2. Moving an order
     * out after page 2 and loading more asks for page 2 again. Changing a filter then restarts at
     * page 1.
     */
    @Test
    public void loadMoreAdvancesThePageOnlyAfterAFullPage() {
        home();
        card(0).findViewById(R.id.tvUpdateStatus).performClick();
        host.settle();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.waitFor(() -> h.adapters[0].getData().size() == 9);
        // nine left of a page of ten: page 1 is asked again and replaces the list
        scrollToEnd(h.findViewById(R.id.rv));
        host.waitFor(() -> tab(0).equals("02 03 04 06 07 08 09 10 11 12"));
        assertEquals(1, h.pages[0]);
        scrollToEnd(h.findViewById(R.id.rv));
        host.waitFor(() -> tab(0).equals("02 03 04 06 07 08 09 10 11 12 13 05"));
        assertEquals(2, h.pages[0]);
        // one moved out at page 2: page 2, asked again as a scroll to the end asks, replaces its part of the list
        card(0).findViewById(R.id.tvUpdateStatus).performClick();
        host.settle();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.waitFor(() -> h.adapters[0].getData().size() == 11);
        // Triggers the adapter's load-more directly, which is what reaching the end row does.
        h.adapters[0].getLoadMoreModule().loadMoreToLoading();
        host.waitFor(() -> !h.adapters[0].getLoadMoreModule().isLoading());
        assertEquals("03 04 06 07 08 09 10 11 12 13 05", tab(0));
        // a filter after load more starts again at page 1
        chooseCollege(0); // 云岭大学
        host.click(R.id.tvDormitory);
        pick("梅园1栋");
        host.waitFor(() -> tab(0).equals("10"));
        assertEquals(1, h.pages[0]);
    }
}
