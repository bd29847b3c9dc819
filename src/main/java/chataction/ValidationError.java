/*
 * Validation error kinds; ordinals follow declaration order, REQUIRED 0 and INVALID 1.
 */
package chataction;

public enum ValidationError {
    REQUIRED,
    INVALID
}
