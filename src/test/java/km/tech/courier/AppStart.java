/*
 * Drives the app by hand from a console. It builds a Host, starts the package's launcher intent in
 * it and prints the screen. It then reads one command per line from standard input until end of
 * input, "quit" or an empty activity stack. Each command maps to a Host call or to a direct view,
 * broadcast or scanner call. Any RuntimeException or AssertionError a command throws is printed
 * with a "!" prefix instead of ending the loop. After each command the main looper advances in 50
 * ms steps for about 1.5 s, and the screen is printed again, with a toast only when it differs
 * from the last one shown.
 */
package km.tech.courier;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * README "Run": starts the API server stand-in, opens the launcher activity in Robolectric (the host) and prints what
 * the screen shows; then takes commands from standard input (type "help"). Not a test: Surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        // The launch intent comes from the package manager for the application's own package, so
        // the activity the manifest marks as launcher is the one started.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        host.start(launch);
        // Holds the last toast text already printed; starting at null lets the first toast that
        // appears after a command be shown.
        String toast = null;
        print(host, toast);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits into at most three words, so the third keeps its inner spaces: "type etName
            // Zhang San" gives w[2] = "Zhang San". An empty line gives w[0] = "", which falls to
            // the no-op case.
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "quit":
                        return;
                    case "type":
                        host.type(id(w[1]), w.length > 2 ? w[2] : "");
                        break;
                    case "click":
                        host.click(id(w[1]));
                        break;
                    case "tap":
                        // The text is the trimmed line after the four letters of "tap", so it may
                        // contain spaces.
                        tap(host.top().getWindow().getDecorView(), line.trim().substring(4).trim(), host);
                        break;
                    case "item":
                        RecyclerView rv = (RecyclerView) host.view(id(w[1]));
                        // w[2] is "<n>" or "<n> <id>" with the position first, e.g. "item rv 3
                        // tvOrderCode" scrolls to row 3 and clicks the tvOrderCode view inside
                        // that row.
                        int n = Integer.parseInt(w[2].split(" ")[0]);
                        rv.scrollToPosition(n);
                        // Settling before findViewByPosition lets the layout pass after the scroll
                        // bind the row; before that the lookup can return null.
                        host.settle();
                        View item = rv.getLayoutManager().findViewByPosition(n);
                        if (w[2].contains(" ")) item = item.findViewById(id(w[2].split(" ")[1]));
                        item.performClick();
                        break;
                    case "pick":
                        host.pick(line.trim().substring(4).trim());
                        break;
                    case "scroll":
                        RecyclerView list = (RecyclerView) host.view(id(w[1]));
                        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                        break;
                    case "touch":
                        host.touch(host.view(id(w[1])));
                        break;
                    case "pull":
                        host.pull(id(w[1]));
                        break;
                    // The top activity must be the scan screen; any other activity makes the cast
                    // throw, and the catch below prints it.
                    case "scan": // stands in for the camera and decoder of the open scan screen
                        ((com.king.zxing.CaptureActivity) host.top()).getCaptureHelper()
                                .onResult(new com.google.zxing.Result(line.trim().substring(4).trim(), null, null, null));
                        break;
                    case "allow":
                    case "deny":
                        // "allow" answers the pending permission request with true, "deny" with
                        // false.
                        host.answerPermissions(w[0].equals("allow"));
                        break;
                    case "push": // stands in for the push server: a JPush broadcast, e.g. push NOTIFICATION_OPENED {"orderno":"2100000001"}
                        // The action is the JPush prefix plus the given word, and the broadcast is
                        // limited to the app's own package; with no extras JSON the payload is
                        // "{}".
                        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent." + w[1])
                                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("cn.jpush.android.EXTRA", w.length > 2 ? w[2] : "{}"));
                        break;
                    case "back":
                        host.top().onBackPressed();
                        break;
                    case "show":
                    case "":
                        break;
                    default:
                        // An unknown word prints the command list, and the continue skips both the
                        // wait and the reprint.
                        System.out.println("commands: show | type <id> <text> | click <id> | touch <id> | tap <shown text> | allow | deny | "
                                + "item <list id> <n> [<id inside the item>] | scroll <list id> | pull <id> | scan <text> | pick <image file> | push <action> [<extras json>] | back | quit");
                        continue;
                }
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + e);
            }
            // Runs for 1.5 s of wall time. Each pass sleeps 50 ms and then idles the main looper
            // by 50 ms, so delayed posts advance roughly in step with real time.
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                host.settle();
                Thread.sleep(50);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // time passes as on a device
            }
            // When the last activity has finished there is nothing left to show, so the session
            // ends.
            if (host.stack.isEmpty()) return;
            String latest = Host.toast();
            // A toast is printed only when its text changed since the last print, so a lingering
            // toast shows once.
            print(host, latest != null && !latest.equals(toast) ? latest : null);
            toast = latest;
        }
    }

    /**
     * Prints the screen, then at most one of a pending permission prompt or an intent that left
     * the app; when both exist the prompt wins.
     */
    private static void print(Host host, String toast) {
        System.out.print(host.screen());
        if (toast != null) System.out.println("(toast) " + toast);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = host.permissionRequest();
        if (r != null) System.out.println("-- the system asks for " + String.join(", ", r.requestedPermissions) + ": allow | deny --");
        else if (host.outside != null) System.out.println("(opened outside the app) " + host.outside.getAction());
        System.out.println("> ");
    }

    /**
     * Resolves an id name in the app's package first, then among the platform ids (e.g.
     * "button1"); an unknown name returns 0.
     */
    private static int id(String name) {
        android.content.res.Resources r = RuntimeEnvironment.getApplication().getResources();
        int id = r.getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        return id != 0 ? id : r.getIdentifier(name, "id", "android");
    }

    /** Clicks the first shown view whose text is the given one, in a showing dialog first. */
    private static void tap(View root, String text, Host host) {
        // Search order is the latest dialog while it is still showing, then the Host popup, then
        // the activity window; the first match wins and ends the search.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && find(d.getWindow().getDecorView(), text)) return;
        if (Host.popup() != null && find(Host.popup(), text)) return;
        // Only a miss in the activity window raises; a miss in a dialog or popup just falls
        // through to the next place.
        if (!find(root, text)) throw new IllegalArgumentException("nothing shows " + text);
    }

    /**
     * Depth-first over visible views only; an invisible or gone view hides its whole subtree. The
     * match is on the exact text.
     */
    private static boolean find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View target = v;
            // Climbs from the matching text to its nearest clickable ancestor, since a label often
            // sits inside a clickable row.
            while (!target.isClickable() && target.getParent() instanceof View) {
                if (target.getParent() instanceof android.widget.AdapterView) { // a list entry (e.g. the date picker's years)
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                    // A row of an AdapterView is not clicked directly; the list's item click fires
                    // with the row's position and id, as a tap on an entry would.
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                    return true;
                }
                target = (View) target.getParent();
            }
            // If no ancestor is clickable, the climb stops at the top view and that view gets
            // performClick anyway.
            target.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
