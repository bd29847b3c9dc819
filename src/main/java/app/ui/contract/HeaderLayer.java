/*
 * Marker contract with only HeaderFooterScreen's members, the same as FullScreen.
 */
package app.ui.contract;

public interface HeaderLayer  extends HeaderFooterScreen {


}
