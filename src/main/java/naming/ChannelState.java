package naming;

import address.AddressName;

import api.payment.GeoPlace;
import api.payment.Location;

import app.format.NumberFormatter;
import app.util.LocalizedName;

import geo.PlaceKind;

import logging.Logger;

/**
 * What SuggestionMapper names places with: the part builders, the strings, and the place named
 * last, whose trailing parts are left out of the next name.
 */
public final class ChannelState {
    public Logger log;
    public Object builder;
    public Object strings;
    public NumberFormatter numberFormatter;
    public Object lastPlace;

    /** The eight name parts of a place, most specific first; parts 0 to 2 are primary. */
    public static String[] splitParts(GeoPlace place) {
        return new String[] {place.name, place.street, place.postcode, place.subLocality,
                place.locality, place.region, place.boxPostcode, place.country};
    }

    /** Fills result as a title (the primary name, else the query) over the secondary name. */
    public final void fill(LocalizedName result, String query, AddressName name, PlaceKind kind,
                           Location location, Float distance, String text) {
        result.kind = kind;
        result.title = name != null && name.primary != null ? name.primary : query;
        result.subtitle = name != null ? name.secondary : null;
        result.distance = distance;
        result.plain = false;
        result.text = text;
        result.separator = ", ";
    }
}
