/*
 * Names the startup phases; InitializingApp is its only value.
 */
package startup;

public enum StartupState {
    InitializingApp
}
