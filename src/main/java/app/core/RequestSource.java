/*
 * Declares no methods; it serves only as a type for request sources.
 */
package app.core;

public interface RequestSource {
}
