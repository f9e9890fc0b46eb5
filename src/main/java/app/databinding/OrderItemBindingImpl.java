/*
 * Binds one order row in a list: it turns an order model into the texts, visibility states and
 * package list shown in the row, and sends taps on three views back to the adapter. The
 * constructor maps the views into a 29-slot array, clears their tags, creates three numbered click
 * listeners and requests a full rebind. setModel and setAdapter store their value, set a dirty bit
 * and request a rebind. executeBindings then reads and clears the bits under the lock, derives
 * every display value from the model in one pass and writes the values to the views. A tap reaches
 * onPositionClick, which reads the current model and adapter at that moment.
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

import java.util.List;

import app.ui.click.PositionClickListener;
import km.tech.courier.bean.OrderModel;
import km.tech.courier.view.adapter.HomeRvAdapter;
import km.tech.life.delivery.R;

public class OrderItemBindingImpl extends OrderItemBinding 
implements PositionClickListener.PositionClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 19 to 28; slot 0 is the root and slots 1 to 18 hold the
        // other bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 19);
        sViewsWithIds.put(R.id.tvPickupCode, 20);
        sViewsWithIds.put(R.id.divisionLineView, 21);
        sViewsWithIds.put(R.id.rl1, 22);
        sViewsWithIds.put(R.id.tvReceive, 23);
        sViewsWithIds.put(R.id.rl2, 24);
        sViewsWithIds.put(R.id.tvReceive2, 25);
        sViewsWithIds.put(R.id.rl3, 26);
        sViewsWithIds.put(R.id.rl5, 27);
        sViewsWithIds.put(R.id.tvNote, 28);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvPackageCount;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final ImageView ivDeliveryType;
    // listeners
    public final View.OnClickListener clickListenerThird;
    public final View.OnClickListener clickListenerSecond;
    public final View.OnClickListener clickListenerFirst;

    public OrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 must cover the highest slot used, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the base class's parameter order; the slots are not passed
        // in ascending order, so check the slot number, not the position in this list, when
        // editing.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears each mapped view's tag after mapping; setRootTag below then links this binding to
        // the root view.
        this.rootLayout.setTag(null);
        // These three views are bound in this class only and are not passed to the base class.
        this.tvPackageCount = (android.widget.TextView) bindings[1];
        this.tvPackageCount.setTag(null);
        this.tvCountdown = (android.widget.TextView) bindings[16];
        this.tvCountdown.setTag(null);
        this.ivDeliveryType = (android.widget.ImageView) bindings[6];
        this.ivDeliveryType.setTag(null);
        this.llSignView.setTag(null);
        this.rlCountdown.setTag(null);
        this.rvPackages.setTag(null);
        this.tvPickupAddress.setTag(null);
        this.tvPickupPointName.setTag(null);
        this.tvDetail.setTag(null);
        this.tvBuilding.setTag(null);
        this.tvIdCode.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRemaining.setTag(null);
        this.tvRemark.setTag(null);
        this.tvSignStatus.setTag(null);
        this.tvTime.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerThird = new PositionClickListener(this, 3);
        // Each listener carries a fixed number that returns as the position in onPositionClick: 3
        // for tvIdCode, 2 for tvPhone and 1 for tvStatus, as wired at the end of executeBindings.
        clickListenerSecond = new PositionClickListener(this, 2);
        clickListenerFirst = new PositionClickListener(this, 1);
        // A full rebind at construction fills every view and attaches the listeners on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-rebind bit 0x4, which executeBindings treats as covering
                // the model (mask 0x5) and the listeners.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the model and id 3 is the adapter; both must match the ids that the setters pass
        // to notifyPropertyChanged.
        if (4 == variableId) {
            setModel((km.tech.courier.bean.OrderModel) variable);
        }
        else if (3 == variableId) {
            setAdapter((km.tech.courier.view.adapter.HomeRvAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable km.tech.courier.view.adapter.HomeRvAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // No branch of executeBindings tests 0x2 on its own, so a new adapter changes no view;
            // the adapter is read only when a tap arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setModel(@Nullable km.tech.courier.bean.OrderModel Model) {
        this.order = Model;
        synchronized(this) {
            // Bit 0x1 drives every model-derived view through the 0x5 mask in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called while binding runs queues
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model every derived value keeps its default: status 0, sign type 0 and
        // countdown 0. The row then shows unsigned, not overtime, a visible countdown of 0 hours 0
        // minutes, and a time text built from a null delivery time.
        OrderModel model = order;
        String orderModelGetE_Detail = null;
        String orderModelGetEName = null;
        String orderModelGetDetail = null;
        String orderModelGetParentBuildingName = null;
        String orderModelGetName = null;
        String orderModelGetPhone = null;
        String modelGetRemark = null;
        List<OrderModel.PackagesData> modelGetPackages = null;
        int deliveryStatus = 0;
        int deliveryType = 0;
        int signType = 0;
        int countDown = 0;
        boolean delivered = false;
        boolean isSigned = false;
        boolean noCountDown = false;
        boolean isOvertime = false;
        boolean modelGetParentBuildingNameIsEmpty = false;
        boolean modelGetRemarkIsEmpty = false;
        int modelGetPackagesSize = 0;
        int signViewVisibility = 0;
        int countDownVisible = 0;
        String maskedPhone = null;
        String signStatusText = null;
        String remainingLabel = null;
        String countDownText = null;
        String packageCountText = null;
        String finishTimeText = null;
        String predictTimeText = null;
        String timeText = null;

        // 0x5 is the model bit 0x1 or the full-rebind bit 0x4; all model-derived values are
        // recomputed together when either bit is set.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                orderModelGetE_Detail = model.getE_detail();
                deliveryStatus = model.getDelivery_status();
                modelGetPackages = model.getPackages();
                orderModelGetDetail = model.getDetail();
                orderModelGetParentBuildingName = model.getParent_building_name();
                orderModelGetName = model.getName();
                orderModelGetEName = model.getE_name();
                orderModelGetPhone = model.getPhone();
                deliveryType = model.getDelivery_type();
                signType = model.getSign_type();
                modelGetRemark = model.getRemark();
                countDown = model.getOrderDeliveryTimeCountDown();
            }
            // Status 5 selects the finish-time text and shows the sign view; any other status
            // selects the predicted-time text.
            delivered = (deliveryStatus == 5 ? true : false);
            isSigned = (signType == 1 ? true : false);
            // 9999 means no countdown is shown
            noCountDown = (countDown == 9999 ? true : false);
            isOvertime = (countDown < 0 ? true : false);
            // Integer division truncates toward zero, so both parts keep the sign of countDown.
            // For example, 135 gives 2 and 15, and -75 gives -1 and -15, which Math.abs later
            // turns into 1 and 15.
            int hour = countDown / 60;
            int minutes = countDown % 60;
            if((dirtyFlags & 0x5L) != 0) {
                // These branch bits go only into the local copy and steer the rest of this pass:
                // 0x100 lets the finish-time block run and 0x80 the predicted-time block.
                dirtyFlags |= delivered ? (0x100L | 0x10000L) : (0x80L | 0x8000L);
            }
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isSigned ? 0x4000L : 0x2000L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= noCountDown ? 0x40000L : 0x20000L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isOvertime ? 0x40L : 0x20L;
            }

            // A null package list counts as 0 packages.
            modelGetPackagesSize = modelGetPackages != null ? modelGetPackages.size()
                                                            : 0;

            // Only an empty building name is replaced later by the other resource; a null name
            // stays null and is set as it is.
            modelGetParentBuildingNameIsEmpty = (orderModelGetParentBuildingName != null) ? orderModelGetParentBuildingName.isEmpty() : false;
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (modelGetParentBuildingNameIsEmpty) ? 0x10L : 0x8L;
            }

            // hides the middle four digits of the phone number
            maskedPhone = (orderModelGetPhone != null) ? orderModelGetPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : null;

            // As with the building name, only an empty remark is replaced by the none resource,
            // and a null remark stays null.
            modelGetRemarkIsEmpty = (modelGetRemark != null) ? modelGetRemark.isEmpty() : false;
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= modelGetRemarkIsEmpty ? 0x1000L : 0x800L;
            }

            // Status 5 shows llSignView; any other status hides it.
            signViewVisibility = (delivered) ? View.VISIBLE : View.GONE;

            // Both branches start with the sign_status text, then append sign_status1 for sign
            // type 1 or sign_status2 for any other value.
            if(isSigned) {
                signStatusText = tvSignStatus.getResources().getString(R.string.sign_status)
                        + tvSignStatus.getResources().getString(R.string.sign_status1);

            } else {
                signStatusText = tvSignStatus.getResources().getString(R.string.sign_status)
                        + tvSignStatus.getResources().getString(R.string.sign_status2);
            }

            // A negative countdown selects the overtime label, and zero or more selects the
            // remaining-time label.
            remainingLabel = tvRemaining.getResources().getString((isOvertime) ? R.string.overtime : R.string.remaining_time);

            // For example, three packages give 「3」.
            packageCountText = "「" + modelGetPackagesSize + "」";
            // Absolute values are used because tvRemaining's label already separates overtime from
            // remaining time, so -75 and 75 print the same hours and minutes.
            countDownText = String.format("%d小时%d分钟", Math.abs(hour), Math.abs(minutes));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (modelGetParentBuildingNameIsEmpty) {
                orderModelGetParentBuildingName = tvBuilding.getResources().getString(R.string.other);
            }
            if (modelGetRemarkIsEmpty) {
                modelGetRemark = tvRemark.getResources().getString(R.string.none);
            }
            // The countdown row is hidden when there is no countdown (9999) or the status is 5, and
            // shown otherwise.
            boolean hideCountDown = noCountDown ? true : delivered;
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hideCountDown ? 0x400L : 0x200L;
            }
            // For example, countdown 9999 hides the row whatever the status, countdown 30 with
            // status 5 hides it, and countdown 30 with status 2 shows it.
            countDownVisible = hideCountDown ? View.GONE : View.VISIBLE;
        }

        // Runs only when status 5 set bit 0x100 above; a null model or finish time is appended as
        // the text null by string concatenation.
        if ((dirtyFlags & 0x100L) != 0) {
            String finishTime = null;
            if(model != null) {
                finishTime = model.getFinish_time();
            }
            finishTimeText = tvTime.getResources().getString(R.string.finish_time) + finishTime;
        }

        // Runs only when the status is not 5, and appends the model's predicted delivery time to
        // the predict_time label.
        if ((dirtyFlags & 0x80L) != 0) {
            String deliveryTime = null;
            if(model != null) {
                deliveryTime = model.getOrderDeliveryTime();
            }
            predictTimeText = tvTime.getResources().getString(R.string.predict_time) + deliveryTime;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The same delivered flag that chose which time block ran also picks the text here, so
            // timeText always comes from a block that ran in this pass.
            timeText = delivered ? finishTimeText : predictTimeText;
        }

        // All row views are written together whenever the model bit or a full rebind is pending,
        // even if only one value changed.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvPackageCount, packageCountText);
            TextViewBindingAdapter.setText(this.tvCountdown, countDownText);
            km.tech.courier.view.adapter.HomeRvAdapter.ivDeliveryType(this.ivDeliveryType, deliveryType);
            this.llSignView.setVisibility(signViewVisibility);
            this.rlCountdown.setVisibility(countDownVisible);
            // The package list, possibly null, goes to a static helper on HomeRvAdapter that fills
            // the nested RecyclerView.
            km.tech.courier.view.adapter.HomeRvAdapter.setRvData(this.rvPackages, modelGetPackages);
            TextViewBindingAdapter.setText(this.tvPickupAddress, orderModelGetE_Detail);
            TextViewBindingAdapter.setText(this.tvPickupPointName, orderModelGetEName);
            TextViewBindingAdapter.setText(this.tvDetail, orderModelGetDetail);
            TextViewBindingAdapter.setText(this.tvBuilding, orderModelGetParentBuildingName);
            // The whole model, possibly null, goes to the helper that sets tvIdCode's visibility.
            km.tech.courier.view.adapter.HomeRvAdapter.setVisible(this.tvIdCode, model);
            TextViewBindingAdapter.setText(this.tvName, orderModelGetName);
            // The phone was masked above, so 13812345678 shows as 138****5678; a phone with no
            // eleven-digit run shows unchanged, and a null phone is set as null.
            TextViewBindingAdapter.setText(this.tvPhone, maskedPhone);
            TextViewBindingAdapter.setText(this.tvRemaining, remainingLabel);
            TextViewBindingAdapter.setText(this.tvRemark, modelGetRemark);
            TextViewBindingAdapter.setText(this.tvSignStatus, signStatusText);
            TextViewBindingAdapter.setText(this.tvTime, timeText);
            km.tech.courier.view.adapter.HomeRvAdapter.setText(this.tvStatus, deliveryStatus);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners depend on no variable, so they are attached only on a full rebind:
            // once after construction, or after invalidateAll.
            this.tvIdCode.setOnClickListener(clickListenerThird);
            this.tvPhone.setOnClickListener(clickListenerSecond);
            this.tvStatus.setOnClickListener(clickListenerFirst);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // All three positions do the same thing: the tapped view and the current order go to
        // adapter.onClick. A tap made before an adapter is set is ignored, while a null order is
        // still passed on.
        switch(position) {
            case 3: {
                // localize variables for thread safety
                km.tech.courier.bean.OrderModel order = this.order;
                km.tech.courier.view.adapter.HomeRvAdapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.onClick(view, order);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                km.tech.courier.bean.OrderModel order = this.order;
                km.tech.courier.view.adapter.HomeRvAdapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.onClick(view, order);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                km.tech.courier.bean.OrderModel order = this.order;
                km.tech.courier.view.adapter.HomeRvAdapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.onClick(view, order);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 model, 0x2 adapter, 0x4 full rebind; higher bits record branch results of the last pass
    public  long dirtyFlags = 0xffffffffffffffffL;
}
