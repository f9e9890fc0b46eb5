// Stand-in for cn.jpush.android.api.JPushInterface (JPush Android client, not served here). The push
// server is not rebuilt: init starts the client for the app, which delivers pushes only once started
// (JPushMessageReceiver asks isStarted), and setAlias keeps the alias on the device, in
// the SharedPreferences file "jpush" (keys "alias" and "sequence"), where the push side would read it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static Context started;

    public static void init(Context context) {
        started = context.getApplicationContext();
    }

    public static boolean isStarted(Context context) {
        return started != null && started == context.getApplicationContext();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        // Only saved locally. The library sends the alias to the server and reports the result to
        // JPushMessageReceiver.
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
                .putString("alias", alias)
                .putInt("sequence", sequence)
                .apply();
    }
}
