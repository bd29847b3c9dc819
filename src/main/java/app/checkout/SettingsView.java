/*
 * Marker view type for the settings screen, adding nothing to BaseView.
 */
package app.checkout;

import mvp.BaseView;

public interface SettingsView extends BaseView {

}
