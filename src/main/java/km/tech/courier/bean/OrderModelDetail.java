/*
 * Carries the full record of one order: ids, contact and address strings, a pickup code, money
 * amounts, raw int type and status codes, timing strings, the e_-prefixed name and region strings,
 * a set of delivery_ id, name, phone and avatar fields, and its packages. Compared with OrderModel
 * it adds amount, realpay, package_type, declared_value, pay_way, created_at and the delivery_
 * fields, but has no express_id. Being Serializable, an instance and its package entries can be
 * written with Java serialization, and every field is also public, so the accessors are one of two
 * ways in.
 */
package km.tech.courier.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding,
 * removing or retyping a field changes it, and bytes written before such a change fail to
 * deserialize afterwards with InvalidClassException.
 */
public class OrderModelDetail implements Serializable {
    public String orderDeliveryTime;
    /**
     * Int companion to the orderDeliveryTime string; the two are set separately and never derived
     * from each other here.
     */
    public int orderDeliveryTimeCountDown;
    public String orderno;
    public String name;
    public String phone;
    public String parent_name;
    public String detail;
    public String pickcode;
    /**
     * amount and realpay are doubles, so decimal sums are approximate: 0.1 + 0.2 gives
     * 0.30000000000000004, and display code should format values rather than print them raw.
     */
    public double amount;
    public double realpay;
    public int package_type;
    public int delivery_type;
    public String delivery_time;
    /**
     * declared_value is a whole int, so a value like 99.9 must be rounded or truncated before it
     * can go through setDeclared_value.
     */
    public int declared_value;
    public int coupon_id;
    public String remark;
    /**
     * pay_way, pay_status and delivery_status are raw int codes whose meanings this class does not
     * define.
     */
    public int pay_way;
    public int pay_status;
    public int delivery_status;
    /**
     * Read through getSign_type but changed only by assigning this public field, and toString
     * leaves it out.
     */
    public int sign_type;
    public int status;
    public String finish_time;
    /**
     * created_at and finish_time stay raw strings; no parsing or time zone handling happens in
     * this class.
     */
    public String created_at;

    public String e_name;
    public String e_province_name;
    public String e_city_name;
    public String e_area_name;
    public String e_town_name;
    public String e_detail;

    /**
     * Defaults to 0 when absent, like any other unset int here, so 0 cannot be told apart from a
     * missing id.
     */
    public int delivery_id;
    public String delivery_name;
    public String delivery_phone;
    public String delivery_avatar;
    /**
     * List does not extend Serializable, so writing this object works only when the list instance
     * stored here is itself serializable, such as an ArrayList; a null list serializes without
     * trouble.
     */
    public List<PackagesData> packages;
    /**
     * Stored and given accessors further down, but toString omits it.
     */
    public String parent_building_name;
    public String getOrderDeliveryTime() {
        return orderDeliveryTime;
    }

