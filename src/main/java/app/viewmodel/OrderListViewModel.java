package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import c.o.p;

import f.a.m.c_2;

import app.network.ApiClient;

import java.util.List;

import km.tech.courier.LoginActivity;
import km.tech.courier.api.ApiRet;
import km.tech.courier.bean.OrderModel;

import mvvm.util.LogUtil;
import mvvm.viewmodel.BaseViewModel;

public class OrderListViewModel extends BaseViewModel {
    public Context context;
    public p<List<OrderModel>> ordersLiveData = new p<>();

    public p<List<OrderModel>> getOrdersLiveData() {
        return ordersLiveData;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * On code 0, the list gets ret.data. Other codes leave it unchanged and show ret.message, and
     * code 10000 also starts LoginActivity.
     */
    public void loadOrders(String status, int page, int limit) {
        addDisposable(ApiClient.getApiService().getOrderList(status, page, limit)
                .k(f.a.q.a.a())
                .d(f.a.j.b.a.a())
                .h(new c_2<ApiRet<List<OrderModel>>>() {
                    @Override
                    public void a(ApiRet<List<OrderModel>> ret) {
                        LogUtil.log(ret.toString());
                        if (ret.code == 0) {
                            ordersLiveData.h(ret.data);
                        } else {
                            if (ret.code == 10000) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("expired_login", true);
                                context.startActivity(intent);
                            }
                            Toast.makeText(context, ret.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new c_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        // A failed request shows a fixed toast and sets the list to null, so
                        // observers must accept null.
                        Toast.makeText(context, "数据解析异常", Toast.LENGTH_SHORT).show();
                        ordersLiveData.h(null);
                        LogUtil.log(throwable.toString());
                    }
                }));
    }
}
