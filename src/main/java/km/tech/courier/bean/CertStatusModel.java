/*
 * Two int statuses with getters only; they change only by assigning the public fields and read 0
 * until set.
 */
package km.tech.courier.bean;

public class CertStatusModel {
    public int status;
    public int cert_status;

    public int getCert_status() {
        return cert_status;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "CertStatusModel{" +
                "status=" + status +
                ", cert_status=" + cert_status +
                '}';
    }
}
