/*
 * Holds seven summary figures, all as strings, so counts and prices arrive and leave as text and
 * any caller doing arithmetic must parse them first and cope with null or non-numeric values.
 */
package km.tech.courier.bean;

public class DataCenterModel {
    public String refund;
    public String totalOrder;
    public String failOrder;
    public String undoneOrder;
    public String finishOrder;
    /**
     * Parsing "12.50" with Double.parseDouble gives 12.5, while a null unitPrice makes parseDouble
     * throw NullPointerException.
     */
    public String unitPrice;
    public String totalCollection;

    public String getFailOrder() {
        return failOrder;
    }

    public String getFinishOrder() {
        return finishOrder;
    }

    public String getRefund() {
        return refund;
    }

    public String getTotalCollection() {
        return totalCollection;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public String getUndoneOrder() {
        return undoneOrder;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setFailOrder(String failOrder) {
        this.failOrder = failOrder;
    }

    public void setFinishOrder(String finishOrder) {
        this.finishOrder = finishOrder;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public void setTotalCollection(String totalCollection) {
        this.totalCollection = totalCollection;
    }

    public void setTotalOrder(String totalOrder) {
        this.totalOrder = totalOrder;
    }

    public void setUndoneOrder(String undoneOrder) {
        this.undoneOrder = undoneOrder;
    }

    /**
     * With no toString override, logging an instance prints the class name and hash code rather
     * than the figures.
     */
    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
