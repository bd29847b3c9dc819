/*
 * Device changes reported: location providers, or the network connection changing.
 */
package device;

public enum LocationEvent {
    LOCATION_PROVIDERS,
    NETWORK_CONNECTION_CHANGED
}
