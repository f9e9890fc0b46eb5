/*
 * Concrete binding for a title bar driven by one TitleLayout variable. setTitleLayout, or
 * setVariable with id 8, stores the object in mtitleLayout, declared in TitleLayoutBindingBase,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then puts the title into titleText. It
 * also passes the two icon resource ids to DataCenterActivity.setIconResource for leftIcon and
 * rightIcon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import km.tech.courier.bean.TitleLayout;
import km.tech.courier.view.DataCenterActivity;

public class TitleBarBindingImpl extends TitleLayoutBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. The four slots, 0 to 3, hold the root, leftIcon, titleText and
     * rightIcon.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout mboundView0;

    // 0x1: titleLayout changed, 0x2: invalidate all
    public long mDirtyFlags = -1L;

    public TitleBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TitleBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 1 is leftIcon, 3 is rightIcon and 2 is titleText. The argument order follows the
        // superclass constructor, not slot order.
        super(bindingComponent, root, 0, (ImageView) bindings[1],

                (ImageView) bindings[3],

                (TextView) bindings[2]
        );

        // Tags are cleared only after the superclass has assigned leftIcon, rightIcon and
        // titleText.
        this.leftIcon.setTag(null);

        this.rightIcon.setTag(null);

        this.mboundView0 = (RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);
        // Sets 0x2 and schedules the first pass, so the icons and title are written even if no
        // TitleLayout is ever set.
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults apply when the layout object is null: a null title and resource id 0 for
        // both icons. The zero ids still reach setIconResource.
        String titleLayoutTitle = null;
        int titleLayoutLeftResId = 0;
        int titleLayoutRightResId = 0;

        TitleLayout titleLayout = mtitleLayout;

        if ((dirtyFlags & 0x3L) != 0) {
            if (titleLayout != null) {
                titleLayoutTitle = titleLayout.getTitle();
                titleLayoutLeftResId = titleLayout.getLeftResId();
                titleLayoutRightResId = titleLayout.getRightResId();
            }
        }
        // Values are read and views written under the same 0x3 test, so a pass with no dirty bit
        // changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            DataCenterActivity.setIconResource(this.leftIcon, titleLayoutLeftResId);
            DataCenterActivity.setIconResource(this.rightIcon, titleLayoutRightResId);
            TextViewBindingAdapter.setText(this.titleText, titleLayoutTitle);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted. A non-null value of another type throws
        // ClassCastException, and other ids return false.
        if (8 == variableId) {
            setTitleLayout((TitleLayout) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTitleLayout(@Nullable TitleLayout titleLayout) {
        // Stored before the bit is set under the lock, so a pass that sees 0x1 also sees this
        // object.
        this.mtitleLayout = titleLayout;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing; 0x2 alone already forces the full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();

    }
}
