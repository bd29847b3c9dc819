/*
 * Marker screen contract that adds nothing to ViewBase's members.
 */
package app.ui.contract;

public interface BaseScreen extends ViewBase {


}
