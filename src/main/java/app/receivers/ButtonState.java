/*
 * Declares an empty interface; implementing it adds no behavior.
 */
package app.receivers;

public interface ButtonState {
}
