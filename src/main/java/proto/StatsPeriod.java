/*
 * Periods for statistics requests; DAY is the only one.
 */
package proto;

public enum StatsPeriod {
    DAY
}
