/*
 * Declares no methods; implementing settings classes share only this type.
 */
package app.core;

public interface Settings {
}
