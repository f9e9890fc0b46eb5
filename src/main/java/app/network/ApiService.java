/*
 * Declares the backend endpoints as a Retrofit interface. Each call returns an Observable of an
 * ApiRet wrapper, whose code, message and data the callers inspect. With the RxJava call adapter,
 * no request is made until the Observable is subscribed.
 */
package app.network;

import java.util.List;
import java.util.Map;

import km.tech.courier.api.ApiRet;
import km.tech.courier.bean.BillDetailModel;
import km.tech.courier.bean.BillEarningsModel;
import km.tech.courier.bean.CertDetailModel;
import km.tech.courier.bean.CertStatusModel;
import km.tech.courier.bean.CollegeModel;
import km.tech.courier.bean.DiagnoseModel;
import km.tech.courier.bean.ExpressIdModel;
import km.tech.courier.bean.LoginedInfo;
import km.tech.courier.bean.OrderModel;
import km.tech.courier.bean.OrderModelDetail;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * A form-encoded POST: phone and verifycode travel in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("d/u/login")
    Observable<ApiRet<LoginedInfo>> login(@Field("phone") String phone, @Field("verifycode") String verifyCode);

    /**
     * Paths that start with a slash resolve from the host root, and the others resolve relative to
     * the base URL's path. Both give the same URL while the base URL has no path.
     */
    @POST("/d/u/logout")
    Observable<ApiRet<Object>> logout();

    /**
     * Each map entry becomes a query parameter, and Retrofit rejects null keys or values.
     */
    @GET("d/order/getOrderList")
    Observable<ApiRet<List<OrderModel>>> getOrderList(@QueryMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("vc/sendCode")
    Observable<ApiRet<Boolean>> sendVerifyCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * Retrofit throws for a null map or a null entry in it, so callers must leave empty fields out
     * before calling.
     */
    @FormUrlEncoded
    @POST("d/delivery/addDeliveryCert")
    Observable<ApiRet<Integer>> addDeliveryCert(@FieldMap Map<String, String> fields);

    @GET("/d/delivery/getDeliveryExpressList")
    Observable<ApiRet<List<ExpressIdModel>>> getDeliveryExpressList();

    @FormUrlEncoded
    @POST("/d/delivery/updateDeliveryCert")
    Observable<ApiRet<Integer>> updateDeliveryCert(@FieldMap Map<String, String> fields);

    @GET("/d/delivery/getDeliveryCertDetail")
    Observable<ApiRet<CertDetailModel>> getDeliveryCertDetail();

    @GET("d/delivery/getDeliveryStatus")
    Observable<ApiRet<CertStatusModel>> getDeliveryStatus();

    @FormUrlEncoded
    @POST("d/order/updateOrderDeliveryStatus")
    Observable<ApiRet<Integer>> updateOrderDeliveryStatus(@FieldMap Map<String, Object> fields);

    @GET("/d/college/getCollegeList")
    Observable<ApiRet<List<CollegeModel>>> getCollegeList(@QueryMap Map<String,Object> params);

    /**
     * parent_id is a primitive int, so it is always sent.
     */
    @GET("/d/college/getBuildingList")
    Observable<ApiRet<List<DiagnoseModel>>> getBuildingList(@Query("parent_id") int parent_id);

    @GET("/d/bill/getDeliveryBillList")
    Observable<ApiRet<List<BillDetailModel>>> getDeliveryBillList(@QueryMap Map<String,Object> params);

    @GET("/d/bill/getDeliveryRevenue")
    Observable<ApiRet<BillEarningsModel>> getDeliveryRevenue();

    @GET("d/order/searchOrderList")
    Observable<ApiRet<List<OrderModel>>> searchOrderList(@Query("keyword") String keyword, @Query("page")int page, @Query("pageSize") int pageSize);

    @GET("d/order/getOrderDetail")
    Observable<ApiRet<OrderModelDetail>> getOrderDetail(@Query("orderno") String orderno);
}
