/*
 * Carries a mutable list of action items, without an element type.
 */
package app.model;

import java.util.ArrayList;

public final class ActionData {
    public ArrayList items;
}
