package app.ui.flow;

import util.pair.Pair2;

/** Pairs a LicenseQuery (first) with its value (second). */
public final class LicenseRequest extends Pair2<LicenseQuery, Object> {
    public LicenseRequest(LicenseQuery key, Object value) {
        super(key, value);
    }
}
