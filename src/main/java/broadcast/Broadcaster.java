/*
 * Marker interface in the broadcast package; it declares no methods.
 */
package broadcast;

public interface Broadcaster {
}
