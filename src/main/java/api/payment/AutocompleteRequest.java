/*
 * Defines the message that carries an autocomplete query: the search text, an optional location, a
 * radius, a locale, a session token and the preferred hint types. writeTo writes type id 670 as
 * field 1 and then fields 2, 3, 4, 6, 7 and 8, skipping unset ones, and throws when input is null.
 * readField fills the same fields one number at a time as ProtoMessages.mergeFrom drives it.
 * appendTo renders the fields for logs, and toString and copyTo route through shared helpers.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import java.util.ArrayList;

import common.ExtensionRegistry;
import common.Strings;

import logging.Logger;

import output.FieldWriter;

import printing.Flags;

import proto.MissingFieldException;
import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoMessages;
import proto.ProtoReader;

import stringers.ToStringTask;

import text.TextWriter;

/**
 * Request to autocomplete user input
 */

public final class AutocompleteRequest implements ProtoMessage {

    /**
     * The text string on which to search.
     */
    public String input;

    /**
     * Query location
     */
    public GeoPoint point;

    /**
     * Search radius
     */
    public double radius;

    /**
     * The language code, indicating in which language the results should be returned, if possible.
     */
    public String locale;

    /**
     * A string which identifies an autocomplete session.
     */
    public String sessionToken;

    /**
     * An optional type of hint to look for with preference. Options:
     * <p>
     * geocode - Request geocoding result.
     * address - Request address result.
     * establishment - Request establishment result.
     * regions - Request regions result.
     * cities - Request cities result.
     */
    public ArrayList types;

    /**
     * Type id 670 is the same value writeTo puts in field 1.
     */
    @Override
    public int getId() {
        return 670;
    }

    @Override
    public boolean isInitialized() {
        // Only input is required; every other field may stay unset, which matches writeTo throwing
        // MissingFieldException for input alone.
        return this.input != null;
    }

    @Override
    public void writeTo(ProtoAdapter adapter, boolean full, Class extend) throws java.io.IOException {
        // Only null or this class is accepted as extend; any other class fails before anything is
        // written.
        if (extend != null && !extend.equals(AutocompleteRequest.class)) {
            throw new RuntimeException(Strings.concat(AutocompleteRequest.class, " does not extends ", extend));
        }
        // The type id goes out first as field 1, so the data fields are numbered from 2.
        adapter.writeInt32(1, 670);
        // Clearing extend when it names this class lets the field block below run both for null
        // and for AutocompleteRequest.class.
        extend = extend != null && extend.equals(AutocompleteRequest.class) ? null : extend;
        if (extend == null) {
            if (this.input == null) {
                throw new MissingFieldException("AutocompleteRequest", "input");
            }
            adapter.writeString(2, this.input);
            if (this.point != null) {
                adapter.writeNestedMessage(3, full, full ? GeoPoint.class : null, this.point);
            }
            // A radius of exactly 0 is not written, so reading the message back leaves 0.0; NaN
            // compares unequal to 0 and is written.
            if (this.radius != 0) {
                adapter.writeDouble(4, this.radius);
            }
            if (this.locale != null) {
                adapter.writeString(6, this.locale);
            }
            if (this.sessionToken != null) {
                adapter.writeString(7, this.sessionToken);
            }
            // Each hint type goes out as its own field 8 entry holding the enum's value, and null
            // entries are skipped, so the list [GEOCODE, null, CITIES] writes two entries.
            if (this.types != null) {
                for (Object f : this.types) {
                    PlaceType elem = (PlaceType) f;
                    if (elem != null) {
                        adapter.writeInt32Value(8, elem.value);
                    }
                }
            }
        }
    }

    @Override
    public void mergeFrom(ProtoReader reader, ExtensionRegistry extensions) throws ProtoException {
        ProtoMessages.mergeFrom(this, reader, extensions);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws java.io.IOException {
        // Called once for each field found in the stream; returning false reports the number as
        // unknown here, and writeTo never writes field 5.
        switch (fieldNumber) {
            case 2: {
                this.input = source.readString();
                break;
            }
            case 3: {
                this.point = (GeoPoint) source.readMessage(registry);
                break;
            }
            case 4: {
                this.radius = source.readDouble();
                break;
            }
            case 6: {
                this.locale = source.readString();
                break;
            }
            case 7: {
                this.sessionToken = source.readString();
                break;
            }
            case 8: {
                // The list is created on the first field 8 entry and each later entry appends to
                // it, so repeated entries build up across the stream and across merges.
                if (this.types == null) {
                    this.types = new ArrayList();
                }
                int f = source.readEnum();
                PlaceType elem = null;
                // Values 1 to 5 map to the five hint types; any other value leaves elem null, and
                // that null is still added to the list, where writeTo later skips it.
                switch (f) {
                    case 1: {
                        elem = PlaceType.GEOCODE;
                        break;
                    }
                    case 2: {
                        elem = PlaceType.ADDRESS;
                        break;
                    }
                    case 3: {
                        elem = PlaceType.ESTABLISHMENT;
                        break;
                    }
                    case 4: {
                        elem = PlaceType.REGIONS;
                        break;
                    }
                    case 5: {
                        elem = PlaceType.CITIES;
                        break;
                    }
                }
                this.types.add(elem);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public void appendTo(TextWriter out, Flags flags) {
        out.append("AutocompleteRequest{");
        // Compact output prints only the type name followed by ..}, with no fields.
        if (flags.isCompact()) {
            out.append("..}");
            return;
        }
        FieldWriter writer = new FieldWriter(out, flags);
        // The asterisk marks input as the required field.
        writer.stringField(2, "input*", this.input);
        writer.objectField(3, "point", this.point);
        writer.field(this.radius, 4, "radius");
        writer.stringField(6, "locale", this.locale);
        writer.stringField(7, "sessionToken", this.sessionToken);
        writer.listField(8, "types", this.types);
        out.append("}");
    }

    @Override
    public String toString() {
        return Logger.describe(new ToStringTask(this, 21));
    }

    @Override
    public TextWriter copyTo(TextWriter out) {
        ProtoMessages.copyTo(this, out);
        return out;
    }
}
