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
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        host.start(launch);
        String toast = null;
        print(host, toast);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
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
                        tap(host.top().getWindow().getDecorView(), line.trim().substring(4).trim(), host);
                        break;
                    case "item":
                        RecyclerView rv = (RecyclerView) host.view(id(w[1]));
                        View item = rv.getChildAt(Integer.parseInt(w[2].split(" ")[0]));
                        if (w[2].contains(" ")) item = item.findViewById(id(w[2].split(" ")[1]));
                        item.performClick();
                        break;
                    case "push": // stands in for the push server: a JPush broadcast, e.g. push NOTIFICATION_OPENED {"orderno":"2100000001"}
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
                        System.out.println("commands: show | type <id> <text> | click <id> | tap <shown text> | "
                                + "item <list id> <n> [<id inside the item>] | push <action> [<extras json>] | back | quit");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                host.settle();
                Thread.sleep(50);
            }
            if (host.stack.isEmpty()) return;
            String latest = Host.toast();
            print(host, latest != null && !latest.equals(toast) ? latest : null);
            toast = latest;
        }
    }

    private static void print(Host host, String toast) {
        System.out.print(host.screen());
        if (toast != null) System.out.println("(toast) " + toast);
        System.out.println("> ");
    }

    private static int id(String name) {
        android.content.res.Resources r = RuntimeEnvironment.getApplication().getResources();
        int id = r.getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        return id != 0 ? id : r.getIdentifier(name, "id", "android");
    }

    /** Clicks the first shown view whose text is the given one, in a showing dialog first. */
    private static void tap(View root, String text, Host host) {
        if (Host.popup() != null && find(Host.popup().getContentView(), text)) return;
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && find(d.getWindow().getDecorView(), text)) return;
        if (!find(root, text)) throw new IllegalArgumentException("nothing shows " + text);
    }

    private static boolean find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View target = v;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            target.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
