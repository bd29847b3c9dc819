/*
 * Marker interface with no methods, so any class can implement it.
 */
package app.base;

public interface BaseView {
}
