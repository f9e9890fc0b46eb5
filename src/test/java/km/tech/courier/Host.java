/*
 * Runs the app's activities in Robolectric as the system would. One server per JVM is started on
 * first use and reset by every new Host. An ActivityController stack mirrors the back stack:
 * start() pushes the first screen, and settle() idles the main looper, pushes activities the top
 * screen started by component, and records implicit intents in outside. It also pops finishing
 * screens and hands their results to the screen below. waitFor repeats settle until a condition
 * holds, view lookups go to a showing dialog, then a popup, then the top activity, and screen()
 * prints the visible texts.
 */
package km.tech.courier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

/**
 * Hosts the app in Robolectric as the system would: the API server stand-in, an activity stack that starts what the
 * app starts and hands results back, and a view of what the screen shows. Used by the tests and by {@link AppStart}.
 */
public class Host {
    /**
     * Set once by server() and never cleared; loginAs reads it directly, so a Host must be built
     * before any login.
     */
    public static ApiServer server;
    /**
     * The last element is the top screen; entries stay until settle sees them finishing, then they
     * are paused, stopped and destroyed.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the server once per JVM and points the app's base URL at it. */
    public static ApiServer server() {
        if (server == null) {
            // Integer.getInteger gives 0 when the property is absent or not a number.
            server = ApiServer.start(Integer.getInteger("courier.server.port", 0));
            // Written only on the first call, so every later Host in the JVM talks to the same
            // server and URL.
            System.setProperty("courier.api.url", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** A fresh server state for each test. */
    public Host() {
        // Resetting here means a Host built mid-test, as the certification test does, also
        // discards the server state built so far.
        server().reset();
        // the device plays the app's sounds (Robolectric's media player knows no media by itself)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    }

    /** Logs the courier in through the app's own API service, as LoginActivity does, and keeps the session. */
    public static km.tech.courier.bean.LoginedInfo loginAs(String phone) {
        app.network.ApiService api = app.network.ApiClient.getApiService();
        // blockingFirst blocks the test thread until the first reply and throws if the call fails;
        // the code sent here is then read back from the server to log in.
        api.sendVerifyCode(phone, "login").blockingFirst();
        App.loginedInfo = api.login(phone, server.lastCode(phone)).blockingFirst().data;
        return App.loginedInfo;
    }

    /**
     * Resolves the activity class from the intent's component, so the intent must name one
     * explicitly.
     */
    public <A extends Activity> A start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> c = Robolectric.buildActivity(cls, intent);
            // The current top is paused before the new screen is set up, matching the order the
            // system uses when one screen covers another.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            stack.add(c);
            // setup() runs the new activity through create, start and resume and makes it visible;
            // the settle after it handles anything it started or finished.
            c.setup();
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until nothing changes: started screens are opened, finished ones closed with results. */
    public void settle() {
        // At most 200 rounds; each round takes at most one newly started screen, and the loop
        // returns as soon as a round changes nothing.
        for (int round = 0; round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            org.robolectric.shadows.ShadowActivity.IntentForResult started =
                    stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
            // An intent without a component (dialer, picker, permission prompt) cannot be stacked,
            // so it is only kept in outside for tests and pick().
            if (started != null && started.intent.getComponent() == null) outside = started.intent;
            if (started != null && started.intent.getComponent() != null) {
                ActivityController<? extends Activity> c = build(started.intent);
                stack.get(stack.size() - 1).pause();
                stack.add(c);
                c.setup();
                // A negative request code marks a plain start, whose result nobody waits for, so
                // only result-expecting starts are remembered.
                if (started.requestCode >= 0) callers.put(c.get(), started.intent);
                changed = true;
            }
            // Walks from the top down, so removing an entry does not shift the indices still to be
            // visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    // Read before the removal, since afterwards the index no longer says whether
                    // this was the top.
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    Intent request = callers.remove(c.get());
                    c.pause().stop().destroy();
                    if (request != null && i > 0) { // to the caller below it, even when it started another screen
                        shadowOf(stack.get(i - 1).get()).receiveResult(request, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    // Only the removal of the top screen uncovers the next one, and a screen that
                    // is itself finishing is not resumed; it goes in a later step of this loop.
                    if (wasTop && !stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).resume();
                    changed = true;
                }
            }
            if (!changed) return;
        }
    }

    /**
     * Maps each screen started for a result to the intent that started it, so its result goes back
     * under the original request code.
     */
    private final java.util.Map<Activity, Intent> callers = new java.util.HashMap<>();
    /** The last intent the app started that no screen of the app takes (a picker, the dialer). */
    public Intent outside;

    /** Answers the image picker the top screen opened, as the gallery would: a content Uri whose MediaStore DATA is the file. */
    public void pick(String path) {
        // Answers only an open ACTION_PICK; pick() clears outside before replying, so a second
        // pick() without a new picker fails here.
        if (outside == null || !Intent.ACTION_PICK.equals(outside.getAction())) throw new IllegalStateException("no picker is open");
        // Registers the provider under the "media" authority, so the content Uri built below
        // resolves to Media.
        Robolectric.setupContentProvider(Media.class, "media");
        // The number is one past the count of paths picked so far, so the first pick in a JVM
        // gives .../media/1 and the second .../media/2.
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/" + (Media.paths.size() + 1));
        Media.paths.put(uri, path);
        Intent request = outside;
        outside = null;
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /** The media store part the picker's answer needs: the DATA column of a picked image. */
    public static class Media extends android.content.ContentProvider {
        /**
         * Static, so picked paths accumulate across tests in the JVM, which also keeps each new
         * Uri's number distinct.
         */
        static final java.util.Map<android.net.Uri, String> paths = new java.util.HashMap<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the requested columns and selection and always returns one DATA row; an unknown
         * Uri yields a row holding null.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String sel, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{paths.get(uri)});
            return c;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String sel, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String sel, String[] args) { return 0; }
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> build(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Settles until the condition holds (network replies arrive on other threads), at most ten seconds. */
    public void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, since replies come from other threads that the looper
        // does not control.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            settle();
            // The condition is checked after every settle, so one that already holds returns after
            // a single round.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Searches a showing dialog first, then a showing popup, then the top activity, and returns
     * null when none has the id.
     */
    public View view(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        View p = popup();
        if (p != null && p.findViewById(id) != null) return p.findViewById(id);
        return top().findViewById(id);
    }

    public void click(int id) {
        View v = view(id);
        // Names the missing id's resource entry, so a failure points to the view that was
        // expected.
        if (v == null) throw new AssertionError("no view " + top().getResources().getResourceEntryName(id));
        v.performClick();
        settle();
    }

    /** Pulls a list's SwipeRefreshLayout down as a finger does: back to the list's top, then past the point where it refreshes. */
    public void pull(int id) {
        View v = view(id);
        // SwipeRefreshLayout starts a pull only when its list cannot scroll up, so each
        // RecyclerView child is first scrolled back to its top.
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (((ViewGroup) v).getChildAt(i) instanceof RecyclerView) ((RecyclerView) ((ViewGroup) v).getChildAt(i)).scrollToPosition(0);
        }
        settle();
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        // The finger goes down near the top, moves a little, then far past the refresh distance,
        // and lifts there; on a 1000 px tall view the ys are 10, 60, 990 and 990.
        float[] ys = {10, 60, v.getHeight() - 10, v.getHeight() - 10};
        for (int i = 0; i < actions.length; i++) {
            // Events are spaced 50 ms apart from one down time, as one continuous gesture, and
            // each is recycled after dispatch.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 50 * i, actions[i], x, ys[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        // the spinner's move ends on a drawn frame, which Robolectric does not draw: end it as the frame would
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            if (child.getAnimation() == null) continue;
            try {
                // Calls View's own onAnimationEnd on each child that still has an animation, which
                // ends the spinner's move so the refresh can go on.
                java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(child);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }

    /** Touches the middle of a view, down then up, as a finger's tap does. */
    public void touch(View t) {
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up share one timestamp at the view's center, so the gesture counts as a tap and
        // not a long press or a drag.
        t.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, t.getWidth() / 2f, t.getHeight() / 2f, 0));
        t.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, t.getWidth() / 2f, t.getHeight() / 2f, 0));
        settle();
    }

    /**
     * Sets the text only, with no focus, key events or settle; the click that follows settles.
     */
    public void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * The latest toast in the whole app, which can be one from an earlier step if the action under
     * test showed none.
     */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the screen shows: the texts of the top activity's visible views, and of a showing dialog. */
    public String screen() {
        // Starts with a header naming the top screen, followed by a section for a showing dialog
        // and one for a showing popup.
        StringBuilder sb = new StringBuilder("== " + top().getClass().getSimpleName() + " ==\n");
        dump(top().getWindow().getDecorView(), sb, "");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            sb.append("-- dialog --\n");
            dump(d.getWindow().getDecorView(), sb, "");
        }
        if (popup() != null) {
            sb.append("-- popup --\n");
            dump(popup(), sb, "");
        }
        return sb.toString();
    }

    /**
     * The last request answered, compared by reference, so an answered request is not reported
     * again.
     */
    private Object answered;

    /** The top screen's permission request that the user has not answered yet, or null. */
    public org.robolectric.shadows.ShadowActivity.PermissionsRequest permissionRequest() {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(top()).getLastRequestedPermission();
        // Returns null both when nothing was requested and when the latest request has already
        // been answered.
        return r == answered ? null : r;
    }

    /** Answers that request as the user does in the system's dialog (the result comes back as the system sends it). */
    public void answerPermissions(boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = permissionRequest();
        if (r == null) throw new IllegalStateException("no permission request");
        answered = r;
        // Drops any intent recorded before the answer, so a later pick() cannot reply to an older
        // picker.
        outside = null;
        int[] results = new int[r.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        // Grants only on allow, so later permission checks agree with the answer the activity
        // receives.
        if (allow) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", r.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Activity sends results whose who string has this prefix to its permission callback,
        // which reads the names and results from these two extras.
        shadowOf(top()).internalCallDispatchActivityResult("@android:requestPermissions:", r.requestCode, Activity.RESULT_OK, data);
        settle();
    }

    /** The content of a showing popup window (PopupWindow), or null. */
    public static View popup() {
        // The latest popup window the app created; its content is returned only while it is still
        // showing.
        android.widget.PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    private static void dump(View v, StringBuilder sb, String indent) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only ids above zero are named, and name() gives "" for an id with no resource entry.
        String id = v.getId() > 0 && v.getResources() != null ? name(v) : "";
        // A view with text prints that text; an empty EditText prints its hint instead. An
        // ImageView is listed only when it has a named id, and a RecyclerView shows its adapter's
        // item count, with 0 when it has no adapter.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(indent).append(id.isEmpty() ? "" : "[" + id + "] ").append(((TextView) v).getText()).append('\n');
        } else if (v instanceof TextView && v instanceof EditText) {
            sb.append(indent).append("[").append(id).append("] ____ ").append(((EditText) v).getHint()).append('\n');
        } else if (v instanceof android.widget.ImageView && !id.isEmpty()) {
            sb.append(indent).append("[").append(id).append("] ")
                    .append(((android.widget.ImageView) v).getDrawable() != null ? "(image)" : "(no image)").append('\n');
        } else if (v instanceof RecyclerView) {
            sb.append(indent).append("[").append(id).append("] list of ")
                    .append(((RecyclerView) v).getAdapter() == null ? 0 : ((RecyclerView) v).getAdapter().getItemCount()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children of a RecyclerView are indented two more spaces, so rows stand apart from
            // the views around the list.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb, v instanceof RecyclerView ? indent + "  " : indent);
        }
    }

    private static String name(View v) {
        try {
            // getResourceEntryName throws a runtime exception for ids with no entry, such as ones
            // generated at runtime.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
