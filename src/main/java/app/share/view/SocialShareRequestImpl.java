/*
 * Holds the one view of a share setting row, set once by the constructor.
 */
package app.share.view;

import app.share.config.SocialShareRequest;
import app.widget.FenvibexPaymentSheet;

/** Share setting row: a label. */
public final class SocialShareRequestImpl implements SocialShareRequest {
    public final FenvibexPaymentSheet sheet;

    public SocialShareRequestImpl(FenvibexPaymentSheet sheet) {
        this.sheet = sheet;
    }
}
