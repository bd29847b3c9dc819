package app.util;

import geo.PlaceKind;

/** The name of a place as shown: a title and subtitle, or plain text. */
public final class LocalizedName {
    public PlaceKind kind;
    public String title;
    public String subtitle;
    public Float distance;
    public boolean plain;
    public String text;
    public String separator;

    /** The whole line: the plain text, or the title and subtitle joined by the separator. */
    public String text() {
        if (plain || title == null) {
            return text;
        }
        return subtitle == null ? title : title + separator + subtitle;
    }

    /** The short name: the title, or the plain text when there is none. */
    public String getName() {
        return title != null ? title : text;
    }
}
