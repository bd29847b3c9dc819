// Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps), which no registry
// reachable here serves. Names are the minified ones app/tripdetails/RouteMapUpdater.kt uses: field b
// is the remote map delegate, b(options) adds a line.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import mapshapes.LineOptions;

public final class GoogleMap {
    public final Object b;
    public final List<Polyline> lines = new ArrayList<>();

    public GoogleMap(Object delegate) {
        b = delegate;
    }

    public Polyline b(LineOptions options) {
        Polyline line = new Polyline();
        lines.add(line);
        return line;
    }
}
