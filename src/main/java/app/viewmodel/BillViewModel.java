/*
 * Loads a courier's bill entries and revenue summary from the API with RxJava. Each request runs
 * on the io scheduler and its reply is handled on the main thread, where results go into two
 * LiveData fields for the screen to observe. Each subscription is passed to addDisposable.
 * setContext must be called first, because the failure paths use the context for toasts and to
 * open the login screen.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.network.ApiClient;

import java.util.List;
import java.util.Map;

import km.tech.courier.LoginActivity;
import km.tech.courier.api.ApiRet;
import km.tech.courier.bean.BillDetailModel;
import km.tech.courier.bean.BillEarningsModel;

import lib.base.core.util.LogUtil;
import mvvm.viewmodel.BaseViewModel;

public class BillViewModel extends BaseViewModel {
    public MutableLiveData<List<BillDetailModel>> billListLiveData = new MutableLiveData<>();
    /**
     * Assigned by setContext and read only on the error paths.
     */
    public Context context;
    public MutableLiveData<BillEarningsModel> earningsLiveData = new MutableLiveData<>();

    public MutableLiveData<BillEarningsModel> getEarningsLiveData() {
        return earningsLiveData;
    }

    public MutableLiveData<List<BillDetailModel>> getBillListLiveData() {
        return billListLiveData;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void loadDeliveryBills(Map<String, Object> params) {
        Log.e("TAG", "getDeliveryBillList: " + params.toString());
        addDisposable(ApiClient.getApiService().getDeliveryBillList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiRet<List<BillDetailModel>>>() {
                    @Override
                    public void accept(ApiRet<List<BillDetailModel>> ret) {
                        // Code 0 publishes the list; any other code except 10000 leaves the list
                        // as it was.
                        if (ret.code == 0) {
                            billListLiveData.setValue(ret.data);
                        } else {
                            // Code 10000 opens LoginActivity with expired_login set and publishes
                            // null so observers drop the old list. The server's message is still
                            // shown as a toast afterwards.
                            if (ret.code == 10000) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("expired_login", true);
                                context.startActivity(intent);
                                billListLiveData.setValue(null);
                            }
                            Toast.makeText(context, ret.message, Toast.LENGTH_SHORT).show();
                            LogUtil.log("requestData getDeliveryBillList " + ret);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed request also publishes null, but without a toast, so observers
                        // must treat null as no data.
                        billListLiveData.setValue(null);
                        LogUtil.log("requestData getDeliveryBillList Error" + throwable.toString() + "\n");
                    }
                }));
    }

    /**
     * Unlike the bill list, the revenue LiveData is set only on success. A non-zero code shows a
     * toast and a failure is only logged, so the previous value stays in place.
     */
    public void loadRevenue() {
        addDisposable(ApiClient.getApiService().getDeliveryRevenue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiRet<BillEarningsModel>>() {
                    @Override
                    public void accept(ApiRet<BillEarningsModel> ret) {
                        if (ret.code == 0) {
                            earningsLiveData.setValue(ret.data);
                        } else {
                            Toast.makeText(context, ret.message, Toast.LENGTH_SHORT).show();
                            LogUtil.log("requestData getDeliveryRevenue " + ret);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.log("requestData getDeliveryRevenue Error" + throwable.toString() + "\n");
                    }
                }));
    }
}
