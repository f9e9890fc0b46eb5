/*
 * Fetches building, express-id, certification-status and order lists with RxJava, requesting on
 * the io scheduler and replying on the main thread. Unlike the other view models it keeps no
 * LiveData: each method hands its result to a callback the caller passes in. setContext must come
 * before any load whose failure path shows a toast or opens the login screen.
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
import app.ui.callback.ItemCallback;
import app.ui.callback.ItemPositionCallback;

import java.util.List;
import java.util.Map;

import km.tech.courier.LoginActivity;
import km.tech.courier.api.ApiRet;
import km.tech.courier.bean.CertStatusModel;
import km.tech.courier.bean.DiagnoseModel;
import km.tech.courier.bean.ExpressIdModel;
import km.tech.courier.bean.OrderModel;

import retrofit2.http.QueryMap;

import lib.base.core.util.LogUtil;
import mvvm.viewmodel.BaseViewModel;

public class ExpressViewModel extends BaseViewModel {
    /**
     * Needed by loadExpressIds and loadOrders for toasts and the login intent; loadBuildings and
     * loadCertStatus never read it.
     */
    public Context context;

    public ExpressViewModel() {
        // the instance is created but not kept
        new MutableLiveData<>();
    }

    /**
     * The callback receives ret.data whatever the code is, even on a server error. A failed
     * request is only logged, and the callback is not called.
     */
    public void loadBuildings(int collegeId, final ItemCallback<List<DiagnoseModel>> callback) {
        addDisposable(ApiClient.getApiService().getBuildingList(collegeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiRet<List<DiagnoseModel>>>() {
                    @Override
                    public void accept(ApiRet<List<DiagnoseModel>> ret) {
                        LogUtil.log("getBuildingList     " + ret.toString());
                        callback.onResult(ret.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.log(throwable.toString());
                    }
                }));
    }

    /**
     * Only code 0 reaches the callback. Any other code shows the server message instead, and a
     * failed request is only logged.
     */
    public void loadExpressIds(final ItemCallback<List<ExpressIdModel>> callback) {
        addDisposable(ApiClient.getApiService().getDeliveryExpressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiRet<List<ExpressIdModel>>>() {
                    @Override
                    public void accept(ApiRet<List<ExpressIdModel>> ret) {
                        LogUtil.log("getDeliveryExpressList     " + ret.toString());
                        if (ret.code == 0) {
                            callback.onResult(ret.data);
                        } else
                            Toast.makeText(context, ret.message, Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.log(throwable.toString());
                    }
                }));
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Every code except 10000 reaches the callback, including other error codes with whatever data
     * came back. Code 10000 and failed requests are only logged.
     */
    public void loadCertStatus(final ItemCallback<CertStatusModel> callback) {
        addDisposable(ApiClient.getApiService().getDeliveryStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiRet<CertStatusModel>>() {
                    @Override
                    public void accept(ApiRet<CertStatusModel> ret) {
                        if (ret.code != 10000)
                            callback.onResult(ret.data);
                        LogUtil.log(ret.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.log(throwable.toString());
                    }
                }));
    }

    /**
     * params must hold an Integer under "status", because it is unboxed into the position argument
     * on both success and failure. With status 2, the callback gets (list, 2) or (null, 2).
     */
    public void loadOrders(@QueryMap final Map<String, Object> params, final ItemPositionCallback<List<OrderModel>> callBack) {
        addDisposable(ApiClient.getApiService().getOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiRet<List<OrderModel>>>() {
                    @Override
                    public void accept(ApiRet<List<OrderModel>> ret) {
                        LogUtil.log(ret.toString());
                        if (ret.code == 0) {
                            callBack.onItemPosition(ret.data, (Integer) params.get("status"));
                        } else {
                            // Code 10000 opens LoginActivity with expired_login set, then shows
                            // the message as any other non-zero code does. The callback is not
                            // called for these codes.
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
                        // On failure the callback still runs, with a null list, and a fixed
                        // parse-error toast is shown.
                        callBack.onItemPosition(null, (Integer) params.get("status"));
                        Toast.makeText(context, "数据解析异常", Toast.LENGTH_SHORT).show();
                        LogUtil.log(throwable.toString());
                    }
                }));
    }

}
