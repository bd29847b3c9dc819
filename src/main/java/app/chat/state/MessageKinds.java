/*
 * Shared Kind constants built from consecutive numbers 3 through 12; being static and final, each
 * is created once when the class loads.
 */
package app.chat.state;

import shared.Kind;

public abstract class MessageKinds {
    /**
     * Each field gets a distinct number, rising in the same order as the field names from first to
     * tenth.
     */
    public static final Kind kindOne = new Kind(3);
    public static final Kind kindTwo = new Kind(4);
    public static final Kind kindThree = new Kind(5);
    public static final Kind kindFour = new Kind(6);
    public static final Kind kindFive = new Kind(7);
    public static final Kind kindSix = new Kind(8);
    public static final Kind kindSeven = new Kind(9);
    public static final Kind kindEight = new Kind(10);
    public static final Kind kindNine = new Kind(11);
    public static final Kind kindTen = new Kind(12);
}
