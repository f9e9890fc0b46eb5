/*
 * A plain data holder with an id and a name, read through getters.
 */
package km.tech.courier.bean;

/**
 * A building of a college; its id is sent as parent_building_id.
 */
public class DiagnoseModel {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
