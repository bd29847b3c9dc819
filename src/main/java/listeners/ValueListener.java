/*
 * Callback contract that receives one untyped value per notification.
 */
package listeners;

public interface ValueListener {
    void onValue(Object value);
}
