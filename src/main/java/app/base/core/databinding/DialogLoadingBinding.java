/*
 * Declares the loading dialog binding's one public view, the message text, which
 * DialogLoadingBindingImpl fills in from its mapped views.
 */
package app.base.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the loading dialog: only the message text is kept.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    /**
     * localFieldCount is the number of observable fields the subclass tracks;
     * DialogLoadingBindingImpl passes 0.
     */
    public DialogLoadingBinding(Object bindingComponent, View root, int localFieldCount, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
}
