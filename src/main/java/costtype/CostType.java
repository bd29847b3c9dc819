/*
 * The two kinds of cost: the total or an extra.
 */
package costtype;

public enum CostType {
    TOTAL,
    EXTRA
}
