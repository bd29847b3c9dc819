/*
 * Action kinds for typed actions; CUSTOM is the only one.
 */
package customevents;

public enum ActionKind {
    CUSTOM
}
