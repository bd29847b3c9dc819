package app.ui.icon;

/** A map field of a screen that shows an icon. */
public interface MapIconField {
    void setIcon(Object icon);
}
