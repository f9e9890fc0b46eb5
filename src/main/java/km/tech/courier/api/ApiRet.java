/*
 * A plain holder that Gson fills from each JSON reply. Its toString prints all three fields, which
 * is what LoginActivity logs.
 */
package km.tech.courier.api;

/**
 * The envelope of every reply: code 0 means success, 10000 an expired login, anything else a
 * refusal described by message. data is the payload, null unless the call succeeded.
 */
public class ApiRet<T> {
    public int code;
    public String message;
    public T data;

    @Override
    public String toString() {
        return "ApiRet{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
