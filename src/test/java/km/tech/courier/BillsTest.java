/*
 * Runs the courier's earnings screen against the server: it logs in, opens Home and follows the
 * earnings link. It then checks the revenue header, the default date range, paging with load-more
 * and pull-to-refresh, a failed page after the token is spoiled, and date picks. Each test gets a
 * fresh Host, and openBills must run before times, binding or scrollToEnd, since they read the
 * bills field it sets. Other tests call the bill row binder directly and check the data center's
 * bar colours and date pickers and the loading dialog's window size. Expected revenue is read back
 * through the API service, so the checks follow whatever amounts the server returns.
 */
package km.tech.courier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import app.databinding.BillEarningsBinding;
import app.network.ApiClient;
import app.ui.adapter.BillDetailAdapter;
import app.ui.loading.LoadingDialog;
import km.tech.courier.bean.BillDetailModel;
import km.tech.courier.bean.BillEarningsModel;
import km.tech.courier.view.BillDetailActivity;
import km.tech.courier.view.DataCenterActivity;
import km.tech.courier.view.HomeActivity;
import km.tech.courier.view.WithdrawActivity;
import km.tech.courier.view.customview.DataCenterSeekbar;
import km.tech.life.delivery.R;

/** Bills, withdraw, data center and the loading dialog, from Home against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    /**
     * JUnit makes one instance per test method, so each test starts with its own Host.
     */
    final Host host = new Host();
    /**
     * Set by openBills; it stays null in tests that do not call it.
     */
    BillDetailActivity bills;

    @Test
    public void billsShowRevenueAndPagedListAndWithdraw() {
        openBills();
        // Revenue is fetched again through the API service rather than hard-coded; each amount is
        // divided by 100 and shown with two decimals, e.g. 123456 shows as "1234.56".
        BillEarningsModel sent = ApiClient.getApiService().getDeliveryRevenue().blockingFirst().data;
        BillEarningsBinding b = binding();
        assertEquals(String.format("%.2f", sent.getTotalRevenue() / 100), b.tvTotalRevenue.getText().toString());
        assertEquals(String.format("%.2f", sent.getThirtyDaysRevenue() / 100), b.tvThirtyDaysRevenue.getText().toString());
        assertEquals(String.format("%.2f", sent.getTodayRevenue() / 100), b.tvTodayRevenue.getText().toString());
        // The default range runs from eight days ago to yesterday, both as ISO dates.
        assertEquals(LocalDate.now().minusDays(8).toString(), host.text(R.id.tvStartDate));
        assertEquals(LocalDate.now().minusDays(1).toString(), host.text(R.id.tvEndDate));
        // A first page holds ten bills.
        assertEquals(10, bills.adapter.getData().size());
        TextView code = ((RecyclerView) host.view(R.id.rv)).getChildAt(0).findViewById(R.id.tvOrderCode);
        // The row text is the order_number2 string followed by the order number.
        assertEquals(bills.getString(R.string.order_number2) + bills.adapter.getData().get(0).getOrderno(), code.getText().toString());

        scrollToEnd();
        // Scrolling to the end asks for the next page, so the list grows past ten.
        host.waitFor(() -> bills.adapter.getData().size() > 10);
        host.pull(R.id.swipeRefreshLayout);
        // A pull reloads from the first page: the list drops back to ten and page returns to 1.
        host.waitFor(() -> bills.adapter.getData().size() == 10);
        assertEquals(1, bills.page);

        host.click(R.id.tvWithdrawTo);
        assertTrue(host.top() instanceof WithdrawActivity);
        host.click(R.id.ivBack);
        assertTrue(host.top() == bills);
        host.click(R.id.ivBack);
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void pageAdvancesAfterAFullPageAndAFailedPageIsAskedAgain() {
        openBills();
        List<String> first = times();
        // A spoiled token makes the next page request end on the login screen. The counter already
        // reads 2, the list keeps only the first page, and load-more shows Fail.
        App.loginedInfo.dtoken = "expired";
        scrollToEnd();
        host.waitFor(() -> host.top() instanceof LoginActivity);
        assertEquals(2, bills.page);
        assertEquals(first, times());
        assertEquals(LoadMoreStatus.Fail, bills.adapter.getLoadMoreModule().getLoadMoreStatus());

        // Logging in again and closing the login screen returns to the bills, so the footer can be
        // tapped.
        Host.loginAs("13800000004");
        host.top().finish();
        host.settle();
        RecyclerView rv = (RecyclerView) host.view(R.id.rv);
        // The last child is the load-more footer; tapping it asks again for page 2, not page 3, as
        // the page assert below shows.
        rv.getChildAt(rv.getChildCount() - 1).performClick(); // the footer's retry
        host.waitFor(() -> bills.adapter.getData().size() > 10);
        assertEquals(2, bills.page);
        List<String> all = times();
        // The retried page is appended after the first ten, with no repeated times.
        assertEquals(first, all.subList(0, 10));
        assertEquals(all.size(), all.stream().distinct().count());
        // Fewer than 20 in total means the second page was short, so load-more ends.
        assertTrue(all.size() < 20);
        assertEquals(LoadMoreStatus.End, bills.adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void theDateRangeSentHoldsBothEndsAndAPickReloadsFromPageOne() {
        openBills();
        scrollToEnd();
        host.waitFor(() -> bills.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        String from = LocalDate.now().minusDays(8).toString(), to = LocalDate.now().minusDays(1).toString();
        // Every datetime must lie between the start date and the end of the last day; appending
        // "~" works because it sorts after digits and the separator that follows the date, so any
        // time on the last day sorts below it.
        for (String t : times()) assertTrue(t, t.compareTo(from) >= 0 && t.compareTo(to + "~") < 0);
        // Both the first and the last day of the range have bills, so both ends are included in
        // the request.
        assertTrue(times().stream().anyMatch(t -> t.startsWith(from)));
        assertTrue(times().stream().anyMatch(t -> t.startsWith(to)));

        String old = LocalDate.now().minusDays(400).toString();
        // An end date 400 days back leaves a range with nothing in it; the pick reloads from page
        // 1 and the list empties.
        pick(R.id.tvEndDate, LocalDate.now().minusDays(400));
        host.waitFor(() -> bills.adapter.getData().isEmpty());
        assertEquals(old, host.text(R.id.tvEndDate));
        assertEquals(1, bills.page);
        // Start is picked before end so the range becomes today only; the list then refills with
        // today's bills alone.
        pick(R.id.tvStartDate, LocalDate.now());
        pick(R.id.tvEndDate, LocalDate.now());
        host.waitFor(() -> !bills.adapter.getData().isEmpty());
        for (String t : times()) assertTrue(t.startsWith(LocalDate.now().toString()));
    }

    @Test
    public void amountSignAndColourByType() {
        // bindBill reads the adapter's static context, so it must be set before the binder runs.
        BillDetailAdapter.context = RuntimeEnvironment.getApplication();
        TextView amount = new TextView(BillDetailAdapter.context), code = new TextView(BillDetailAdapter.context);
        amount.setId(R.id.tvAmount);
        code.setId(R.id.tvOrderCode);
        int red = BillDetailAdapter.context.getResources().getColor(R.color.bill_amount);
        // Type 1 gets a plus sign and blue. Types 2 and 3 get a minus sign and bill_amount, and
        // their code view shows the refund or withdraw_order label instead of the order number.
        // 1234 formats as 12.34.
        String[] signs = {"+12.34", "-12.34", "-12.34"};
        int[] colours = {Color.BLUE, red, red};
        int[] labels = {0, R.string.refund, R.string.withdraw_order};
        for (int type = 1; type <= 3; type++) {
            BillDetailModel m = new BillDetailModel();
            m.setType(type);
            m.setAmount(1234);
            m.setOrderno("2099000101");
            // The same model is bound to both views, and bindBill chooses what to write from the
            // view's id.
            BillDetailAdapter.bindBill(amount, m);
            BillDetailAdapter.bindBill(code, m);
            assertEquals(signs[type - 1], amount.getText().toString());
            assertEquals(colours[type - 1], amount.getCurrentTextColor());
            assertEquals(type == 1 ? "订单号：2099000101" : BillDetailAdapter.context.getString(labels[type - 1]), code.getText().toString());
        }
    }

    @Test
    public void dataCenterShowsTitleBarsAndDatesAndClosesFromTheTitle() {
        Host.loginAs("13800000004");
        host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        host.click(R.id.tvDataCenter);
        DataCenterActivity dc = (DataCenterActivity) host.top();
        assertTrue(host.screen().contains(dc.getString(R.string.data_center)));
        assertTrue(((ImageView) host.view(R.id.ivLeft)).getDrawable() != null);
        int[] bars = {R.id.dcSeekBar, R.id.dcSeekBar2, R.id.dcSeekBar3};
        int[] colours = {R.color.data_yellow, R.color.data_blue, R.color.data_red};
        for (int i = 0; i < 3; i++) {
            // Each bar's progress paint takes its own colour, in order yellow, blue, red.
            assertEquals(dc.getResources().getColor(colours[i]), ((DataCenterSeekbar) host.view(bars[i])).progressPaint.getColor());
        }
        // A leap day followed by the next day checks that both picked dates show exactly as chosen
        // across the month change.
        pick(R.id.tvStartDate, LocalDate.of(2024, 2, 29));
        pick(R.id.tvEndDate, LocalDate.of(2024, 3, 1));
        assertEquals("2024-02-29", host.text(R.id.tvStartDate));
        assertEquals("2024-03-01", host.text(R.id.tvEndDate));
        host.click(R.id.ivLeft);
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void loadingDialogIsCentredAtItsSizeAndKeepsTextOnEmptyMessage() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        LoadingDialog dialog = new LoadingDialog(host.top());
        dialog.setMessage("上传中");
        // The empty second message leaves the earlier text in place, as the screen check below
        // shows.
        dialog.setMessage("");
        dialog.show();
        host.settle();
        assertTrue(dialog.isShowing() && host.screen().contains("-- dialog --\n[messageText] 上传中"));
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        float density = host.top().getResources().getDisplayMetrics().density;
        // The window is 150 by 110 dp converted to pixels and rounded, then centred.
        assertEquals(Math.round(150 * density), p.width);
        assertEquals(Math.round(110 * density), p.height);
        assertEquals(Gravity.CENTER, p.gravity);
    }

    void openBills() {
        Host.loginAs("13800000004");
        host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        host.click(R.id.tvViewEarning);
        bills = (BillDetailActivity) host.top();
        // Waits for both the first page and a non-zero total, so each test starts after both
        // replies have arrived.
        host.waitFor(() -> bills.adapter.getData().size() > 0 && !binding().tvTotalRevenue.getText().toString().equals("0.00"));
    }

    List<String> times() {
        return bills.adapter.getData().stream().map(BillDetailModel::getDatetime).collect(Collectors.toList());
    }

    /** The user looks at the list a moment (BRVAH checks the page is full 50 ms after a reply), then scrolls down. */
    void scrollToEnd() {
        // Idling 100 ms passes the 50 ms fullness check before the scroll; a scroll without it can
        // come before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RecyclerView) host.view(R.id.rv)).scrollToPosition(bills.adapter.getItemCount() - 1);
        host.settle();
    }

    void pick(int dateView, LocalDate d) {
        host.click(dateView);
        // The date view's click opens a DatePickerDialog, which is then the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence the minus one.
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // The positive button applies the date, as the user's OK would.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    BillEarningsBinding binding() {
        // The binding sits in a field of BaseActivity, so it is read by reflection.
        return (BillEarningsBinding) field(lib.base.core.ui.BaseActivity.class, "binding", bills);
    }

    /**
     * Reads a declared field of class c from o, even a private one. Reflection failures become
     * IllegalStateException, so callers need no checked exceptions.
     */
    static Object field(Class<?> c, String name, Object o) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
