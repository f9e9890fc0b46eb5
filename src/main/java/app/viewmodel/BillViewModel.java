package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import c.o.p;

import f.a.m.c_2;

import app.network.ApiClient;

import java.util.List;
import java.util.Map;

import km.tech.courier.LoginActivity;
import km.tech.courier.api.ApiRet;
import km.tech.courier.bean.BillDetailModel;
import km.tech.courier.bean.BillEarningsModel;

import mvvm.util.LogUtil;
import mvvm.viewmodel.BaseViewModel;

/**
 * Holds bill list and earnings results. setContext must be called before loading, because toasts
 * and the login redirect need a context.
 */
public class BillViewModel extends BaseViewModel {
    public p<List<BillDetailModel>> billListLiveData = new p<>();
    public Context context;
    public p<BillEarningsModel> earningsLiveData = new p<>();

    public p<BillEarningsModel> getEarningsLiveData() {
        return earningsLiveData;
    }

    public p<List<BillDetailModel>> getBillListLiveData() {
        return billListLiveData;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * On code 0, the list gets ret.data. On code 10000, LoginActivity starts with expired_login
     * and the list gets null. Other non-zero codes only toast and log, and leave the list
     * unchanged.
     */
    public void loadDeliveryBills(Map<String, Object> params) {
        Log.e("TAG", "getDeliveryBillList: " + params.toString());
        ApiClient.getApiService().getDeliveryBillList(params)
                .k(f.a.q.a.a()).d(f.a.j.b.a.a())
                .h(new c_2<ApiRet<List<BillDetailModel>>>() {
                    @Override
                    public void a(ApiRet<List<BillDetailModel>> ret) {
                        if (ret.code == 0) {
                            billListLiveData.h(ret.data);
                        } else {
                            if (ret.code == 10000) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("expired_login", true);
                                context.startActivity(intent);
                                billListLiveData.h(null);
                            }
                            Toast.makeText(context, ret.message, Toast.LENGTH_SHORT).show();
                            LogUtil.log("requestData getDeliveryBillList " + ret);
                        }
                    }
                }, new c_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        // A failed request sets the list to null, so observers must accept null.
                        billListLiveData.h(null);
                        LogUtil.log("requestData getDeliveryBillList Error" + throwable.toString() + "\n");
                    }
                });
    }

    /**
     * Unlike loadDeliveryBills, code 10000 only shows a toast here. A failed request is only
     * logged and leaves earnings unchanged.
     */
    public void loadRevenue() {
        ApiClient.getApiService().getDeliveryRevenue()
                .k(f.a.q.a.a())
                .d(f.a.j.b.a.a())
                .h(new c_2<ApiRet<BillEarningsModel>>() {
                    @Override
                    public void a(ApiRet<BillEarningsModel> ret) {
                        if (ret.code == 0) {
                            earningsLiveData.h(ret.data);
                        } else {
                            Toast.makeText(context, ret.message, Toast.LENGTH_SHORT).show();
                            LogUtil.log("requestData getDeliveryRevenue " + ret);
                        }
                    }
                }, new c_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        LogUtil.log("requestData getDeliveryRevenue Error" + throwable.toString() + "\n");
                    }
                });
    }
}
