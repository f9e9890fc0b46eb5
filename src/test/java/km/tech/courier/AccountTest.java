/*
 * Exercises the account flows under Robolectric. Each test makes a Host, drives activities by view
 * id, and then checks the screen stack, toasts, App.loginedInfo and the SpUtil copy. The session
 * lives both in memory and in preferences, so most tests assert both places. Because
 * App.loginedInfo is static and outlives a test, tests set or clear it themselves first.
 */
package km.tech.courier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.network.ApiClient;
import km.tech.courier.bean.LoginedInfo;
import km.tech.courier.view.AboutUsActivity;
import km.tech.courier.view.HomeActivity;
import km.tech.courier.view.LogoutActivity;
import km.tech.courier.view.PersonActivity;
import km.tech.courier.view.WebActivity;
import km.tech.life.delivery.R;
import lib.base.core.util.SpUtil;

/** Login, session (restore, expiry), person, logout, about and feedback, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static final String PHONE = "13800000004";
    static final String FEEDBACK = "https://api.courier.example/feedback/YOUR_FEEDBACK_ID";
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Starts whichever activity the manifest lists as the launcher, so tests enter through the
     * same screen as a user.
     */
    Host launch(Host host) {
        host.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return host;
    }

    /**
     * Reads the session back the way App does at start, so null means nothing is stored.
     */
    LoginedInfo saved() {
        return SpUtil.get(app, LoginedInfo.class);
    }

    void requestCode(Host host) {
        host.type(R.id.etPhoneNumber, PHONE);
        host.click(R.id.tvGetVerifyCode);
        // The code request is asynchronous, so the test waits for the server's success toast
        // instead of asserting at once.
        host.waitFor(() -> "验证码已发送".equals(Host.toast()));
    }

    @Test
    public void loginWithTheSentCodeOpensHomeAndSavesTheSession() {
        App.loginedInfo = null;
        Host host = launch(new Host());
        requestCode(host);
        // The agreement has to be ticked first; without it the login button only shows a toast.
        host.click(R.id.cbProtocol);
        // Host.server supplies the code it last sent to this number, so the login uses a code the
        // server will accept.
        host.type(R.id.etVerificationCode, Host.server.lastCode(PHONE));
        host.click(R.id.btnLogin);
        host.waitFor(() -> host.top() instanceof HomeActivity);
        assertEquals(PHONE, App.loginedInfo.getPhone());
        // Matching tokens show that the session was saved to preferences and not only kept in
        // memory.
        assertEquals(App.loginedInfo.getToken(), saved().getToken());
        // A single activity means LoginActivity finished itself after opening home.
        assertEquals(1, host.stack.size());
    }

    @Test
    public void loginIsRefusedWithoutTheAgreementOrWithAWrongCode() {
        App.loginedInfo = null;
        Host host = launch(new Host());
        requestCode(host);
        host.type(R.id.etVerificationCode, Host.server.lastCode(PHONE));
        host.click(R.id.btnLogin);
        // No waitFor is needed here, because the agreement check runs before any request and the
        // toast is already shown.
        assertEquals("请阅读并同意用户协议和隐私政策", Host.toast());
        host.click(R.id.cbProtocol);
        // Picks a code certain to differ from the one sent: if the server's last code is 000000 it
        // types 111111, and otherwise it types 000000.
        host.type(R.id.etVerificationCode, Host.server.lastCode(PHONE).equals("000000") ? "111111" : "000000");
        host.click(R.id.btnLogin);
        host.waitFor(() -> "验证码错误".equals(Host.toast()));
        assertTrue(host.top() instanceof LoginActivity);
        assertNull(App.loginedInfo);
        // A refused login must leave no session in memory or in preferences.
        assertNull(saved());
    }

    /** App restores the saved session at start; the launcher then goes straight to Home. */
    void restart() {
        App.loginedInfo = null;
        ((App) app).onCreate();
    }

    @Test
    public void aSavedSessionSkipsTheLoginAtStart() {
        Host host = new Host();
        // The session is written to preferences only, and restart then loads it into memory.
        SpUtil.save(app, Host.loginAs(PHONE));
        restart();
        launch(host);
        // Checked without waiting, because initData forwards to home directly during launch.
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals(1, host.stack.size());
    }

    @Test
    public void anExpiredSessionAsksToLogInAgain() {
        // As in the other tests, a Host is created before Host.loginAs is called.
        new Host();
        SpUtil.save(app, Host.loginAs(PHONE));
        restart();
        Host host = launch(new Host()); // a fresh server state no longer knows the saved session
        host.waitFor(() -> host.top() instanceof LoginActivity);
        // The login screen on top must carry expired_login, the flag that initData checks to drop
        // the session.
        assertTrue(host.top().getIntent().getBooleanExtra("expired_login", false));
        // showedToast searches every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
        assertNull(App.loginedInfo);
        assertNull(saved());
    }

    @Test
    public void requestsCarryTheCurrentSession() {
        new Host();
        Host.loginAs(PHONE);
        // blockingFirst waits for the reply on the test thread.
        assertEquals(0, ApiClient.getApiService().getDeliveryStatus().blockingFirst().code);
        App.loginedInfo = null;
        // The same call with no session gets 10000, the code ApiRet uses for an expired login.
        // This shows that each request reads the current session.
        assertEquals(10000, ApiClient.getApiService().getDeliveryStatus().blockingFirst().code);
    }

    @Test
    public void logoutFromPersonEndsTheSessionAndClosesPersonAndHome() {
        Host host = new Host();
        LoginedInfo info = Host.loginAs(PHONE);
        // Saved to preferences as well, so the later null from saved() proves that logout removed
        // it.
        SpUtil.save(app, info);
        host.start(new Intent(app, HomeActivity.class));
        host.click(R.id.ivUser);
        assertEquals(PHONE, host.text(R.id.tvPhone));
        host.click(R.id.tvEdit);
        assertTrue(host.top() instanceof LogoutActivity);
        assertEquals(info.getNickname(), host.text(R.id.tvAlias));
        // ivLeft returns from the logout screen to Person, which shows Person stays on the stack
        // beneath it.
        host.click(R.id.ivLeft);
        assertTrue(host.top() instanceof PersonActivity);
        host.click(R.id.tvEdit);
        host.click(R.id.btnExit);
        // A single LoginActivity on the stack means logout closed Person and Home as well as the
        // logout screen.
        host.waitFor(() -> host.stack.size() == 1 && host.top() instanceof LoginActivity);
        assertNull(App.loginedInfo);
        assertNull(saved());
        App.loginedInfo = info; // the old token no longer opens anything
        // Putting the old session back in memory still gets 10000, which shows the session was
        // also ended on the server and not only in the app.
        assertEquals(10000, ApiClient.getApiService().getDeliveryStatus().blockingFirst().code);
    }

    @Test
    public void personLeadsToAboutUsAndTheFeedbackPage() {
        Host host = new Host();
        Host.loginAs(PHONE);
        host.start(new Intent(app, PersonActivity.class));
        host.click(R.id.tvAboutUs);
        assertTrue(host.top() instanceof AboutUsActivity);
        host.click(R.id.ivBack);
        host.click(R.id.tvFeedback);
        WebActivity web = (WebActivity) host.top();
        assertEquals("意见反馈", host.text(R.id.tvTitle));
        ShadowWebView page = shadowOf(web.webView);
        assertEquals(FEEDBACK, page.getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());

        WebView view = web.webView;
        // The page's client claims a tel link and hands it to the system as an ACTION_VIEW intent
        // instead of loading it.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086"));
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tel:10086", out.getDataString());
        // An ordinary web link is also claimed, but it is loaded into the same WebView, so
        // navigation stays inside the screen.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "https://api.courier.example/feedback/2"));
        assertEquals("https://api.courier.example/feedback/2", page.getLastLoadedUrl());
        page.pushEntryToHistory(FEEDBACK); // the shadow keeps no history of its own loads
        page.pushEntryToHistory(page.getLastLoadedUrl());
        web.onBackPressed(); // back walks the page history first
        // One goBack call with the screen still open shows that back moves within the page history
        // first.
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        host.settle();
        // With the history used up, the second back finishes the web screen and Person is on top
        // again.
        assertTrue(host.top() instanceof PersonActivity);
    }
}
