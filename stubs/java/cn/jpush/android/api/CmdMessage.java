// Stand-in for cn.jpush.android.api.CmdMessage (JPush Android client, not served here): the result of a
// push command as JPushMessageReceiver hands it over.
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
