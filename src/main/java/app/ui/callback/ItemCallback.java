/*
 * Single-method callback through which asynchronous loads hand back one result.
 */
package app.ui.callback;

public interface ItemCallback<T> {
    void onResult(T result);
}
