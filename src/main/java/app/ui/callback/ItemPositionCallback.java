/*
 * Callback receiving a result plus an int position chosen by the caller.
 */
package app.ui.callback;

public interface ItemPositionCallback<T> {
    void onItemPosition(T result, int position);
}
