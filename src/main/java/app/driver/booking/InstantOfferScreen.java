/*
 * View contract the instant-offer presenter holds, joining base-view, source-listener and location
 * callbacks.
 */
package app.driver.booking;

import app.map.overlay.SourceListener;

import location.LocationCallbacks;

import screen.BaseView;

public interface InstantOfferScreen extends BaseView, SourceListener, LocationCallbacks {
}
