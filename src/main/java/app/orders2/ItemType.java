/*
 * Row kinds returned by HeaderItem and TransactionItem from getType.
 */
package app.orders2;

public enum ItemType {
    HEADER,
    ITEM
}
