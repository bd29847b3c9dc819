/*
 * Fetches from the primary source, and if that Maybe fails it resumes with the Maybe that
 * SwitchedStep yields for the same point. When the primary is switched off or is null, the
 * fallback is queried directly.
 */
package fallback;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorNext;

import api.payment.GeoPoint;

import app.backup.BackupPriceSource;
import app.logging.Logger;
import app.pipeline.SwitchedStep;

public final class FallbackPriceSourceImpl implements FallbackPriceSource {
    public final Logger log = Logger.forClass(FallbackPriceSourceImpl.class);

    public final PriceSource primary;
    public final PriceSource fallback;
    public boolean primaryEnabled;

    public FallbackPriceSourceImpl(PriceSource _primary, BackupPriceSource fallback) {
        primary = _primary;
        this.fallback = fallback;
        // The primary starts enabled. After setPrimaryEnabled(false), later fetches go straight to
        // the fallback.
        primaryEnabled = true;
    }

    @Override
    public final Maybe fetch(GeoPoint src_geo) {
        if (!primaryEnabled || primary == null) return fallback.fetch(src_geo);
        return new MaybeOnErrorNext<>(primary.fetch(src_geo), new SwitchedStep(3, this, src_geo));
    }

    @Override
    public final void setPrimaryEnabled(boolean activated) {
        primaryEnabled = activated;
    }
}
