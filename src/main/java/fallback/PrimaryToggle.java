/*
 * Switches use of a primary source on or off by a flag.
 */
package fallback;

public interface PrimaryToggle {
    void setPrimaryEnabled(boolean activated);
}
