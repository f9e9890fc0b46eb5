/*
 * Drives the courier app end to end under Robolectric: it searches and pages orders, steps an
 * order's delivery status from the search list and from the detail screen, and reacts to push
 * broadcasts. Each test begins with home(), which logs in and waits for home's first tab to fill,
 * and then acts on the screens through Host. Most steps are checked three ways: what the screen
 * shows, the result an activity hands back, and the order as ApiClient returns it afterwards.
 * row() reads whichever list belongs to the top activity, and push() sends intents in the JPush
 * format to the app's own receivers.
 */
package km.tech.courier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import km.tech.courier.bean.OrderModel;
import km.tech.courier.bean.OrderModelDetail;
import km.tech.courier.view.HomeActivity;
import km.tech.courier.view.OrderDetailActivity;
import km.tech.courier.view.SearchDeliveryActivity;
import km.tech.life.delivery.R;

/** Order search, order detail with its status steps, and the push notifications. */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchDetailPushTest {
    /**
     * Application context, used to build intents, send broadcasts and read strings and system
     * services.
     */
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so this Host is never shared between tests.
     */
    final Host host = new Host();

    /**
     * Callers look rows up by order number straight away, so the wait for at least one order in
     * the first tab has to come first.
     */
    HomeActivity home() {
        Host.loginAs("13800000004");
        HomeActivity home = host.start(new Intent(app, HomeActivity.class));
        host.waitFor(() -> home.adapters[0].getData().size() > 0);
        return home;
    }

    /**
     * Reads the order from the API and blocks on the first response, so assertions see what the
     * backend stored rather than what the screen shows.
     */
    static OrderModelDetail server(String orderno) {
        return ApiClient.getApiService().getOrderDetail(orderno).blockingFirst().data;
    }

    /**
     * Linear scan by order number. It returns -1 when the order is absent, which the tests use to
     * prove that an order has left a list.
     */
    static int indexOf(List<OrderModel> list, String orderno) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).getOrderno().equals(orderno)) return i;
        return -1;
    }

    /** Lets delayed main-thread work run (the list's full-page check). */
    static void later(long ms) {
        // idleFor moves the main looper's clock forward by ms and runs the work posted to fall due
        // within that time, so delayed tasks fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The list is chosen by the top activity: R.id.rv on HomeActivity and R.id.recyclerView
     * elsewhere. Scrolling first lets the holder be laid out before it is looked up. An id of 0
     * returns the whole row.
     */
    View row(int position, int id) {
        RecyclerView rv = (RecyclerView) host.view(host.top() instanceof HomeActivity ? R.id.rv : R.id.recyclerView);
        rv.scrollToPosition(position);
        host.settle();
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /**
     * Returns the next activity intent recorded by the application shadow, for example one with
     * data tel:13512340001.
     */
    Intent dialed(View phone) {
        phone.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * action is appended to the cn.jpush.android.intent. prefix, giving for example
     * cn.jpush.android.intent.NOTIFICATION_RECEIVED, and extras is a JSON string. setPackage keeps
     * the broadcast inside this app.
     */
    void push(String action, String extras) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extras));
        host.settle();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp") // several rows shown at once
    public void searchPagesRefreshesActsOnRowsAndTellsHomeToReload() throws Exception {
        HomeActivity home = home();
        host.click(R.id.tvSearchOrder);
        SearchDeliveryActivity search = (SearchDeliveryActivity) host.top();
        // The test keeps this list object and reads its size after every later search, page and
        // refresh. That works only while the adapter refills the same list instead of swapping in
        // a new one.
        List<OrderModel> rows = search.adapter.getData();
        // Matches no order, so the empty background shows and the list stays at 0.
        host.type(R.id.etSearchOrder, "没有这个订单");
        host.click(R.id.tvSearch);
        host.waitFor(() -> host.view(R.id.rlDefaultBg).isShown());
        assertEquals(0, rows.size());

        // Matches 23 orders in all. The first page holds 10, and two load-more rounds follow.
        host.type(R.id.etSearchOrder, "同学");
        host.click(R.id.tvSearch);
        host.waitFor(() -> rows.size() == 10);
        assertFalse(host.view(R.id.rlDefaultBg).isShown());
        // Each round lets the delayed full-page check run, then scrolls to position rows.size(),
        // just past the last order, to reach the load-more row. The rows grow from 10 to 20, then
        // to 23, after which the module reports End.
        for (int n : new int[]{20, 23}) {
            later(100);
            row(rows.size(), 0);
            host.waitFor(() -> rows.size() == n);
        }
        assertEquals(LoadMoreStatus.End, search.adapter.getLoadMoreModule().getLoadMoreStatus());
        // Pull-to-refresh goes back to the first page of 10 rows.
        host.pull(R.id.swipeRefreshLayout);
        host.waitFor(() -> rows.size() == 10);

        // status 4: the sign popup, then done with the sign shown
        int onTheWay = indexOf(rows, "2100000014");
        row(onTheWay, R.id.tvUpdateStatus).performClick();
        host.click(R.id.tvSelfSign);
        // The row's own model in the live list must reach status 5. The server then reports sign
        // type 1 for the self-sign choice.
        host.waitFor(() -> rows.get(onTheWay).getDelivery_status() == 5);
        assertEquals(1, server("2100000014").getSign_type());
        // Brings the row back into view before the screen text is read.
        row(onTheWay, 0);
        assertTrue(host.screen().contains("签收状态：本人签收"));
        // status 3: the confirm popup, then on the way
        int toPickUp = indexOf(rows, "2100000001");
        row(toPickUp, R.id.tvUpdateStatus).performClick();
        host.settle();
        assertTrue(host.screen().contains("收件人：王同学"));
        // android.R.id.button1 is the dialog's positive button.
        host.click(android.R.id.button1);
        host.waitFor(() -> rows.get(toPickUp).getDelivery_status() == 4);
        // After the step to status 4, the button shows the R.string.delivery label.
        assertEquals(app.getString(R.string.delivery), ((android.widget.TextView) row(toPickUp, R.id.tvUpdateStatus)).getText().toString());
        assertEquals(4, server("2100000001").getDelivery_status());
        // RESULT_OK is set on the search screen after a status change. The end of this test checks
        // that home has reloaded.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        assertEquals("tel:13512340001", dialed(row(toPickUp, R.id.tvPhone)).getDataString());
        int withIdCode = indexOf(rows, "2100000015");
        row(withIdCode, R.id.tvIdCode).performClick();
        // The ID-code popup shows its image, and Host.popup() gives null once tvClose has closed
        // it.
        assertTrue(Host.popup().findViewById(R.id.iv).isShown());
        host.click(R.id.tvClose);
        assertNull(Host.popup());

        host.touch(HomeTest.find(row(onTheWay, 0), RecyclerView.class)); // the package list hands the touch to its own row
        OrderDetailActivity detail = (OrderDetailActivity) host.top();
        host.waitFor(() -> detail.orderDetail != null);
        // The newlines on both sides require the order number as a whole line of the screen text,
        // not as part of a longer one.
        assertTrue(host.screen().contains("\n2100000014\n"));
        // ivBack leaves the detail and ivLeft leaves the search screen.
        host.click(R.id.ivBack);
        host.click(R.id.ivLeft);
        // The non-empty check keeps the wait from passing while home's list is briefly empty
        // during its reload.
        host.waitFor(() -> host.top() == home && indexOf(home.adapters[0].getData(), "2100000001") < 0
                && !home.adapters[0].getData().isEmpty());
    }

    @Test
    public void detailShowsTheOrderCopiesDialsAndStepsItWithResultsForHome() {
        HomeActivity home = home();
        // This position must come back in the result intent as order_model_position.
        int position = indexOf(home.adapters[0].getData(), "2100000002");
        row(position, 0).performClick();
        host.settle();
        OrderDetailActivity detail = (OrderDetailActivity) host.top();
        host.waitFor(() -> detail.orderDetail != null);
        String screen = host.screen();
        for (String shown : new String[]{"加急配送", "刘同学", "135****0002", "梅园2栋", "送件信息「2个包裹」", "5-1-3308", "中件",
                "5-1-3309", "大件", app.getString(R.string.pay_way2), app.getString(R.string.pay_status1), "放门口即可",
                detail.orderDetail.getCreated_at(), detail.orderDetail.getOrderDeliveryTime()}) {
            // Each text is its own failure message, so a failing run names the text that is
            // missing.
            assertTrue(shown, screen.contains(shown));
        }
        assertFalse(screen.contains("签收状态"));
        // The first step's label is checked as a literal, while the later ones use
        // R.string.delivery and R.string.finished.
        assertEquals("取件", host.text(R.id.tvUpdateStatus));
        host.click(R.id.ivCopy);
        assertEquals("2100000002", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("tel:13512340002", dialed(host.view(R.id.tvReceivePhone)).getDataString());
        assertEquals("tel:13800000004", dialed(host.view(R.id.tvSendPhone)).getDataString());

        host.click(R.id.tvUpdateStatus);
        assertTrue(host.screen().contains("收件人：刘同学"));
        host.click(android.R.id.button1);
        host.waitFor(() -> host.text(R.id.tvUpdateStatus).equals(app.getString(R.string.delivery)));
        // After the first step the result already holds the row position and order_model_sign 1.
        assertEquals(position, shadowOf(detail).getResultIntent().getIntExtra("order_model_position", -1));
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("order_model_sign", -1));
        host.click(R.id.tvUpdateStatus);
        host.click(R.id.tvReplaceSign);
        host.waitFor(() -> host.text(R.id.tvUpdateStatus).equals(app.getString(R.string.finished)));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The replace-sign step changes the result's sign to 2, which matches sign_type 2 on the
        // server below.
        assertEquals(2, shadowOf(detail).getResultIntent().getIntExtra("order_model_sign", -1));
        assertEquals(5, server("2100000002").getDelivery_status());
        assertEquals(2, server("2100000002").getSign_type());

        host.click(R.id.ivBack);
        assertTrue(host.top() == home);
        // Back on home, the order has left tab 0 and is first in tab 1 with sign type 2, so home
        // applied the result it was given.
        assertEquals(-1, indexOf(home.adapters[0].getData(), "2100000002"));
        assertEquals("2100000002", home.adapters[1].getItem(0).getOrderno());
        assertEquals(2, home.adapters[1].getItem(0).getSign_type());
    }

    @Test
    public void detailWithAnExpiredSessionOpensLogin() {
        home();
        // A dtoken the server will not accept, set on the static login info after home() has
        // logged in.
        App.loginedInfo.dtoken = "expired";
        host.start(new Intent(app, OrderDetailActivity.class).putExtra("orderno", "2100000001"));
        host.waitFor(() -> host.top() instanceof LoginActivity);
        assertTrue(host.top().getIntent().getBooleanExtra("expired_login", false));
    }

    @Test
    public void notificationsPlayTheSoundAndOpenTheirOrderWhichAtStatusFiveDoesNothing() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created from here on, so the count below shows
        // that exactly one was made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        HomeActivity home = home();
        push("NOTIFICATION_RECEIVED", "{\"orderno\":\"2100000020\"}");
        assertEquals(1, players.size());
        assertEquals(R.raw.new_order, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // An open without an orderno and a custom message must both leave home on top.
        push("NOTIFICATION_OPENED", "{\"title\":\"新订单\"}");
        push("MESSAGE_RECEIVED", "{}");
        assertTrue(host.top() == home);

        // Opening a notification that carries an orderno starts that order's detail. Order
        // 2100000020 is already done, signed by someone else, with a finish time.
        push("NOTIFICATION_OPENED", "{\"orderno\":\"2100000020\"}");
        OrderDetailActivity detail = (OrderDetailActivity) host.top();
        host.waitFor(() -> detail.orderDetail != null);
        assertTrue(host.screen().contains("\n2100000020\n"));
        String screen = host.screen();
        assertTrue(screen.contains("签收状态：他人代签") && screen.contains(detail.orderDetail.getFinish_time()));
        host.click(R.id.tvUpdateStatus);
        assertNull(Host.popup());
        assertNull(ShadowDialog.getLatestDialog());
        // At status 5 the button opens no popup and no dialog, and the result stays
        // RESULT_CANCELED, the default when an activity sets none.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
    }
}
