/*
 * Two levels of an app update prompt: optional or required.
 */
package update;

public enum UpdateMode {
    OPTIONAL,
    REQUIRED
}
