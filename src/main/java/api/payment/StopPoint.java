/*
 * Defines a stop on a route: optional name and note labels, a required location and a list of stop
 * types. writeTo writes type id 786 as field 1, then name, note, point and each type as fields 2
 * to 5, and throws when point is null. readField reads the same numbers back. appendTo prints the
 * fields and marks point as required, and toString and copyTo route through shared helpers.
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

import text.TextWriter;

/**
 * Stop/point model that has a single point and a set of stop types.
 */

public final class StopPoint implements ProtoMessage {

    /**
     * Stop/point title.
     */
    public StopLabel name;

    /**
     * Stop/point additional describing note
     */
    public StopLabel note;

    /**
     * Stop/point location
     */
    public GeoPoint point;

    /**
     * Stop/point type: pick-up / drop-off
     */
    public ArrayList types;

    @Override
    public int getId() {
        return 786;
    }

    @Override
    public boolean isInitialized() {
        // Only point is required; name, note and types may be null.
        return this.point != null;
    }

    @Override
    public void writeTo(ProtoAdapter adapter, boolean full, Class extend) throws java.io.IOException {
        // Any class other than null or StopPoint is rejected before any output starts.
        if (extend != null && !extend.equals(StopPoint.class)) {
            throw new RuntimeException(Strings.concat(StopPoint.class, " does not extends ", extend));
        }
        adapter.writeInt32(1, 786);
        extend = extend != null && extend.equals(StopPoint.class) ? null : extend;
        if (extend == null) {
            if (this.name != null) {
                adapter.writeNestedMessage(2, full, full ? StopLabel.class : null, this.name);
            }
            if (this.note != null) {
                adapter.writeNestedMessage(3, full, full ? StopLabel.class : null, this.note);
            }
            // Name and note are already written by the time this throws for a missing point.
            if (this.point == null) {
                throw new MissingFieldException("StopPoint", "point");
            }
            adapter.writeNestedMessage(4, full, full ? GeoPoint.class : null, this.point);
            if (this.types != null) {
                // Each type becomes its own field 5 entry and null entries are skipped, so
                // [PICKUP, null] writes one entry.
                for (Object f : this.types) {
                    StopType elem = (StopType) f;
                    if (elem != null) {
                        adapter.writeInt32Value(5, elem.value);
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
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws ProtoException {
        switch (fieldNumber) {
            case 2: {
                this.name = (StopLabel) source.readMessage(registry);
                break;
            }
            case 3: {
                this.note = (StopLabel) source.readMessage(registry);
                break;
            }
            case 4: {
                this.point = (GeoPoint) source.readMessage(registry);
                break;
            }
            case 5: {
                // The list is created on the first field 5 entry, and later entries append to it.
                if (this.types == null) {
                    this.types = new ArrayList();
                }
                int f = source.readEnum();
                StopType elem = null;
                // Value 1 maps to PICKUP and 2 to DROPOFF; any other value adds a null entry,
                // which writeTo later skips.
                switch (f) {
                    case 1: {
                        elem = StopType.PICKUP;
                        break;
                    }
                    case 2: {
                        elem = StopType.DROPOFF;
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
        out.append("StopPoint{");
        if (flags.isCompact()) {
            out.append("..}");
            return;
        }
        FieldWriter writer = new FieldWriter(out, flags);
        writer.objectField(2, "name", this.name);
        writer.objectField(3, "note", this.note);
        writer.objectField(4, "point*", this.point);
        // The list is printed under the label type.
        writer.listField(5, "type", this.types);
        out.append("}");
    }

    @Override
    public String toString() {
        return Logger.describe(new ToStringAdapter(this, 15));
    }

    @Override
    public TextWriter copyTo(TextWriter out) {
        ProtoMessages.copyTo(this, out);
        return out;
    }
}
