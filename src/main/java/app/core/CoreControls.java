/*
 * Declares no methods; implementing it adds a type but no behavior.
 */
package app.core;

public interface CoreControls {
}
