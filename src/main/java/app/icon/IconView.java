/*
 * A view that is given the icon to show through setData.
 */
package app.icon;

public interface IconView {
    void setData(Object icon);
}
