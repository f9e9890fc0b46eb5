/*
 * Loads one order's detail from the API by order number with RxJava and publishes it in a LiveData
 * on the main thread. It can also build a detail object filled with fixed sample text.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.network.ApiClient;

import km.tech.courier.LoginActivity;
import km.tech.courier.api.ApiRet;
import km.tech.courier.bean.OrderModelDetail;

import lib.base.core.util.LogUtil;
import mvvm.viewmodel.BaseViewModel;

public class OrderDetailViewModel extends BaseViewModel {
    public MutableLiveData<OrderModelDetail> detailLiveData = new MutableLiveData<>();
    /**
     * There is no setter here, so a caller assigns it directly; it is read only when the server
     * answers 10000.
     */
    public Context context;

    public MutableLiveData<OrderModelDetail> getDetailLiveData() {
        return detailLiveData;
    }

    /**
     * Fills ten text fields with the same fixed string and returns the object without touching
     * detailLiveData.
     */
    public OrderModelDetail createSampleDetail() {
        OrderModelDetail model = new OrderModelDetail();
        model.setE_name("fsfasdfsfsfs");
        model.setE_detail("fsfasdfsfsfs");
        model.setDetail("fsfasdfsfsfs");
        model.setDelivery_name("fsfasdfsfsfs");
        model.setName("fsfasdfsfsfs");
        model.setPhone("fsfasdfsfsfs");
        model.setPickcode("fsfasdfsfsfs");
        model.setOrderno("fsfasdfsfsfs");
        model.setDelivery_time("fsfasdfsfsfs");
        model.setFinish_time("fsfasdfsfsfs");
        return model;
    }

    public void loadOrderDetail(String orderNo) {
        addDisposable(ApiClient.getApiService().getOrderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiRet<OrderModelDetail>>() {
                    @Override
                    public void accept(ApiRet<OrderModelDetail> ret) {
                        // Only code 0 publishes. Code 10000 opens LoginActivity with expired_login
                        // set, and any other code does nothing beyond the log, with no toast.
                        if (ret.code == 0) {
                            detailLiveData.setValue(ret.data);
                        } else {
                            if (ret.code == 10000) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("expired_login", true);
                                context.startActivity(intent);
                            }
                        }
                        LogUtil.log(ret.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed request is only logged, so observers keep the last detail and
                        // receive nothing new.
                        LogUtil.log(throwable.toString());
                    }
                }));
    }
}
