/*
 * Declares no methods; view classes implementing it share only this type.
 */
package app.core;

public interface ViewContract {
}
