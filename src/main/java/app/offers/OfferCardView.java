/*
 * A card that passes its list host and data source unchanged to CardBase.
 */
package app.offers;

import app.data.source.DataSource;
import app.data.source.ListAdapterHost;

import base.CardBase;

public final class OfferCardView extends CardBase {
    public OfferCardView(ListAdapterHost view, DataSource data) {
        super(view, data);
    }
}
