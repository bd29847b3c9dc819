/*
 * The two row view types: day headers and order items.
 */
package app.orderlist;

public enum ListRowType {
    HEADER,
    ITEM;

    ListRowType() {
    }
}
