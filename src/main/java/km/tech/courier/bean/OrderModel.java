/*
 * Describes one order: ids, a pickup code, contact and address strings, raw int payment and
 * delivery status codes, a group of e_-prefixed name, region and detail strings, timing values and
 * the packages it contains. Each of the 28 fields is public and has a plain getter and setter,
 * with no checks, conversions or links between fields. The nested PackagesData holds one entry per
 * package and is a separate type from OrderModelDetail.PackagesData, which has the same four
 * fields but is Serializable, so a list of one cannot be assigned where the other is expected.
 */
package km.tech.courier.bean;

import java.util.List;

public class OrderModel {

    /**
     * Numeric ids default to 0 when never set, so 0 cannot be told apart from an id that was
     * absent.
     */
    public int express_id;
    public int delivery_type;
    /**
     * Order-level pickup code; each entry in packages carries its own pickcode too, and nothing in
     * this class keeps the two in step.
     */
    public String pickcode;
    public String orderno;
    public String name;
    public String phone;
    public String parent_name;
    public String detail;
    public int coupon_id;
    public String remark;
    /**
     * pay_status, delivery_status and status are raw int codes; this class defines no meanings for
     * them and no enum restricts their values.
     */
    public int pay_status;
    public int delivery_status;
    public int status;
    /**
     * The e_-prefixed strings keep a name, a detail and four region levels in separate fields, so
     * joining them into one address for display is left to callers.
     */
    public String e_name;
    public String e_detail;
    public String delivery_time;
    public int idcode_status;
    /**
     * The string idcode sits beside the int idcode_status; setting one never touches the other.
     */
    public String idcode;
    public String e_province_name;
    public String e_city_name;
    public String e_area_name;
    public String e_town_name;
    public String finish_time;
    public int sign_type;
    /**
     * Null until set, in which case getPackages also returns null, so callers should null-check
     * before iterating.
     */
    public List<PackagesData> packages;
    public String parent_building_name;
    /**
     * orderDeliveryTime is text and orderDeliveryTimeCountDown a separate int; neither is derived
     * from the other here, so updating one leaves the other as it was.
     */
    public String orderDeliveryTime;
    public int orderDeliveryTimeCountDown;


    public int getCoupon_id() {
        return coupon_id;
    }

