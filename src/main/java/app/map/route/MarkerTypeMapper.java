/*
 * applyZOrder reads the name of a marker's iconDescriptor and maps a few driver variants onto
 * shared names. It gets a level for the result from zOrderFor and writes that level to the marker
 * and, if there is one, to its renderer. accept lets the class be passed as a Consumer over
 * markers.
 */
package app.map.route;

import app.map.overlay.AnimatedMarker2;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

import style.MapStyle;

import rendering.MarkerRenderer;

/**
 * Assigns each marker its drawing order from its style name.
 */
public final class MarkerTypeMapper implements Consumer {
    /**
     * Passenger gets 6, my location 5 and driver 4. Drop-off kinds get 3, stops and middle
     * drop-offs 2, and pickups 1. Any name not listed gets 0.
     */
    public static int zOrderFor(String str) {
        // A null str would throw a NullPointerException here, so applyZOrder checks for null
        // before calling.
        switch (str) {
            case "PASSENGER_LOCATION":
                return 6;
            case "DRIVER_LOCATION":
                return 4;
            case "MY_LOCATION":
                return 5;
            case "PICKUP_LOCATION":
            case "PICKUP_CURRENT_LOCATION":
            case "PICKUP_WAYPOINT":
            case "NEXT_PICKUP_LOCATION":
                return 1;
            case "STOP_WAYPOINT":
            case "MIDDLE_DROPOFF_LOCATION":
            case "MIDDLE_DROPOFF_CURRENT_LOCATION":
            case "STOP_WAYPOINT_SINGLE":
                return 2;
            case "CURRENT_DROPOFF_LOCATION":
            case "FINAL_DROPOFF_CURRENT_LOCATION":
            case "TEXT_MARKER":
            case "FINAL_DROPOFF_LOCATION":
            case "DROPOFF_WAYPOINT":
            case "REAL_DROPOFF_LOCATION":
                return 3;
            default:
                return 0;
        }
    }

    public final void applyZOrder(Object obj) {
        AnimatedMarker2 animatedMarker2 = (AnimatedMarker2) obj;
        MapStyle mapStyle = animatedMarker2.iconDescriptor;
        if (mapStyle != null) {
            String str = mapStyle.name;
            if (str != null) {
                switch (str) {
                    // The working-radius circle shares level 5 with MY_LOCATION, and both driver
                    // status variants share level 4 with DRIVER_LOCATION.
                    case "DRIVER_LOCATION_WORKING_RADIUS":
                        str = "MY_LOCATION";
                        break;
                    case "DRIVER_LOCATION_BUSY":
                    case "DRIVER_LOCATION_ONLINE":
                        str = "DRIVER_LOCATION";
                        break;
                    default:
                        break;
                }
                // The level is stored on the marker even when it has no markerView yet.
                int zOrder = animatedMarker2.zOrder = zOrderFor(str);
                MarkerRenderer markerView = animatedMarker2.markerView;
                if (markerView != null) {
                    markerView.setZIndex(zOrder);
                }
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        applyZOrder(obj);
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
