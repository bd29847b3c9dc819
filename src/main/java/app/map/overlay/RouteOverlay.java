/*
 * Holds a route's points, per-segment lengths and total length, and drives a RouteAnimation
 * renderer. attach stops the previous renderer and gives the new one a dot or dot-and-gap pattern
 * by route type. It then starts or stops the renderer to match the visible flag. setPoints
 * rebuilds the segments and restarts a visible renderer, while onDataLoaded and onDataChanged
 * attach or detach.
 */
package app.map.overlay;

import markers.RouteAnimation;

import api.payment.GeoPoint;

import mapmodel.DotPattern;
import mapmodel.GapPattern;
import mapmodel.PatternElement;

import mapview.MarkerSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RouteOverlay extends RouteLine
{
    public RouteAnimation renderer;
    public final String type;
    public ArrayList segments;
    public boolean visible = true;
    public float totalLength;

    public RouteOverlay(String type) {
        this.points = new ArrayList<>();
        this.segments = new ArrayList<>();
        this.type = type;
    }

    public final void attach(RouteAnimation pathAnimation) {
        final RouteAnimation renderer = this.renderer;
        // Re-attaching the same renderer does not stop it.
        if (renderer != pathAnimation && renderer != null) {
            renderer.stop();
        }
        this.renderer = pathAnimation;
        if (pathAnimation != null) {
            final String type = this.type;
            List modifiers;
            switch (type) {
                case "CONNECTIVE_ROUTE": {
                    // CONNECTIVE_ROUTE uses dots separated by the renderer's gapLength,
                    // ARRIVE_ROUTE uses dots only, and any other type gets no pattern.
                    modifiers = Arrays.asList(new PatternElement[]{new DotPattern(), new GapPattern(pathAnimation.gapLength)});
                    break;
                }
                case "ARRIVE_ROUTE": {
                    modifiers = Collections.singletonList(new DotPattern());
                    break;
                }
                default: {
                    modifiers = null;
                    break;
                }
            }
            pathAnimation.modifiers = modifiers;
            pathAnimation.owner = this;
            final boolean visible = this.visible;
            if (pathAnimation.visible != visible) {
                // Assigns the flag, then starts or stops the renderer; a renderer whose flag
                // already matches is neither started nor stopped.
                if (pathAnimation.visible = visible) {
                    pathAnimation.start();
                }
                else {
                    pathAnimation.stop();
                }
            }
        }
    }

    public final void setPoints(ArrayList list) {
        this.points = new ArrayList<>();
        this.segments = new ArrayList<>();
        this.totalLength = 0.0f;
        // Example: three points give two segments, and totalLength is their sum; a null, empty or
        // one-point list leaves no segments and a length of 0.0f.
        if (list != null && !list.isEmpty()) {
            this.points = new ArrayList<>(list);
            for (int i = 0; i < this.points.size() - 1; ++i) {
                final SegmentLength segmentLength = new SegmentLength((GeoPoint) this.points.get(i), (GeoPoint) this.points.get(i + 1));
                this.totalLength += segmentLength.length;
                this.segments.add(segmentLength);
            }
        }
        final RouteAnimation renderer = this.renderer;
        // Only a visible renderer is restarted after the rebuild.
        if (renderer != null && renderer.visible) {
            renderer.start();
        }
    }

    @Override
    public final void onDataChanged(Object source) {
        this.attach(null);
    }

    @Override
    public final void onDataLoaded(Object source) {
        this.attach(((MarkerSource) source).routeAnimation());
    }
}
