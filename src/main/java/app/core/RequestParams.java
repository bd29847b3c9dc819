/*
 * Declares no methods; it gives implementing request parameter classes a shared type.
 */
package app.core;

public interface RequestParams {
}
