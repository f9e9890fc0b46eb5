// Stand-in for cn.jpush.android.service.JCommonService (JPush Android client, not served here): the
// service the push connection runs in. The push server and connection are not rebuilt, so nothing binds.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
