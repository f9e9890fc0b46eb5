/*
 * Holds seven plain strings (a name, a phone, a merchant address and its detail, a receiving
 * address, a time and a pickup code), each with a getter and setter that pass the value through
 * unchanged.
 */
package km.tech.courier.bean;

public class HomeModel {
    public String name;
    public String phone;
    public String addressMerchant;
    public String addressDetailMerchant;
    public String addressReceive;
    /**
     * time stays a string, so any parsing, comparison or formatting of it is left to the caller.
     */
    public String time;
    public String pickupCode;

    public String getAddressDetailMerchant() {
        return addressDetailMerchant;
    }

    public String getAddressMerchant() {
        return addressMerchant;
    }

    public String getAddressReceive() {
        return addressReceive;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public String getTime() {
        return time;
    }

    public void setAddressDetailMerchant(String addressDetailMerchant) {
        this.addressDetailMerchant = addressDetailMerchant;
    }

    public void setAddressMerchant(String addressMerchant) {
        this.addressMerchant = addressMerchant;
    }

    public void setAddressReceive(String addressReceive) {
        this.addressReceive = addressReceive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    /**
     * Like every setter here, accepts null or empty values without a check.
     */
    public void setTime(String time) {
        this.time = time;
    }
}
