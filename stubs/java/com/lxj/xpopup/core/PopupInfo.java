// Stand-in for com.lxj.xpopup.core.PopupInfo (XPopup 2.x, not served here): the options XPopup.Builder
// collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public View atView;
    public int maxHeight;
}
