/*
 * Overlay view that also implements LocationPrompt and keeps the host activity as its Context.
 */
package app.map.view;

import app.location.LocationPrompt;

import android.content.Context;

import overlay.HostActivity;
import overlay.OverlayView;

import app.core.ScreenContext;

public final class MapOverlayView
    extends OverlayView
    implements LocationPrompt {

    public final Context context;

    public MapOverlayView(HostActivity activity, HostActivity parentActivity, ScreenContext screenContext) {
        super(activity, parentActivity, screenContext, 1);
        // The first activity, not the parent activity, is the one exposed as the context.
        this.context = activity;
    }
}
