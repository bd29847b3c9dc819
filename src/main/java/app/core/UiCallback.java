/*
 * Declares no methods; it serves only as a type for UI callbacks.
 */
package app.core;

public interface UiCallback {
}
