/*
 * Declares no methods, so implementing classes gain only the type.
 */
package app.controls;

public interface SessionControls {
}
