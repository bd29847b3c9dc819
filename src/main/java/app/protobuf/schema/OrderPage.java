/*
 * Holds an untyped ArrayList of items with no element type declared.
 */
package app.protobuf.schema;

import java.util.ArrayList;

public final class OrderPage {
    public ArrayList items;
}
