/*
 * Holds the two views of one share platform row as a PlatformShareRequest; both are set once by
 * the constructor, since the fields are final.
 */
package app.share.view;

import app.share.config.PlatformShareRequest;
import app.widget.FenvibexPaymentSheet;
import app.widget.FieldBinder;

/** Share platform row: an icon binder and a label. */
public final class PlatformShareRequestImpl implements PlatformShareRequest {
    public final FieldBinder binder;
    public final FenvibexPaymentSheet sheet;

    public PlatformShareRequestImpl(FieldBinder binder, FenvibexPaymentSheet sheet) {
        this.binder = binder;
        this.sheet = sheet;
    }
}
