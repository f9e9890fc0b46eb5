/*
 * Holds an id and a name filled from JSON, exposed through getters.
 */
package km.tech.courier.bean;

/**
 * An express company; its id is sent as express_id.
 */
public class ExpressIdModel {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
