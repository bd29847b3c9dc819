/*
 * Marker contract carrying only UiDispatcher's runOnUi and ContentBase's members.
 */
package app.ui.contract;

public interface RootDispatcher extends UiDispatcher {

}
