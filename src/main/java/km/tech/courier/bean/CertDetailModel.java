/*
 * Groups six string fields from a certification record, each readable and writable directly or
 * through its getter and setter; nothing validates or links them, and every field stays null until
 * set.
 */
package km.tech.courier.bean;

public class CertDetailModel {
    public String name;
    public String idno;
    public String idpic;
    public String id1;
    public String id2;
    /**
     * Named with an underscore, and its accessors keep it as getUrgent_phone and setUrgent_phone.
     */
    public String urgent_phone;

    public String getId1() {
        return id1;
    }

    public String getId2() {
        return id2;
    }

    public String getIdno() {
        return idno;
    }

    public String getIdpic() {
        return idpic;
    }

    public String getName() {
        return name;
    }

    public String getUrgent_phone() {
        return urgent_phone;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public void setIdpic(String idpic) {
        this.idpic = idpic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrgent_phone(String urgent_phone) {
        this.urgent_phone = urgent_phone;
    }

    @Override
    public String toString() {
        // Wraps each string in single quotes, so an unset field shows as 'null' and an empty one
        // as ''.
        return "CertDetailModel{" +
                "name='" + name + '\'' +
                ", idno='" + idno + '\'' +
                ", idpic='" + idpic + '\'' +
                ", id1='" + id1 + '\'' +
                ", id2='" + id2 + '\'' +
                ", urgent_phone='" + urgent_phone + '\'' +
                '}';
    }
}
