/*
 * Seven fixed int arrays, filled once in the static block when the class initializes. Each array
 * is sorted in ascending order, and ROOT_ATTRS contains every value of ITEM_ATTRS. The arrays are
 * public, so writing an element changes it for every reader.
 */
package styleables;

public abstract class StyleableIds {
    public static final int[] ITEM_ATTRS;
    public static final int[] CARD_ATTRS;
    public static final int[] BUTTON_ATTRS;
    public static final int[] TAB_ATTRS;
    public static final int[] BADGE_ATTRS;
    public static final int[] ROOT_ATTRS;
    public static final int[] ICON_ATTRS;

    static {
        ITEM_ATTRS = new int[] {16843091, 16843101, 16843104, 16843110, 16843296};
        CARD_ATTRS = new int[] {16842766, 16843296, 2130903829};
        BUTTON_ATTRS = new int[] {16842766, 2130903481, 2130903857};
        TAB_ATTRS = new int[] {2130904373, 2130904376};
        BADGE_ATTRS = new int[] {2130904372};
        ROOT_ATTRS = new int[] {
                16842766, 16843088, 16843091, 16843101, 16843104,
                16843110, 16843296, 2130903654, 2130904324
        };
        ICON_ATTRS = new int[] {2130904321, 2130904335};
    }
}
