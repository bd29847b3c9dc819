/*
 * Declares no methods; implementing classes share this type and nothing else.
 */
package app.core;

public interface ScreenContext {
}
