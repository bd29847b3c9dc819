/*
 * Empty marker interface for a receiver holder; it declares nothing.
 */
package broadcast;

public interface ReceiverHolder {
}
