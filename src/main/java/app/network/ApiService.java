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

import l.b0.b;
import l.b0.c_2;
import l.b0.d_2;
import l.b0.e_2;
import l.b0.l_2;
import l.b0.q;
import l.b0.r;

/**
 * Every endpoint wraps its payload in ApiRet. Callers in DeliveryRepository treat code 0 as
 * success and 10000 as an expired login.
 */
public interface ApiService {

    /**
     * Signs in with a phone number and the code delivered by sendVerifyCode.
     */
    @d_2
    @l_2("d/u/login")
    f.a.e_2<ApiRet<LoginedInfo>> login(@b("phone") String phone, @b("verifycode") String verifyCode);

    @l_2("/d/u/logout")
    f.a.e_2<ApiRet<Object>> logout();

    /**
     * The keys in params are sent as given; no fields are added here.
     */
    @e_2("d/order/getOrderList")
    f.a.e_2<ApiRet<List<OrderModel>>> getOrderList(@r Map<String,Object> params);

    @d_2
    @l_2("vc/sendCode")
    f.a.e_2<ApiRet<Boolean>> sendVerifyCode(@b("phone") String phone, @b("type") String type);

    @d_2
    @l_2("d/delivery/addDeliveryCert")
    f.a.e_2<ApiRet<Integer>> addDeliveryCert(@c_2 Map<String, String> uid);

    @e_2("/d/delivery/getDeliveryExpressList")
    f.a.e_2<ApiRet<List<ExpressIdModel>>> getDeliveryExpressList();

    @d_2
    @l_2("/d/delivery/updateDeliveryCert")
    f.a.e_2<ApiRet<Integer>> updateDeliveryCert(@c_2 Map<String, String> uid);

    @e_2("/d/delivery/getDeliveryCertDetail")
    f.a.e_2<ApiRet<CertDetailModel>> getDeliveryCertDetail();

    @e_2("d/delivery/getDeliveryStatus")
    f.a.e_2<ApiRet<CertStatusModel>> getDeliveryStatus();

    @d_2
    @l_2("d/order/updateOrderDeliveryStatus")
    f.a.e_2<ApiRet<Integer>> updateOrderDeliveryStatus(@c_2 Map<String, Object> uid);

    @e_2("/d/college/getCollegeList")
    f.a.e_2<ApiRet<List<CollegeModel>>> getCollegeList(@r Map<String,Object> params);

    /**
     * Buildings come back as DiagnoseModel items under the college given by parent_id.
     */
    @e_2("/d/college/getBuildingList")
    f.a.e_2<ApiRet<List<DiagnoseModel>>> getBuildingList(@q("parent_id") int parent_id);

    @e_2("/d/bill/getDeliveryBillList")
    f.a.e_2<ApiRet<List<BillDetailModel>>> getDeliveryBillList(@r Map<String,Object> params);

    @e_2("/d/bill/getDeliveryRevenue")
    f.a.e_2<ApiRet<BillEarningsModel>> getDeliveryRevenue();

    /**
     * Paged search: page and pageSize are passed straight through with the keyword.
     */
    @e_2("d/order/searchOrderList")
    f.a.e_2<ApiRet<List<OrderModel>>> searchOrderList(@q("keyword") String keyword, @q("page")int page, @q("pageSize") int pageSize);

    /**
     * orderno is the order number as a string, not a numeric id.
     */
    @e_2("d/order/getOrderDetail")
    f.a.e_2<ApiRet<OrderModelDetail>> getOrderDetail(@q("orderno") String orderno);
}
