/*
 * Gson fills the public fields from JSON keys with the same snake_case names, and the getters
 * return those values unchanged.
 */
package km.tech.courier.bean;

/**
 * A college from the college list. The address parts are shown joined as city, area, town and
 * detail.
 */
public class CollegeModel {
    public int id;
    public String name;
    public String city_name;
    public String area_name;
    public String town_name;
    public String detail;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getTown_name() {
        return town_name;
    }

    public String getDetail() {
        return detail;
    }
}
