/*
 * Receives callbacks from the JPush SDK: it logs registration, connection, command, dismiss and
 * settings events, plays a sound when a notification arrives, and opens the order detail screen
 * with the order number when the user taps a notification. Custom messages are handed to
 * dispatchCustomMessage. Clicks on notification action buttons are matched by their action extra
 * and only logged. Each callback is independent and no state is kept between calls.
 */
package km.tech.courier.jpush;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import km.tech.courier.view.OrderDetailActivity;
import km.tech.life.delivery.R;

import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        dispatchCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        try {
            //打开自定义的Activity
            Intent intent = new Intent(context, OrderDetailActivity.class);
            // The context here comes from a receiver, not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context; without it
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The notification extras must be a JSON object with a string "orderno". If the key is
            // missing or the extras fail to parse, the catch below logs the error and no screen
            // opens.
            String orderno = new JSONObject(message.notificationExtras).getString("orderno");
            Log.e(TAG, "onNotifyMessageOpened: "+orderno);
            // OrderDetailActivity reads the order number under the same "orderno" key, so the key
            // must match on both sides.
            intent.putExtra("orderno", orderno);
        
            context.startActivity(intent);
        } catch (Throwable throwable) {
            Log.e(TAG, "onNotifyMessageOpened: ", throwable);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");

        // The SDK puts the tapped button's extra under this key; the comparisons below expect one
        // of the three "my_extra" values.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Every branch only logs which button was tapped; no action is taken yet.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        //播放音乐
        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.new_order);
        // Releasing on completion frees each player's native resources once the sound ends, since
        // no reference to it is kept after this method returns.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        Log.e(TAG, "onNotifyMessageArrived: "+mediaPlayer.isPlaying() );
        // A freshly created player is not yet playing, so this check normally passes and start
        // runs.
        if (!mediaPlayer.isPlaying()){
            mediaPlayer.start();
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The base implementation runs first, before the result is logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    // Custom messages are currently not handled.
    public final void dispatchCustomMessage(Context context, CustomMessage customMessage) {

    }

}
