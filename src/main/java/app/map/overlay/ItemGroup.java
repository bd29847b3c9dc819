/*
 * Holds a group of GeoCoordinate items, a MapStyle and a second list, and computes the group's
 * bounding box once, in the constructor. QuadTreeNode files and finds groups by that box.
 */
package app.map.overlay;

import style.MapStyle;

import geo.GeoBounds;
import geo.GeoCoordinate;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ItemGroup {
    public final GeoBounds bounds;
    public final List items;
    public final MapStyle projection;

    public ItemGroup(MapStyle projection2, LinkedList linkedList, LinkedList linkedList2) {
        this.projection = projection2;
        this.items = linkedList;
        Iterator it = linkedList.iterator();
        // The first list must not be empty: the box starts from its first point, and an empty list
        // makes next() throw NoSuchElementException.
        GeoCoordinate geoCoordinate = (GeoCoordinate) it.next();
        double d = geoCoordinate.x;
        double d2 = geoCoordinate.y;
        double d3 = d2;
        double d4 = d;
        while (it.hasNext()) {
            GeoCoordinate geoCoordinate2 = (GeoCoordinate) it.next();
            double d6 = geoCoordinate2.x;
            if (d6 < d) {
                d = d6;
            }
            if (d6 > d4) {
                d4 = d6;
            }
            double d7 = geoCoordinate2.y;
            if (d7 < d2) {
                d2 = d7;
            }
            if (d7 > d3) {
                d3 = d7;
            }
        }
        // Arguments are minX, maxX, minY, maxY. For example, points (1,5) and (3,2) give x 1..3
        // and y 2..5.
        this.bounds = new GeoBounds(d, d4, d2, d3);
        this.extraItems = linkedList2;
    }

    public final List extraItems;
}
