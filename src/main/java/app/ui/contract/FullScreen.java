/*
 * Marker contract adding nothing to HeaderFooterScreen, just like HeaderLayer.
 */
package app.ui.contract;

public interface FullScreen extends HeaderFooterScreen {

}
