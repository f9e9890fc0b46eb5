// Stand-in for cn.jpush.android.api.JPushInterface (JPush Android client, not served here). The push
// server is not rebuilt: init has nothing to connect to, and setAlias keeps the alias on the device, in
// the SharedPreferences file "jpush" (keys "alias" and "sequence"), where the push side would read it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
                .putString("alias", alias)
                .putInt("sequence", sequence)
                .apply();
    }
}
