/*
 * Holds ids, the dtoken string, profile fields and a certification status. Four getters use names
 * that differ from their fields, and only doid and cert_status have setters, so the other six
 * fields change only by direct assignment.
 */
package km.tech.courier.bean;

public class LoginedInfo {

    public int duid;

    public String phone;

    public String dtoken;

    public String nickname;

    public String avatar;

    public int gender;

    public int doid;

    public int cert_status;

    public String getAvatar() {
        return avatar;
    }

    public int getCertStatus() {
        return cert_status;
    }

    public int getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns doid; the getter name drops the leading d, as getUid and getToken do for duid and
     * dtoken.
     */
    public int getOid() {
        return doid;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return dtoken;
    }

    public int getUid() {
        return duid;
    }

    public void setCert_status(int cert_status) {
        this.cert_status = cert_status;
    }

    public void setDoid(int doid) {
        this.doid = doid;
    }

    @Override
    public String toString() {
        // Prints all eight fields, the dtoken value included.
        return "LoginedInfo{" +
                "duid=" + duid +
                ", phone='" + phone + '\'' +
                ", dtoken='" + dtoken + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", doid=" + doid +
                ", cert_status=" + cert_status +
                '}';
    }
}
