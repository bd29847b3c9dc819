/*
 * Minimal view contract covering label text, visibility and enabled state.
 */
package app.ui.contract;

public interface BaseView {

    void setLabel(String message);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

}
