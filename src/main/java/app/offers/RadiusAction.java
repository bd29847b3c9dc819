/*
 * Directions a radius change can take: up or down by one step.
 */
package app.offers;

public enum RadiusAction {
    INCREASE,
    DECREASE
}
