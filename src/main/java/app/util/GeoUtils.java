/*
 * Geographic helpers for latitude/longitude points. They convert Location to GeoPoint, build
 * bounding boxes stored as a center plus an extent, and compute distance and bearing with
 * Vincenty's ellipsoid formula. They also offset points on a sphere and compare points within a
 * tolerance. Box code passes a raw minimum corner and half extents through normalizeLatLng, which
 * wraps the result back into valid ranges. Every distance helper goes through vincentyInverse with
 * a float array whose length decides how many results are filled.
 */
package app.util;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import api.payment.Bounds;
import api.payment.Extent;
import api.payment.GeoBounds;
import api.payment.GeoPlace;
import api.payment.GeoPoint;
import api.payment.Location;
import api.payment.Route;
import logging.Logger;

public abstract class GeoUtils {
public static final Logger log = Logger.forClass(GeoUtils.class);

/** A route point at the order info's location, with place as its geocoded place; null without info. */
public static Route locationOf(orders.OrderDetails.Info info, GeoPlace place) {
    if (info == null) {
        return null;
    }
    final Route route = new Route();
    route.location = info.location;
    route.place = place;
    return route;
}

public static GeoPoint toLatLng(Location l) {
    // A null location gives a null point.
    return l == null ? null: new GeoPoint(l.latitude, l.longitude);
}

public static LinkedList<GeoPoint> toLatLngs(ArrayList<Location> path) {
    final LinkedList<GeoPoint> latLngs = new LinkedList<>();
    // A null path gives an empty list; null entries in the path become null points.
    for (Location l : path == null? Collections.<Location>emptyList(): path) {
        latLngs.add(GeoUtils.toLatLng(l));
    }
    return latLngs;
}

/**
 * Tracks the minimum and maximum latitude and longitude over the non-null points, with the first
 * such point seeding all four. Returns null when there is no non-null point. The center is the
 * minimum corner plus half the extent: points (10, 20) and (14, 30) give extent (4, 10) and center
 * (12, 25).
 */
public static Bounds boundsOf(Collection<GeoPoint> latLngs) {
    double westmost = 0, southmost = 0, eastmost = 0, northmost = 0;
    boolean first = true;
    for (GeoPoint latLng : latLngs) {
        if (latLng == null) continue;
        double west = latLng.latitude;
        double south = latLng.longitude;
        if (first) {
            first = false;
            westmost = northmost = west;
            southmost = eastmost = south;
        } else {
            westmost = Math.min(westmost, west);
            southmost = Math.min(southmost, south);
            northmost = Math.max(northmost, west);
            eastmost = Math.max(eastmost, south);
        }
    }

    if (first) {
        return null;
    } else {
        final Extent extent = new Extent(northmost - westmost, eastmost - southmost);
        final GeoPoint center = GeoUtils.normalizeLatLng(westmost, southmost, extent.lat / 2d, extent.lng / 2d);
        return new Bounds(center, extent);
    }
}

/**
 * s. offsetBy() comment
 */
public static Bounds boundsAround(GeoPoint latLng, double horizontalDistance, double verticalDistane) {
    // With offsetBy's formula, bearings 0 and 180 move the point along its meridian, so the
    // latitude extent comes from horizontalDistance. Bearings 90 and -90 give the longitude extent
    // from verticalDistane. The given point stays the center.
    GeoPoint west = offsetBy(latLng, 180d, horizontalDistance);
    GeoPoint east = offsetBy(latLng, 0d, horizontalDistance);
    GeoPoint north = offsetBy(latLng, 90d, verticalDistane);
    GeoPoint south = offsetBy(latLng, -90d, verticalDistane);

    Extent extent = new Extent(east.latitude - west.latitude, north.longitude - south.longitude);
    return new Bounds(latLng, extent);
}


/**
 * Vincenty's inverse formula on the WGS84 ellipsoid. Puts the distance in meters into results[0]
 * and, if there is room, the initial and final bearing in degrees into results[1] and results[2].
 */
public static void vincentyInverse(double lat1, double lng1, double lat2, double lng2, float[] results) {
    // Input is in degrees and is converted to radians here; results needs at least one slot.
    final double degreesToRadians = Math.PI / 180;
    // semi-minor axis in meters
    final double b = 6356752.3142;
    // flattening
    final double e2 = 0.0033528106718309896;
    // 1 - flattening
    final double oneMinusE2 = 0.996647189328169;
    // (a^2 - b^2) / b^2
    final double ePrime2 = 0.006739496756586903;
    // The longitude difference in radians, which is also the starting guess for lambda.
    final double deltaLng = degreesToRadians * lng2 - lng1 * degreesToRadians;

    // Reduced latitudes on the ellipsoid, from tan u = (1 - flattening) * tan lat.
    final double u1 = Math.atan(Math.tan(lat1 * degreesToRadians) * oneMinusE2);
    final double u2 = Math.atan(Math.tan(lat2 * degreesToRadians) * oneMinusE2);

    double sinDeltaLng = 0, cosDeltaLng = 0;
    double lambda = deltaLng;
    double converglambda;
    final double cosU1 = Math.cos(u1), cosU2 = Math.cos(u2);
    final double sinU1 = Math.sin(u1), sinU2 = Math.sin(u2);
    final double cosU1CosU2 = cosU1 * cosU2;
    final double sinU1SinU2 = sinU1 * sinU2;
    double cosSquaredAlpha, sinsigma, cosSigma, sigma = 0, cos2sigmaM, cos2sigmaMSquared, uSquared;
    double a2 = 0, b3, C, deltaSigma = 0;
    
    // Refines lambda at most 20 times and stops once its relative change is below 1e-12; without
    // convergence the last iterate is used. When lambda is zero the ratio is NaN or infinite, so
    // the loop runs all 20 rounds.
    for (int i = 0; i < 20; i++) {
        cosDeltaLng = Math.cos(lambda);
        sinDeltaLng = Math.sin(lambda);
        sinsigma = Math.sqrt((cosU2 * sinDeltaLng) * (cosU2 * sinDeltaLng) + 
            (cosU1 * sinU2 - sinU1 * cosU2 * cosDeltaLng) *
            (cosU1 * sinU2 - sinU1 * cosU2 * cosDeltaLng));
        cosSigma = sinU1SinU2 + (cosU1CosU2 * cosDeltaLng);
        sigma = Math.atan2(sinsigma, cosSigma);

        // Coincident points give sinsigma 0. The guard keeps sinAlpha at 0 instead of dividing by
        // zero, and sigma stays 0, so the distance comes out as 0.
        final double sinAlpha = sinsigma == 0? 0: cosU1CosU2 * sinDeltaLng / sinsigma;
        cosSquaredAlpha = 1 - sinAlpha * sinAlpha;

        // cosSquaredAlpha is 0 for a line along the equator, so cos2sigmaM is set to 0 instead of
        // dividing.
        cos2sigmaM = cosSquaredAlpha == 0? 0: cosSigma - 2 * sinU1SinU2 / cosSquaredAlpha;
        cos2sigmaMSquared = cos2sigmaM * cos2sigmaM;

        uSquared = ePrime2 * cosSquaredAlpha;
        // a2 scales the semi-minor axis in the distance, and b3 feeds the deltaSigma correction to
        // sigma.
        a2 = (((320 - 175 * uSquared) * uSquared - 768) * uSquared + 4096) * (uSquared / 16384) + 1;
        b3 = (((74 - 47 * uSquared) * uSquared - 128) * uSquared + 256) * (uSquared / 1024);
        C = ((4 - cosSquaredAlpha * 3) * e2 + 4) * (e2 / 16 * cosSquaredAlpha);

        deltaSigma = (((cos2sigmaMSquared * 2 - 1) * cosSigma - (cos2sigmaMSquared * 4 - 3) *
            ((sinsigma * 4 * sinsigma - 3) * (b3 / 6 * cos2sigmaM))) * (b3 / 4) + cos2sigmaM) * (b3 * sinsigma);

        converglambda = lambda;
        
        lambda = (((2 * cos2sigmaM * cos2sigmaM - 1) * (C * cosSigma) + cos2sigmaM) * (sinsigma * C) + sigma) *
            ((1 - C) * e2 * sinAlpha) + deltaLng;
        
        final double llng = lambda - converglambda;
        if (Math.abs(llng / lambda) < 1e-12) break;
    }
    
    // Distance in meters is b * a2 * (sigma - deltaSigma), narrowed to float.
    results[0] = (float)(b * a2 * (sigma - deltaSigma));
    
    // Degrees per radian.
    final double a1 = 57.29577951308232;
    if (results.length > 1) {
        final float bearing = (float)((float)Math.atan2(cosU2 * sinDeltaLng, cosU1 * sinU2 -
            sinU1 * cosU2 * cosDeltaLng) * a1);
        // atan2 gives -180 to 180 degrees; adding 360 to negative values maps them onto 0 to 360,
        // so -90 becomes 270.
        results[1] =  bearing < 0? bearing + 360: bearing;

        if (results.length > 2) {
            // The final bearing is the direction of travel at the second point, built from the
            // same terms with the roles of the two points swapped.
            final float final_bearing = (float)((float)Math.atan2(cosU1 * sinDeltaLng, -sinU1 * cosU2 +
                cosU1 * sinU2 * cosDeltaLng) * a1);
            results[2] =  final_bearing < 0? final_bearing + 360: final_bearing;
        }
    }
}

/**
 * Fills as many results as the array has slots; both points must be non-null.
 */
public static void distanceAndBearing(GeoPoint a, GeoPoint b, float[] results) {
    vincentyInverse(a.latitude, a.longitude, b.latitude, b.longitude, results);
}

/**
 * Adds the offsets and reduces both values with %, which keeps the sign, then wraps longitude into
 * -180..180. Latitude beyond ±180 or ±90 is reflected, and each reflection toggles whether a pole
 * was crossed. For example, lat 80 plus offset 20 gives 100, which becomes 80 with swapped set, so
 * lng 10 becomes -170.
 */
public static GeoPoint normalizeLatLng(double lat, double lng, double latOffset, double lngOffset) {
    lat = (lat + latOffset) % 360;
    lng = (lng + lngOffset) % 360;
    if ((lng > 180) || lng < -180) {
        lng = lng > 180? lng -360: lng + 360;
    }
    
    boolean swapped = false;
    if ((lat > 180) || lat < -180) {
        lat = lat > 180? -lat + 180: -lat - 180;
        swapped = true;
    }
    
    if ((lat > 90) || lat < -90) {
        lat = lat > 90? -lat + 180: -lat - 180;
        swapped = !swapped;
    }
    
    // crossing a pole moves the point to the opposite meridian
    if (swapped) {
        lng += lng < 0? 180: -180;
    }
    
    return new GeoPoint(lat, lng);
}

/**
 * A corner is the center plus or minus half the extent, normalized, so a box reaching past a pole
 * or the antimeridian gets a wrapped corner.
 */
public static GeoPoint northEastCorner(GeoBounds bounds) {
    return normalizeLatLng(bounds.latLng.latitude, bounds.latLng.longitude, bounds.extent.lat / 2d, bounds.extent.lng / 2d);
}

public static GeoPoint southWestCorner(GeoBounds bounds) {
    return normalizeLatLng(bounds.latLng.latitude, bounds.latLng.longitude, -bounds.extent.lat / 2d, -bounds.extent.lng / 2d);
}

/**
 * Merges boxes through their corners. Minimum latitude and longitude come from the south-west
 * corners and maximums from the north-east corners. Null boxes are skipped, and the result is null
 * when none remain. Center and extent are built as in boundsOf.
 */
public static Bounds unionBounds(GeoBounds... bounds) {
    boolean first = true;
    double westmost = 0, eastmost = 0, northmost = 0, southmost = 0;
    for (GeoBounds b : bounds) {
        if (b == null) continue;
        final GeoPoint ne = northEastCorner(b);
        final GeoPoint sw = southWestCorner(b);
        if (first) {
            first = false;
            westmost = sw.latitude;
            southmost = sw.longitude;
            eastmost = ne.latitude;
            northmost = ne.longitude;
        } else {
            westmost = Math.min(westmost, sw.latitude);
            southmost = Math.min(southmost, sw.longitude);
            eastmost = Math.max(eastmost, ne.latitude);
            northmost = Math.max(northmost, ne.longitude);
        }
    }
    if (first) {
        return null;
    } else {
        final Extent ex = new Extent(eastmost - westmost, northmost - southmost);
        final GeoPoint center = normalizeLatLng(westmost, southmost, ex.lat / 2d, ex.lng / 2d);
        return new Bounds(center, ex);
    }
}

/**
 * Returns new LatLng, offsetted according to given parameters on a sphere of the mean earth radius
 * @param from     source LatLat point
 * @param bearing  angle in degrees 0-360 clockwise to get direction from
 * @param distance distance in meters to travel according to bearing
 */
public static GeoPoint offsetBy(GeoPoint from, double bearing, double distance) {
    // Mean earth radius in meters; distance / r is the angular distance in radians.
    double r = 6371000;
    double lat1 = from.latitude / 180 * Math.PI;
    double lon1 = from.longitude / 180 * Math.PI;
    double brng = bearing / 180 * Math.PI;

    // Spherical destination formula. The returned longitude is not wrapped, so it can pass ±180.
    double lat2 = Math.asin(Math.sin(lat1) * Math.cos(distance / r) +
        Math.cos(lat1) * Math.sin(distance / r) * Math.cos(brng));
    double lon2 = lon1 + Math.atan2(Math.sin(brng) * Math.sin(distance / r) * Math.cos(lat1),
        Math.cos(distance / r) - Math.sin(lat1) * Math.sin(lat2));

    lat2 = lat2 / Math.PI * 180;
    lon2 = lon2 / Math.PI * 180;
    return new GeoPoint(lat2, lon2);
}


/**
 * Equal when both are the same reference, or when both are non-null and coordsEqual matches both
 * coordinates.
 */
public static boolean latLngsEqual(GeoPoint a, GeoPoint b) {
    if (a == b) {
        return true;
    } else {
        if (a == null || b == null) {
            return false;
        }

        if (!coordsEqual(a.latitude, b.latitude)) {
            return false;
        }

        return coordsEqual(a.longitude, b.longitude);
    }
}

public static float speedBetween(Location a, Location b)
{
  // Distance in meters divided by the time difference and multiplied by 1000, so with millisecond
  // times the result is meters per second. Equal times divide by zero in float arithmetic, giving
  // infinity or NaN rather than an exception.
  return distanceMeters(a, b) / (b.time - a.time) * 1000;
}

public static float distanceMeters(Location a, Location b) {
    // A one-slot array makes vincentyInverse skip both bearings.
    float[] results = new float[1];
    vincentyInverse(a.latitude, a.longitude, b.latitude, b.longitude, results);
    return results[0];
}

/**
 * Timestamps are compared only when checkTimestamp is set. Accuracy must match under
 * Float.compare, which treats NaN as equal to NaN and 0.0 as unequal to -0.0.
 */
public static boolean pointsEqual(Location a, Location b, boolean checkTimestamp) {
    if (a == b) {
        return true;
    } else {
        if (a == null || b == null) {
            return false;
        }

        if (checkTimestamp) {
            if (!Objects.equals(a.time, b.time)) return false;
        }

        if (Float.compare(b.accuracy, a.accuracy) != 0){
            return false;
        }

        if (!coordsEqual(a.latitude, b.latitude)) {
            return false;
        }

        return coordsEqual(a.longitude, b.longitude);
    }
}

/**
 * The parameters are boxed, so == is a reference check and equal values usually reach the numeric
 * test. Values are scaled by a million and truncated toward zero: 52.1234567 and 52.1234561 both
 * give 52123456 and match, and so do 0.0000005 and -0.0000005, which both give 0. Values beyond
 * about ±2147 saturate the int.
 */
public static boolean coordsEqual(Double a, Double b) {
    if (a == b) {
        return true;
    } else {
        if (a == null || b == null) {
            return false;
        }
        return (int)(a * 1e6) == (int)(b * 1e6);
    }
}

/**
 * Markers match when face picture, payment status (compared with !=) and location, ignoring time,
 * all agree. Their places must also be the same reference, both null, or equal in every text field
 * and less than 200 meters apart.
 */
public static boolean markersEqual(Route a, Route b) {
    if (a == b) {
        return true;
    }

    if (a == null || b == null) {
        return false;
    }

    if (!Objects.equals(a.facePicture, b.facePicture)) {
        return false;
    }

    if (a.paymentStatus != b.paymentStatus) {
        return false;
    }

    if (!pointsEqual(a.location, b.location, false)) {
        return false;
    }

    final GeoPlace pa = a.place;
    final GeoPlace pb = b.place;
    if (pa == pb) {
        return true;
    }

    if (pa == null || pb == null) {
        return false;
    }

    if (!(Objects.equals(pa.locality, pb.locality) &&
            Objects.equals(pa.localityId, pb.localityId) &&
            Objects.equals(pa.subLocality, pb.subLocality) &&
            Objects.equals(pa.name, pb.name) &&
            Objects.equals(pa.formattedAddress, pb.formattedAddress) &&
            Objects.equals(pa.street, pb.street) &&
            Objects.equals(pa.id, pb.id) &&
            Objects.equals(pa.postcode, pb.postcode) &&
            Objects.equals(pa.boxPostcode, pb.boxPostcode) &&
            Objects.equals(pa.region, pb.region) &&
            Objects.equals(pa.country, pb.country) &&
            Objects.equals(pa.placeName, pb.placeName))) {
        return false;
    } else {
        // The distance check needs both place locations to be non-null.
        final GeoPoint la = pa.location;
        final GeoPoint lb = pb.location;
        final float[] rres = new float[1];
        // places 200 meters or more apart are different
        distanceAndBearing(la, lb, rres);
        if (rres[0] >= 200) {
            return false;
        }
        return true;
    }
}
}