    public int getDelivery_status() {
        return delivery_status;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public int getDelivery_type() {
        return delivery_type;
    }

    public String getDetail() {
        return detail;
    }

    public String getE_area_name() {
        return e_area_name;
    }

    public String getE_city_name() {
        return e_city_name;
    }

    public String getE_detail() {
        return e_detail;
    }

    public String getE_name() {
        return e_name;
    }

    public String getE_province_name() {
        return e_province_name;
    }

    public String getE_town_name() {
        return e_town_name;
    }

    public int getExpress_id() {
        return express_id;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getIdcode() {
        return idcode;
    }

    public int getIdcode_status() {
        return idcode_status;
    }

    public String getName() {
        return name;
    }

    public String getOrderDeliveryTime() {
        return orderDeliveryTime;
    }

    public int getOrderDeliveryTimeCountDown() {
        return orderDeliveryTimeCountDown;
    }

    public String getOrderno() {
        return orderno;
    }

    /**
     * Hands back the stored list itself, so adding or removing through the returned reference
     * changes this order's packages.
     */
    public List<PackagesData> getPackages() {
        return packages;
    }

    public String getParent_building_name() {
        return parent_building_name;
    }

    public String getParent_name() {
        return parent_name;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getPhone() {
        return phone;
    }

    public String getPickcode() {
        return pickcode;
    }

    public String getRemark() {
        return remark;
    }

    public int getSign_type() {
        return sign_type;
    }

    public int getStatus() {
        return status;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setDelivery_status(int delivery_status) {
        this.delivery_status = delivery_status;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setDelivery_type(int delivery_type) {
        this.delivery_type = delivery_type;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setE_area_name(String e_area_name) {
        this.e_area_name = e_area_name;
    }

    public void setE_city_name(String e_city_name) {
        this.e_city_name = e_city_name;
    }

    public void setE_detail(String e_detail) {
        this.e_detail = e_detail;
    }

    public void setE_name(String e_name) {
        this.e_name = e_name;
    }

    public void setE_province_name(String e_province_name) {
        this.e_province_name = e_province_name;
    }

    public void setE_town_name(String e_town_name) {
        this.e_town_name = e_town_name;
    }

    public void setExpress_id(int express_id) {
        this.express_id = express_id;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setIdcode(String idcode) {
        this.idcode = idcode;
    }

    public void setIdcode_status(int idcode_status) {
        this.idcode_status = idcode_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderDeliveryTime(String orderDeliveryTime) {
        this.orderDeliveryTime = orderDeliveryTime;
    }

    public void setOrderDeliveryTimeCountDown(int orderDeliveryTimeCountDown) {
        this.orderDeliveryTimeCountDown = orderDeliveryTimeCountDown;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    /**
     * Stores the caller's list reference as is; later changes the caller makes to that list show
     * up here.
     */
    public void setPackages(List<PackagesData> packages) {
        this.packages = packages;
    }

    public void setParent_building_name(String parent_building_name) {
        this.parent_building_name = parent_building_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPickcode(String pickcode) {
        this.pickcode = pickcode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stores any int, negatives included, without a range check, like every setter in this class.
     */
    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One package entry; as a static nested class it needs no OrderModel instance, so outside code
     * builds it with new OrderModel.PackagesData().
     */
    public static class PackagesData {
        public int id;
        public String pickcode;
        /**
         * package_type and delivery_type are per-package int codes, separate from the order's own
         * delivery_type.
         */
        public int package_type;
        public int delivery_type;

        public int getDelivery_type() {
            return delivery_type;
        }

        public int getId() {
            // Reads 0 for an entry whose id was never set.
            return id;
        }

        public int getPackage_type() {
            return package_type;
        }

        public String getPickcode() {
            return pickcode;
        }

        public void setDelivery_type(int delivery_type) {
            this.delivery_type = delivery_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPackage_type(int package_type) {
            this.package_type = package_type;
        }

        public void setPickcode(String pickcode) {
            this.pickcode = pickcode;
        }

        @Override
        public String toString() {
            // Supplies each element's text inside OrderModel.toString, for example
            // PackagesData{id=3, pickcode='A1', package_type=1, delivery_type=2}.
            return "PackagesData{" +
                    "id=" + id +
                    ", pickcode='" + pickcode + '\'' +
                    ", package_type=" + package_type +
                    ", delivery_type=" + delivery_type +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Prints all 28 fields, starting with the two delivery-time fields; packages goes through
        // the list's own toString, showing null when unset and [] when empty.
        return "OrderModel{" +
                "orderDeliveryTime='" + orderDeliveryTime + '\'' +
                ", orderDeliveryTimeCountDown=" + orderDeliveryTimeCountDown +
                ", express_id=" + express_id +
                ", delivery_type=" + delivery_type +
                ", pickcode='" + pickcode + '\'' +
                ", orderno='" + orderno + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", parent_name='" + parent_name + '\'' +
                ", detail='" + detail + '\'' +
                ", coupon_id=" + coupon_id +
                ", remark='" + remark + '\'' +
                ", pay_status=" + pay_status +
                ", delivery_status=" + delivery_status +
                ", status=" + status +
                ", e_name='" + e_name + '\'' +
                ", e_detail='" + e_detail + '\'' +
                ", delivery_time='" + delivery_time + '\'' +
                ", idcode_status=" + idcode_status +
                ", idcode='" + idcode + '\'' +
                ", e_province_name='" + e_province_name + '\'' +
                ", e_city_name='" + e_city_name + '\'' +
                ", e_area_name='" + e_area_name + '\'' +
                ", e_town_name='" + e_town_name + '\'' +
                ", finish_time='" + finish_time + '\'' +
                ", sign_type=" + sign_type +
                ", packages=" + packages +
                ", parent_building_name='" + parent_building_name + '\'' +
                '}';
    }
}
