/*
 * Holds one bill line (a double amount, a datetime string, an order number and an int type),
 * reachable both as public fields and through getters and setters, with no checks on either path.
 */
package km.tech.courier.bean;

public class BillDetailModel {
    public double amount;
    public String datetime;
    public String orderno;
    public int type;

    public double getAmount() {
        return amount;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getOrderno() {
        return orderno;
    }

    public int getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Puts orderno first, unlike the declaration order; unset strings print as null.
        return "BillDetailModel{" +
                "orderno='" + orderno + '\'' +
                ", amount=" + amount +
                ", datetime='" + datetime + '\'' +
                ", type=" + type +
                '}';
    }
}