    public int getOrderDeliveryTimeCountDown() {
        return orderDeliveryTimeCountDown;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getParent_name() {
        return parent_name;
    }

    public String getDetail() {
        return detail;
    }

    public String getPickcode() {
        return pickcode;
    }

    public double getAmount() {
        return amount;
    }

    public double getRealpay() {
        return realpay;
    }

    public int getPackage_type() {
        return package_type;
    }

    public int getDelivery_type() {
        return delivery_type;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public int getDeclared_value() {
        return declared_value;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public String getRemark() {
        return remark;
    }

    public int getPay_way() {
        return pay_way;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getDelivery_status() {
        return delivery_status;
    }

    public int getSign_type() {
        return sign_type;
    }

    public int getStatus() {
        return status;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getE_name() {
        return e_name;
    }

    public String getE_province_name() {
        return e_province_name;
    }

    public String getE_city_name() {
        return e_city_name;
    }

    public String getE_area_name() {
        return e_area_name;
    }

    public String getE_town_name() {
        return e_town_name;
    }

    public String getE_detail() {
        return e_detail;
    }

    public int getDelivery_id() {
        return delivery_id;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public String getDelivery_phone() {
        return delivery_phone;
    }

    public String getDelivery_avatar() {
        return delivery_avatar;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<PackagesData> getPackages() {
        return packages;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPickcode(String pickcode) {
        this.pickcode = pickcode;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setRealpay(double realpay) {
        this.realpay = realpay;
    }

    public void setPackage_type(int package_type) {
        this.package_type = package_type;
    }

    public void setDelivery_type(int delivery_type) {
        this.delivery_type = delivery_type;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setDeclared_value(int declared_value) {
        this.declared_value = declared_value;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPay_way(int pay_way) {
        this.pay_way = pay_way;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setDelivery_status(int delivery_status) {
        this.delivery_status = delivery_status;
    }

    /**
     * Stores any int with no check against pay_status or delivery_status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setE_name(String e_name) {
        this.e_name = e_name;
    }

    public void setE_province_name(String e_province_name) {
        this.e_province_name = e_province_name;
    }

    public void setE_city_name(String e_city_name) {
        this.e_city_name = e_city_name;
    }

    public void setE_area_name(String e_area_name) {
        this.e_area_name = e_area_name;
    }

    public void setE_town_name(String e_town_name) {
        this.e_town_name = e_town_name;
    }

    public void setE_detail(String e_detail) {
        this.e_detail = e_detail;
    }

    public void setDelivery_id(int delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public void setDelivery_phone(String delivery_phone) {
        this.delivery_phone = delivery_phone;
    }

    public void setDelivery_avatar(String delivery_avatar) {
        this.delivery_avatar = delivery_avatar;
    }

    /**
     * Keeps the caller's list reference, so the caller and this object then share one list.
     */
    public void setPackages(List<PackagesData> packages) {
        this.packages = packages;
    }

    public String getParent_building_name() {
        return parent_building_name;
    }

    public void setParent_building_name(String parent_building_name) {
        this.parent_building_name = parent_building_name;
    }

    /**
     * Serializable so that entries inside packages can be written along with the enclosing object;
     * despite identical fields it is a different type from OrderModel.PackagesData, so converting
     * between them means copying each field.
     */
    public static class PackagesData implements Serializable {
        public int id;
        public String pickcode;
        public int package_type;
        /**
         * Per-package delivery_type, independent of the order's own delivery_type field.
         */
        public int delivery_type;

        public int getDelivery_type() {
            return delivery_type;
        }

        public int getId() {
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
            // Supplies each element's text when OrderModelDetail.toString prints the packages
            // list.
            return "PackagesData{" +
                    "id=" + id +
                    ", pickcode='" + pickcode + '\'' +
                    ", package_type=" + package_type +
                    ", delivery_type=" + delivery_type +
                    '}';
        }
    }
    /**
     * Declared after the nested class but still ordinary instance fields of OrderModelDetail; with
     * no initializers, their position has no effect.
     */
    public int idcode_status;
    /**
     * The string idcode and the int idcode_status are set independently; neither setter touches
     * the other.
     */
    public String idcode;

    public int getIdcode_status() {
        return idcode_status;
    }

    public String getIdcode() {
        return idcode;
    }

    public void setIdcode_status(int idcode_status) {
        this.idcode_status = idcode_status;
    }

    public void setIdcode(String idcode) {
        this.idcode = idcode;
    }

    /**
     * Prints 35 of the 37 fields, leaving out sign_type and parent_building_name, so two orders
     * that differ only in those print identically.
     */
    @Override
    public String toString() {
        // The packages entry reads null when unset and [] when empty.
        return "OrderModelDetail{" +
                "orderDeliveryTime='" + orderDeliveryTime + '\'' +
                ", orderDeliveryTimeCountDown=" + orderDeliveryTimeCountDown +
                ", orderno='" + orderno + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", parent_name='" + parent_name + '\'' +
                ", detail='" + detail + '\'' +
                ", pickcode='" + pickcode + '\'' +
                ", amount=" + amount +
                ", realpay=" + realpay +
                ", package_type=" + package_type +
                ", delivery_type=" + delivery_type +
                ", delivery_time='" + delivery_time + '\'' +
                ", declared_value=" + declared_value +
                ", coupon_id=" + coupon_id +
                ", remark='" + remark + '\'' +
                ", pay_way=" + pay_way +
                ", pay_status=" + pay_status +
                ", delivery_status=" + delivery_status +
                ", status=" + status +
                ", finish_time='" + finish_time + '\'' +
                ", created_at='" + created_at + '\'' +
                ", e_name='" + e_name + '\'' +
                ", e_province_name='" + e_province_name + '\'' +
                ", e_city_name='" + e_city_name + '\'' +
                ", e_area_name='" + e_area_name + '\'' +
                ", e_town_name='" + e_town_name + '\'' +
                ", e_detail='" + e_detail + '\'' +
                ", delivery_id=" + delivery_id +
                ", delivery_name='" + delivery_name + '\'' +
                ", delivery_phone='" + delivery_phone + '\'' +
                ", delivery_avatar='" + delivery_avatar + '\'' +
                ", packages=" + packages +
                ", idcode_status=" + idcode_status +
                ", idcode='" + idcode + '\'' +
                '}';
    }
}
