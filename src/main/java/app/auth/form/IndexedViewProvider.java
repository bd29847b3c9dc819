/*
 * Each invoke returns the auth screen object chosen by the route fixed at construction. Routes 0,
 * 1, 2, 5 and 7 build a new sheet, payment sheet, channels view, ChannelsLoad or filter bound to
 * the activity. Routes 4 and 6 return children of the ChannelsLoad that the activity already holds
 * in channelsLoad. Routes 3, 8, 9 and any other value go through fetch.
 */
package app.auth.form;

import channels.ChannelFilter;
import channels.ChannelsLoad;
import channels.ChannelsView;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import sheet.FlocashPaymentSheet;
import sheet.SheetField;
import sheet.SheetView;

// Builds the auth screen view selected by the route; the numbers are view resource ids.
public final class IndexedViewProvider extends Lambda implements Function0 {
    public final int route;
    public final AuthActivity fetcher;

    public IndexedViewProvider(AuthActivity id, int index) {
        super(0);
        this.route = index;
        this.fetcher = id;
    }

    /**
     * Only invoke calls this, for routes 3, 8, 9 and its own default, so the default branch here
     * serves route values outside 0 to 9.
     */
    public final SheetField fetch() {
        switch (route) {
            case 3:
                return new SheetField(fetcher, 2131296379);
            case 8:
                // Builds nothing: it returns the field owned by the ChannelsLoad read from the
                // activity's channelsLoad.
                return ((ChannelsLoad) fetcher.channelsLoad.getValue()).field;
            case 9:
                return new SheetField(fetcher, 2131296381);
            default:
                return new SheetField(fetcher, 2131296383);
        }
    }

    @Override
    public final Object invoke() {
        switch (route) {
            case 0:
                return new SheetView(fetcher, 2131296378);
            case 1:
                return new FlocashPaymentSheet(fetcher, 2131296382);
            case 2:
                return new ChannelsView(fetcher);
            case 3:
                return fetch();
            case 4:
                // Routes 4 and 6 also return existing parts of that ChannelsLoad instead of making
                // new views.
                return ((ChannelsLoad) fetcher.channelsLoad.getValue()).firstChild;
            case 5:
                // Route 5 builds a separate ChannelsLoad, not the one read from channelsLoad.
                return new ChannelsLoad(fetcher, 2131296818);
            case 6:
                return ((ChannelsLoad) fetcher.channelsLoad.getValue()).secondChild;
            case 7:
                return new ChannelFilter(fetcher, 2131296380);
            case 8:
                return fetch();
            case 9:
                return fetch();
            default:
                return fetch();
        }
    }
}
