/*
 * Holds an untyped List of items; no element type is fixed here.
 */
package app.protobuf.schema;

import java.util.List;

public final class OrderList {
    public List items;
}
