/*
 * Concrete binding for the order-detail layout, driven by one variable: the OrderModelDetail in
 * mdetail. setOrderDetail, or setVariable with id 5, stores the model, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings copies and clears the flags under
 * the lock, then derives every display value from the model in one pass. These values are the
 * masked phone, the composed address, resource texts picked by status codes, and visibilities for
 * delivery status 5. Whenever either bit was set, it writes them all to the eighteen bound views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import km.tech.courier.bean.OrderModelDetail;
import km.tech.courier.view.OrderDetailActivity;
import km.tech.life.delivery.R;

public class OrderDetailBindingImpl extends OrderDetailBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only views found by id are listed, in slots 19 to 40. Slots 1 to 18 hold the eighteen
        // views that executeBindings writes to, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 19);
        sViewsWithIds.put(R.id.rl, 20);
        sViewsWithIds.put(R.id.ivBack, 21);
        sViewsWithIds.put(R.id.rl01, 22);
        sViewsWithIds.put(R.id.rl1, 23);
        sViewsWithIds.put(R.id.tvReceive, 24);
        sViewsWithIds.put(R.id.tvSendPhone, 25);
        sViewsWithIds.put(R.id.rl2, 26);
        sViewsWithIds.put(R.id.tvReceive2, 27);
        sViewsWithIds.put(R.id.tvReceivePhone, 28);
        sViewsWithIds.put(R.id.tvSendTypeD, 29);
        sViewsWithIds.put(R.id.tvSendType, 30);
        sViewsWithIds.put(R.id.rv, 31);
        sViewsWithIds.put(R.id.tvOrderInfo, 32);
        sViewsWithIds.put(R.id.rlOrderInfo, 33);
        sViewsWithIds.put(R.id.tvOrderCodeD, 34);
        sViewsWithIds.put(R.id.ivCopy, 35);
        sViewsWithIds.put(R.id.tvPayWayD, 36);
        sViewsWithIds.put(R.id.tvPayStatusD, 37);
        sViewsWithIds.put(R.id.tvEndTimeD, 38);
        sViewsWithIds.put(R.id.tvOrderTimeD, 39);
        sViewsWithIds.put(R.id.tvNote, 40);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * Slot 18 is not among the superclass's views, so it is held here. It shows the remark, or
     * R.string.none when the remark is empty.
     */
    @NonNull
    public final TextView mboundView18;

    // 0x1: orderDetail changed, 0x2: invalidate all
    public long mDirtyFlags = -1L;

    public OrderDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // 41 slots: indexes 0 to 40, matching the highest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    public OrderDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Arguments follow OrderDetailBinding2's parameter order: ivBack is slot 21, rvOrderItems
        // is slot 31 (R.id.rv) and rlDelivered is slot 16. Swapping two TextView arguments would
        // still compile but would put data in the wrong view.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[21],

                (android.widget.ImageView) bindings[35],

                (android.widget.RelativeLayout) bindings[20],

                (android.widget.RelativeLayout) bindings[22],

                (android.widget.RelativeLayout) bindings[23],

                (android.widget.RelativeLayout) bindings[26],

                (android.widget.RelativeLayout) bindings[33],

                (android.widget.RelativeLayout) bindings[16],

                (androidx.recyclerview.widget.RecyclerView) bindings[31],

                (km.tech.courier.view.customview.StatusBarView) bindings[19],

                (android.widget.TextView) bindings[2],

                (android.widget.TextView) bindings[1],

                (android.widget.TextView) bindings[4],

                (android.widget.TextView) bindings[3],

                (android.widget.TextView) bindings[7],

                (android.widget.TextView) bindings[12],

                (android.widget.TextView) bindings[38],

                (android.widget.TextView) bindings[14],

                (android.widget.TextView) bindings[13],

                (android.widget.TextView) bindings[5],

                (android.widget.TextView) bindings[40],

                (android.widget.TextView) bindings[9],

                (android.widget.TextView) bindings[34],

                (android.widget.TextView) bindings[32],

                (android.widget.TextView) bindings[15],

                (android.widget.TextView) bindings[39],

                (android.widget.TextView) bindings[11],

                (android.widget.TextView) bindings[37],

                (android.widget.TextView) bindings[10],

                (android.widget.TextView) bindings[36],

                (android.widget.TextView) bindings[6],

                (android.widget.TextView) bindings[24],

                (android.widget.TextView) bindings[27],

                (android.widget.TextView) bindings[28],

                (android.widget.TextView) bindings[25],

                (android.widget.TextView) bindings[30],

                (android.widget.TextView) bindings[29],

                (android.widget.TextView) bindings[17],

                (android.widget.TextView) bindings[8]
        );

        this.mboundView0 = (RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.mboundView18 = (TextView) bindings[18];

        this.mboundView18.setTag(null);

        // The tag clears cover each field-backed view that executeBindings writes. tvReceivePhone,
        // tvSendPhone and tvSendType are fields that are never written here, so their tags are
        // left alone.
        this.rlDelivered.setTag(null);

        this.tvAddress.setTag(null);

        this.tvPickupPointName.setTag(null);

        this.tvDetail.setTag(null);

        this.tvBuildingName.setTag(null);

        this.tvPackageCount.setTag(null);

        this.tvDeliveryTime.setTag(null);

        this.tvFinishTime.setTag(null);

        this.tvFinishTimeLabel.setTag(null);

        this.tvName.setTag(null);

        this.tvOrderNo.setTag(null);

        this.tvCreatedAt.setTag(null);

        this.tvPayStatus.setTag(null);

        this.tvPayWay.setTag(null);

        this.tvPhone.setTag(null);

        this.tvSignStatus.setTag(null);

        this.tvDeliveryStatus.setTag(null);

        setRootTag(root);
        // Runs last so the first rebind sees every view field assigned. mDirtyFlags becomes 0x2,
        // which forces a full pass even before any model is set.
        invalidateAll();

    }

    /**
     * Deriving values and writing views are both guarded by the same 0x3 mask, so a pass with
     * neither bit set touches no view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the same lock the setters use, so a bit set
            // after this point survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // mdetail is read once, outside the lock, and every value below comes from this one
        // reference.
        OrderModelDetail orderDetail = mdetail;
        // Either bit triggers the same full recompute; no partial per-field update exists.
        long dirtyChanged = dirtyFlags & 0x3L;
        String orderDetailE_city_name;
        boolean remarkEmpty;
        boolean cityNameEmpty;
        boolean buildingNameEmpty;
        int orderDetailDelivery_status;
        String orderDetailDetail;
        String orderDetailFinish_time;
        String orderDetailE_town_name;
        String orderDetailCreated_at;
        String orderDetailE_detail;
        String packageCountText;
        String maskedPhone;
        String orderDetailRemark;
        String orderDetailOrderno;
        String orderDetailOrderDeliveryTime;
        String payWayText;
        String signStatusText;
        int deliveredVisibility;
        String orderDetailE_name;
        String orderDetailE_area_name;
        String payStatusText;
        String orderDetailName;
        String buildingName;
        int finishTimeVisibility;
        if (dirtyChanged != 0) {
            List<OrderModelDetail.PackagesData> orderDetailPackages;
            String orderDetailPhone;
            int orderDetailPay_way;
            int orderDetailPay_status;
            int orderDetailSign_type;
            if (orderDetail != null) {
                orderDetailRemark = orderDetail.getRemark();
                orderDetailDetail = orderDetail.getDetail();
                orderDetailPackages = orderDetail.getPackages();
                orderDetailOrderno = orderDetail.getOrderno();
                orderDetailPhone = orderDetail.getPhone();
                orderDetailE_city_name = orderDetail.getE_city_name();
                orderDetailFinish_time = orderDetail.getFinish_time();
                orderDetailOrderDeliveryTime = orderDetail.getOrderDeliveryTime();
                orderDetailE_name = orderDetail.getE_name();
                orderDetailE_town_name = orderDetail.getE_town_name();
                orderDetailPay_way = orderDetail.getPay_way();
                orderDetailPay_status = orderDetail.getPay_status();
                orderDetailCreated_at = orderDetail.getCreated_at();
                orderDetailE_area_name = orderDetail.getE_area_name();
                orderDetailName = orderDetail.getName();
                orderDetailSign_type = orderDetail.getSign_type();
                orderDetailE_detail = orderDetail.getE_detail();
                buildingName = orderDetail.getParent_building_name();
                orderDetailDelivery_status = orderDetail.getDelivery_status();
            } else {
                orderDetailPhone = null;
                orderDetailPay_way = 0;
                orderDetailRemark = null;
                orderDetailDetail = null;
                orderDetailPackages = null;
                orderDetailOrderno = null;
                orderDetailE_city_name = null;
                orderDetailFinish_time = null;
                orderDetailOrderDeliveryTime = null;
                orderDetailE_name = null;
                orderDetailE_town_name = null;
                orderDetailCreated_at = null;
                orderDetailE_area_name = null;
                orderDetailName = null;
                orderDetailE_detail = null;
                buildingName = null;
                orderDetailPay_status = 0;
                orderDetailSign_type = 0;
                orderDetailDelivery_status = 0;
            }
            // A null remark counts as not empty, so it reaches the view as null rather than as the
            // R.string.none text. Only a zero-length remark becomes the none text.
            if (orderDetailRemark != null) {
                remarkEmpty = orderDetailRemark.isEmpty();
            } else {
                remarkEmpty = false;
            }
            if (dirtyChanged != 0) {
                // Bits from 0x4 upward are set only on the local copy and are dropped with it. Of
                // them, only 0x4 and 0x80000 are read again below.
                dirtyFlags |= remarkEmpty ? 0x2000L : 0x1000L;
            }
            // A null package list counts as 0. The masking on the next line turns 13812345678 into
            // 138****5678. A phone without eleven consecutive digits is left unchanged, and a null
            // phone stays null.
            int packagesSize = orderDetailPackages != null ? orderDetailPackages.size() : 0;
            // Hide the middle four digits of the phone number
            maskedPhone = orderDetailPhone != null ? orderDetailPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : null;
            // As with the remark, only an empty city name sets cityNameEmpty. A null one leaves it
            // false, which sets bit 0x4 and later routes the address to the province name.
            if (orderDetailE_city_name != null) {
                cityNameEmpty = orderDetailE_city_name.isEmpty();
            } else {
                cityNameEmpty = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= cityNameEmpty ? 0x8L : 0x4L;
            }
            // Each status code is reduced to one test: 1 picks the first resource of a pair, and
            // any other value picks the second. Only delivery status 5 marks an order as
            // delivered.
            boolean payWayOne = orderDetailPay_way == 1;
            boolean payStatusOne = orderDetailPay_status == 1;
            boolean signTypeOne = orderDetailSign_type == 1;
            boolean notDelivered = orderDetailDelivery_status != 5;
            boolean delivered = orderDetailDelivery_status == 5;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= payWayOne ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= payStatusOne ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= signTypeOne ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= notDelivered ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= delivered ? 0x80L : 0x40L;
            }
            // Only an empty building name is replaced by R.string.other; a null one stays null.
            if (buildingName != null) {
                buildingNameEmpty = buildingName.isEmpty();
            } else {
                buildingNameEmpty = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= buildingNameEmpty ? 0x20L : 0x10L;
            }
            // For 3 packages this builds the R.string.delivery_info text, a fixed escaped
            // character and 3. The escaped suffix is appended further down.
            String packageCountPrefix = tvPackageCount.getResources().getString(R.string.delivery_info) + "\u300c" + packagesSize;
            payWayText = tvPayWay.getResources()
                    .getString(payWayOne ? R.string.pay_way1 : R.string.pay_way2);
            payStatusText = tvPayStatus.getResources()
                    .getString(payStatusOne ? R.string.pay_status1 : R.string.pay_status2);
            // Two resources are concatenated: the R.string.sign_status label, then sign_status1
            // when the sign type is 1, or sign_status2 otherwise.
            signStatusText = tvSignStatus.getResources().getString(R.string.sign_status)
                    + tvSignStatus.getResources().getString(signTypeOne ? R.string.sign_status1 : R.string.sign_status2);
            // Delivery status 5 shows both tvFinishTime and its label. Any other status, including
            // 0 for a null model, sets GONE, so no space is kept for them.
            finishTimeVisibility = notDelivered ? View.GONE : View.VISIBLE;
            deliveredVisibility = delivered ? View.VISIBLE : View.GONE;
            packageCountText = packageCountPrefix + "\u4e2a\u5305\u88f9\u300d";
        } else {
            // Reached only when neither dirty bit is set. These defaults are never written,
            // because the view updates use the same guard.
            packageCountText = null;
            orderDetailName = null;
            finishTimeVisibility = 0;
            orderDetailE_area_name = null;
            orderDetailE_name = null;
            deliveredVisibility = 0;
            orderDetailE_town_name = null;
            orderDetailDetail = null;
            cityNameEmpty = false;
            orderDetailE_detail = null;
            orderDetailFinish_time = null;
            orderDetailOrderDeliveryTime = null;
            orderDetailRemark = null;
            signStatusText = null;
            orderDetailE_city_name = null;
            maskedPhone = null;
            payWayText = null;
            payStatusText = null;
            orderDetailCreated_at = null;
            remarkEmpty = false;
            orderDetailOrderno = null;
            buildingNameEmpty = false;
            buildingName = null;
            orderDetailDelivery_status = 0;
        }
        long dirtyTextChanged = dirtyFlags & 0x3L;
        String remarkText;
        if (dirtyTextChanged != 0) {
            // After this step buildingName holds the model's name, the R.string.other text, or
            // null.
            if (buildingNameEmpty) {
                buildingName = tvBuildingName.getResources().getString(R.string.other);
            }
            // An empty remark shows R.string.none; a non-empty or null remark passes through
            // unchanged.
            remarkText = remarkEmpty ? mboundView18.getResources().getString(R.string.none) : orderDetailRemark;
        } else {
            remarkText = null;
            buildingName = null;
        }
        // Fall back to the province name when the city name is missing or empty
        boolean useProvinceName = (dirtyFlags & 0x4L) != 0 && orderDetailE_city_name == null;
        // Trace: a null city leaves bit 0x4 set, so useProvinceName is already true. An empty city
        // set 0x8 instead, so the check below turns it true. A non-empty city keeps it false. A
        // true value then sets bit 0x80000, which is what triggers the province lookup.
        if (dirtyTextChanged != 0) {
            if (cityNameEmpty) {
                useProvinceName = true;
            }
            if (dirtyTextChanged != 0) {
                if (useProvinceName) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            useProvinceName = false;
        }
        // The province is fetched only when bit 0x80000 is set and the model exists; otherwise it
        // is null.
        String orderDetailE_province_name = (dirtyFlags & 0x80000L) != 0 && orderDetail != null ? orderDetail.getE_province_name() : null;
        long dirtyAddressChanged = dirtyFlags & 0x3L;
        String address;
        if (dirtyAddressChanged != 0) {
            // Pieces are joined with no separator: city or province, then area, town and detail.
            // For example, city "A", area "B", town "C" and detail "D" give "ABCD".
            String cityAndArea = (!useProvinceName ? orderDetailE_city_name : orderDetailE_province_name) + orderDetailE_area_name;
            String cityAreaAndTown = cityAndArea + orderDetailE_town_name;
            address = cityAreaAndTown + orderDetailE_detail;
        } else {
            address = null;
        }
        // All eighteen writes happen together under one guard, so every view is refreshed from the
        // same model snapshot.
        if (dirtyAddressChanged != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, remarkText);
            this.rlDelivered.setVisibility(deliveredVisibility);
            TextViewBindingAdapter.setText(this.tvAddress, address);
            TextViewBindingAdapter.setText(this.tvPickupPointName, orderDetailE_name);
            TextViewBindingAdapter.setText(this.tvDetail, orderDetailDetail);
            TextViewBindingAdapter.setText(this.tvBuildingName, buildingName);
            TextViewBindingAdapter.setText(this.tvPackageCount, packageCountText);
            TextViewBindingAdapter.setText(this.tvDeliveryTime, orderDetailOrderDeliveryTime);
            TextViewBindingAdapter.setText(this.tvFinishTime, orderDetailFinish_time);
            // Both finish-time views take the same value, so the label never shows without the
            // time.
            this.tvFinishTime.setVisibility(finishTimeVisibility);
            this.tvFinishTimeLabel.setVisibility(finishTimeVisibility);
            TextViewBindingAdapter.setText(this.tvName, orderDetailName);
            TextViewBindingAdapter.setText(this.tvOrderNo, orderDetailOrderno);
            TextViewBindingAdapter.setText(this.tvCreatedAt, orderDetailCreated_at);
            TextViewBindingAdapter.setText(this.tvPayStatus, payStatusText);
            TextViewBindingAdapter.setText(this.tvPayWay, payWayText);
            TextViewBindingAdapter.setText(this.tvPhone, maskedPhone);
            TextViewBindingAdapter.setText(this.tvSignStatus, signStatusText);
            // The delivery status text comes from OrderDetailActivity.setStatusText. It
            // receives 0 when the model is null.
            OrderDetailActivity.setStatusText(this.tvDeliveryStatus, orderDetailDelivery_status);
        }
    }

    /**
     * Reports any remaining bit, including a 0x1 left by a setOrderDetail call that arrived after
     * the last pass began.
     */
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
        // Only variable id 5 is accepted, the same id passed to notifyPropertyChanged. A non-null
        // value of another type throws ClassCastException, and any other id returns false.
        if (5 == variableId) {
            setOrderDetail((OrderModelDetail) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setOrderDetail(@Nullable OrderModelDetail orderDetail) {
        // The model is stored before the dirty bit is set under the lock, so any pass that sees
        // bit 0x1 also sees the new reference.
        this.mdetail = orderDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;

        }
        // Notifies observers registered for property id 5 on this binding before the rebind is
        // requested.
        notifyPropertyChanged(5);
        // Schedules executeBindings rather than running it, so several setter calls before the
        // next frame can merge into one pass.
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing, which drops a pending 0x1. Both bits trigger the same
            // full pass, so no update is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();

    }

}
