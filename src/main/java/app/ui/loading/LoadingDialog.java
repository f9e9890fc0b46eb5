/*
 * Shows a loading dialog with a fixed theme, using a data-bound layout in a centered 150 by 110 dp
 * window. Callers can replace its message text with a non-empty string.
 */
package app.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.base.core.databinding.DialogLoadingBinding;
import app.base.core.util.DimenUtils;

import km.tech.life.delivery.R;

public class LoadingDialog extends Dialog {

    public DialogLoadingBinding binding;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);

        // Taps outside the window leave the dialog showing.
        setCanceledOnTouchOutside(false);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The binding is kept in a field so that setMessage can reach messageText later.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading, null, false);
        setContentView(binding.getRoot());

        // Fixed dialog size, given in dp
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DimenUtils.dpToPx(context, 150.0F);
        params.height = DimenUtils.dpToPx(context, 110.0F);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setMessage(String message) {
        // A null or empty message is ignored, so the text already shown stays in place.
        if (TextUtils.isEmpty(message))
            return;

        binding.messageText.setText(message);
    }
}
