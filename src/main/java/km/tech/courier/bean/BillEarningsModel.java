/*
 * Carries three float revenue figures, settable through the constructor, the setters or the public
 * fields directly; no method here computes or relates one figure from another.
 */
package km.tech.courier.bean;

/**
 * Three float figures. The only constructor sets all three; the instances Gson builds from the
 * revenue reply are filled from the JSON without calling it.
 */
public class BillEarningsModel {
    public float totalRevenue;
    public float thirtyDaysRevenue;
    public float todayRevenue;

    /**
     * Since this is the only constructor, Java supplies no no-argument one, so a plain new
     * BillEarningsModel() call will not compile.
     */
    public BillEarningsModel(float totalRevenue, float thirtyDaysRevenue,
                             float todayRevenue) {
        this.totalRevenue = totalRevenue;
        this.thirtyDaysRevenue = thirtyDaysRevenue;
        this.todayRevenue = todayRevenue;
    }

    public float getThirtyDaysRevenue() {
        return thirtyDaysRevenue;
    }

    public float getTodayRevenue() {
        return todayRevenue;
    }

    public float getTotalRevenue() {
        return totalRevenue;
    }

    public void setThirtyDaysRevenue(float thirtyDaysRevenue) {
        this.thirtyDaysRevenue = thirtyDaysRevenue;
    }

    public void setTodayRevenue(float todayRevenue) {
        this.todayRevenue = todayRevenue;
    }

    public void setTotalRevenue(float totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    @Override
    public String toString() {
        // Floats print in Java's shortest form, so 1250.5f appears as 1250.5 and 3f as 3.0.
        return "BillEarningsModel{" +
                "totalRevenue=" + totalRevenue +
                ", thirtyDaysRevenue=" + thirtyDaysRevenue +
                ", todayRevenue=" + todayRevenue +
                '}';
    }
}
