// Stand-in for com.lxj.xpopup.core.BasePopupView (XPopup 2.x, not served here). A popup is shown as an
// android.app.Dialog built by the subclass on first show(); the builder's options are applied to it:
// back and outside touches dismiss it only when allowed, no dimming without a shadow background, placed
// below atView when given, and built anew after a dismiss when isDestroyOnDismiss.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

public abstract class BasePopupView {
    protected final Context context;
    protected final PopupInfo popupInfo;
    protected Dialog dialog;

    public BasePopupView(Context context, PopupInfo popupInfo) {
        this.context = context;
        this.popupInfo = popupInfo;
    }

    protected abstract Dialog createDialog();

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
            dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
            dialog.setOnKeyListener((d, keyCode, event) ->
                    keyCode == KeyEvent.KEYCODE_BACK && !popupInfo.isDismissOnBackPressed);
            Window window = dialog.getWindow();
            if (!popupInfo.hasShadowBg) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (popupInfo.atView != null) {
                int[] location = new int[2];
                popupInfo.atView.getLocationOnScreen(location);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.TOP | Gravity.START;
                params.x = location[0];
                params.y = location[1] + popupInfo.atView.getHeight();
                window.setAttributes(params);
            }
            dialog.setOnDismissListener(d -> {
                if (popupInfo.isDestroyOnDismiss) {
                    dialog = null;
                }
            });
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
