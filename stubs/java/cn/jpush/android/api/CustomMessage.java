// Stand-in for cn.jpush.android.api.CustomMessage (JPush Android client, not served here): a custom
// (in-app) message as JPushMessageReceiver hands it over.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}
