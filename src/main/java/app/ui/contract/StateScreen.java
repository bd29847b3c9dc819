/*
 * Content contract that can be switched among the three ViewState values.
 */
package app.ui.contract;

public interface StateScreen extends ContentBase {

    void setState(ViewState viewState);
}
