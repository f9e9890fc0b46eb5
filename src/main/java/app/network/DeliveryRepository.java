/*
 * Runs delivery API calls off the main thread and returns their results to callers on the main
 * thread. Each method subscribes on the io scheduler, observes on the main thread, then branches
 * on ApiRet.code: 0 hands the data to the ItemCallback, 10000 opens LoginActivity with the
 * expired_login extra, and other codes never reach the callback. Both the single instance and the
 * Context used for toasts and activity launches are static.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.ui.callback.ItemCallback;
import km.tech.courier.LoginActivity;
import km.tech.courier.api.ApiRet;
import km.tech.courier.bean.CertDetailModel;
import km.tech.courier.bean.CollegeModel;

import lib.base.core.util.LogUtil;

public class DeliveryRepository {

    public static DeliveryRepository instance;
    /**
     * Every getInstance call replaces this Context, and all pending handlers use it. A response
     * that arrives later shows its toast and starts activities through the latest caller's
     * context.
     */
    public static Context context;

    public static DeliveryRepository getInstance(Context context) {
        if (instance == null) {
            instance = new DeliveryRepository();
        }
        DeliveryRepository.context = context;
        return instance;
    }

    /**
     * Fields are sent form-encoded exactly as given. On code 0 the callback receives the server's
     * Integer data.
     */
    public void addDeliveryCert(Map<String, String> fields, ItemCallback<Integer> callback) {
        ApiClient.getApiService().addDeliveryCert(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiRet -> {
                    // The server message is shown as a toast for every code, success included,
                    // before the code is checked.
                    LogUtil.log("requestData DeliveryCert" + apiRet.toString());
                    Toast.makeText(context, apiRet.message, Toast.LENGTH_SHORT).show();
                    // Codes other than 0 and 10000 fall through the switch, and only the toast is
                    // shown.
                    switch (apiRet.code) {
                        case 0:
                            // data is passed on as received, without a null check.
                            callback.onResult(apiRet.data);
                            break;
                        case 10000:
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("expired_login", true);
                            context.startActivity(intent);
                            break;
                    }
                }, throwable -> {
                    // Network or parsing failures show a fixed message and never call the
                    // callback.
                    LogUtil.log("requestData DeliveryCert Error" + throwable.toString() + "\n");
                    Toast.makeText(context, "添加异常", Toast.LENGTH_SHORT).show();
                });
    }

    public void getCollegeList(Map<String, Object> params, ItemCallback<List<CollegeModel>> callback) {
        // The params become query parameters of the college list request.
        ApiClient.getApiService().getCollegeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listApiRet -> {
                    // A normal response shows no toast: only the callback or the login redirect
                    // reacts.
                    switch (listApiRet.code) {
                        case 0:
                            callback.onResult(listApiRet.data);
                            break;
                        case 10000:
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("expired_login", true);
                            context.startActivity(intent);
                            break;
                    }
                }, throwable -> Toast.makeText(context, throwable.toString(), Toast.LENGTH_SHORT).show());
    }

    public void getDeliveryCertDetail(ItemCallback<CertDetailModel> callback) {
        // Failures of this request are only logged, so the caller gets no feedback and its
        // callback is never called.
        ApiClient.getApiService().getDeliveryCertDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(certDetailBeanApiRet -> {
                    LogUtil.log("getDeliveryCertDetail" + certDetailBeanApiRet.toString());
                    switch (certDetailBeanApiRet.code) {
                        case 0:
                            callback.onResult(certDetailBeanApiRet.data);
                            break;
                        case 10000:
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("expired_login", true);
                            context.startActivity(intent);
                            break;
                    }
                }, throwable -> LogUtil.log("getDeliveryCertDetail Error" + throwable.toString() + "\n"));
    }

    public void updateDeliveryCert(Map<String, String> fields, ItemCallback<Integer> callback) {
        ApiClient.getApiService().updateDeliveryCert(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateDeliveryCertApiRet -> {
                    LogUtil.log("updateDeliveryCert" + updateDeliveryCertApiRet.toString());
                    // As in addDeliveryCert, the server message is shown for every code.
                    Toast.makeText(context, updateDeliveryCertApiRet.message, Toast.LENGTH_SHORT).show();
                    switch (updateDeliveryCertApiRet.code) {
                        case 0:
                            callback.onResult(updateDeliveryCertApiRet.data);
                            break;
                        case 10000:
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("expired_login", true);
                            context.startActivity(intent);
                            break;
                    }
                }, throwable -> {
                    // The user sees fixed fallback text, and the throwable goes only to the log.
                    LogUtil.log("updateDeliveryCert Error" + throwable.toString() + "\n");
                    Toast.makeText(context, "更新认证异常，请检查网络", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Code 0 reaches the callback and code 10000 opens LoginActivity with expired_login=true.
     * Other codes and failures never reach the callback.
     */
    public void updateOrderDeliveryStatus(Map<String, Object> fields, ItemCallback<Integer> callback) {
        ApiClient.getApiService().updateOrderDeliveryStatus(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateOrderDeliveryStatusApiRe -> {
                    // The response is logged before branching, so every response appears in the
                    // log whatever its code.
                    LogUtil.log("updateOrderDeliveryStatus" + updateOrderDeliveryStatusApiRe.toString());
                    if (updateOrderDeliveryStatusApiRe.code == 0) {
                        callback.onResult(updateOrderDeliveryStatusApiRe.data);
                    } else if (updateOrderDeliveryStatusApiRe.code == 10000) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("expired_login", true);
                        context.startActivity(intent);
                    }
                }, throwable -> LogUtil.log("updateOrderDeliveryStatus Error" + throwable.toString() + "\n"));
    }
}
