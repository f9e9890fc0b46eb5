// Stand-in for cn.jpush.android.service.JPushMessageReceiver (JPush Android client, not served here):
// turns the push broadcasts it is registered for into its callbacks, once JPushInterface.init has
// started the client. Action (cn.jpush.android.intent.*)
// -> callback, and the extras (cn.jpush.android.*) it reads:
//   REGISTRATION                -> onRegister: REGISTRATION_ID
//   CONNECTION                  -> onConnected: CONNECTION_CHANGE (boolean)
//   MESSAGE_RECEIVED            -> onMessage: MSG_ID, TITLE, MESSAGE, CONTENT_TYPE, EXTRA
//   NOTIFICATION_RECEIVED       -> onNotifyMessageArrived  \  MSG_ID, NOTIFICATION_ID (int),
//   NOTIFICATION_OPENED         -> onNotifyMessageOpened    > NOTIFICATION_CONTENT_TITLE, ALERT (the text),
//   NOTIFICATION_DISMISSED      -> onNotifyMessageDismiss  /  EXTRA (the extras as JSON text)
//   NOTIFICATION_CLICK_ACTION   -> onMultiActionClicked: the intent itself
//   COMMAND_RESULT              -> onCommandResult: CMD (int), ERROR_CODE (int), MESSAGE
//   NOTIFICATION_SETTINGS_CHECK -> onNotificationSettingsCheck: NOTIFICATION_ON (boolean), SOURCE (int)
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || !JPushInterface.isStarted(context)) {
            return;
        }
        switch (action) {
            case "cn.jpush.android.intent.REGISTRATION":
                onRegister(context, intent.getStringExtra("cn.jpush.android.REGISTRATION_ID"));
                break;
            case "cn.jpush.android.intent.CONNECTION":
                onConnected(context, intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false));
                break;
            case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                CustomMessage customMessage = new CustomMessage();
                customMessage.messageId = intent.getStringExtra("cn.jpush.android.MSG_ID");
                customMessage.title = intent.getStringExtra("cn.jpush.android.TITLE");
                customMessage.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
                customMessage.contentType = intent.getStringExtra("cn.jpush.android.CONTENT_TYPE");
                customMessage.extra = intent.getStringExtra("cn.jpush.android.EXTRA");
                onMessage(context, customMessage);
                break;
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                onNotifyMessageArrived(context, notificationMessage(intent));
                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                onNotifyMessageOpened(context, notificationMessage(intent));
                break;
            case "cn.jpush.android.intent.NOTIFICATION_DISMISSED":
                onNotifyMessageDismiss(context, notificationMessage(intent));
                break;
            case "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION":
                onMultiActionClicked(context, intent);
                break;
            case "cn.jpush.android.intent.COMMAND_RESULT":
                CmdMessage cmdMessage = new CmdMessage();
                cmdMessage.cmd = intent.getIntExtra("cn.jpush.android.CMD", 0);
                cmdMessage.errorCode = intent.getIntExtra("cn.jpush.android.ERROR_CODE", 0);
                cmdMessage.msg = intent.getStringExtra("cn.jpush.android.MESSAGE");
                onCommandResult(context, cmdMessage);
                break;
            case "cn.jpush.android.intent.NOTIFICATION_SETTINGS_CHECK":
                onNotificationSettingsCheck(context,
                        intent.getBooleanExtra("cn.jpush.android.NOTIFICATION_ON", false),
                        intent.getIntExtra("cn.jpush.android.SOURCE", 0));
                break;
        }
    }

    private static NotificationMessage notificationMessage(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra("cn.jpush.android.MSG_ID");
        message.notificationId = intent.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0);
        message.notificationTitle = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
        message.notificationExtras = intent.getStringExtra("cn.jpush.android.EXTRA");
        return message;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
