/*
 * Restores the saved login into the static loginedInfo and then initializes JPush, all before any
 * activity is created.
 */
package km.tech.courier;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import km.tech.courier.bean.LoginedInfo;

import lib.base.core.util.SpUtil;

/**
 * Holds the session of the logged-in courier. It is null until a login, and again after logout or
 * an expired login.
 */
public class App extends Application {
    /**
     * Static, so every screen reads and writes the same session. LoginActivity sets it at login
     * and clears it when the login has expired.
     */
    public static LoginedInfo loginedInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // The session saved by SpUtil.save at login lives under the LoginedInfo class name.
        loginedInfo = SpUtil.get(this, LoginedInfo.class);
        JPushInterface.init(this);
    }
}
