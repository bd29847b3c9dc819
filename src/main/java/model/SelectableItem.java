package model;

/** An item of a list that the driver can pick. */
public interface SelectableItem {
}
