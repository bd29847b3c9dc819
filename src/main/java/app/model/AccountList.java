/*
 * Holds a mutable list of account items, without an element type.
 */
package app.model;

import java.util.ArrayList;

public final class AccountList {
    public ArrayList items;
}
