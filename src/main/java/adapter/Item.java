package adapter;

/** A row of a detail list. */
public class Item {
}
