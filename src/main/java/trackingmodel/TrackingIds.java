/*
 * Mutable holder of four nullable id strings, with equality and hashing over all four fields,
 * where two nulls count as equal.
 */
package trackingmodel;

import java.util.Objects;

/** The ids that identify this install to the tracking backend; null when not known. */
public final class TrackingIds {
    public String appsflyerDeviceId;
    public String advertisingId;
    public String osVersion;
    public String firebaseAppInstanceId;

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof TrackingIds)) {
            return false;
        }
        TrackingIds that = (TrackingIds) o;
        return Objects.equals(appsflyerDeviceId, that.appsflyerDeviceId)
                && Objects.equals(advertisingId, that.advertisingId)
                && Objects.equals(osVersion, that.osVersion)
                && Objects.equals(firebaseAppInstanceId, that.firebaseAppInstanceId);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal ids always hash alike; a
        // field changed later changes the hash too.
        return Objects.hash(appsflyerDeviceId, advertisingId, osVersion, firebaseAppInstanceId);
    }
}
