/*
 * Searches orders by keyword one page at a time through the API with RxJava and publishes each
 * page in ordersLiveData on the main thread. setContext must be called before a load, since both
 * failure paths use the context.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.network.ApiClient;

import java.util.List;

import km.tech.courier.LoginActivity;
import km.tech.courier.api.ApiRet;
import km.tech.courier.bean.OrderModel;

import lib.base.core.util.LogUtil;
import mvvm.viewmodel.BaseViewModel;

public class OrderListViewModel extends BaseViewModel {
    public Context context;
    public MutableLiveData<List<OrderModel>> ordersLiveData = new MutableLiveData<>();

    public MutableLiveData<List<OrderModel>> getOrdersLiveData() {
        return ordersLiveData;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void loadOrders(String keyword, int page, int limit) {
        // keyword, page and limit pass straight to searchOrderList. Each call publishes one page,
        // which replaces the previous value rather than adding to it.
        addDisposable(ApiClient.getApiService().searchOrderList(keyword, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiRet<List<OrderModel>>>() {
                    @Override
                    public void accept(ApiRet<List<OrderModel>> ret) {
                        LogUtil.log(ret.toString());
                        if (ret.code == 0) {
                            ordersLiveData.setValue(ret.data);
                        } else {
                            // Code 10000 opens LoginActivity with expired_login set before the
                            // toast. For any non-zero code the LiveData keeps its old value.
                            if (ret.code == 10000) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("expired_login", true);
                                context.startActivity(intent);
                            }
                            Toast.makeText(context, ret.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failure, unlike a non-zero code, publishes null after the toast, so
                        // observers must handle a null list.
                        Toast.makeText(context, "数据解析异常", Toast.LENGTH_SHORT).show();
                        ordersLiveData.setValue(null);
                        LogUtil.log(throwable.toString());
                    }
                }));
    }
}
