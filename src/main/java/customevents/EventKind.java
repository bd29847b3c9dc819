/*
 * Event kinds for typed events; CUSTOM is the only one.
 */
package customevents;

public enum EventKind {
    CUSTOM
}
