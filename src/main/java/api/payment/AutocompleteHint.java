/*
 * Holds one autocomplete suggestion as a protobuf-style message with type id 669 and moves it
 * between wire, text and debug-string forms. readField takes one field number at a time from a
 * ProtoReader, and mergeFrom hands the whole stream to ProtoSupport.merge. writeTo emits the id
 * and then fields 2 to 6, and appendTo prints a readable form. isInitialized reports whether the
 * three required fields placeId, displayName and isPoi are set.
 */
package api.payment;

import app.messaging.ProtoAdapter;
import common.ReadContext;
import common.Strings;
import format.FlagChoice;
import java.io.IOException;
import logging.Logger;
import printer.FieldPrinter;
import proto.MissingFieldException;
import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoReader;
import proto.ProtoSupport;
import shared.ToStringAction;
import text.TextBuilder;

public final class AutocompleteHint implements ProtoMessage {

    public String placeId;

    public String displayName;

    public String addressString;

    public Boolean isPoi;

    public GeoPlace address;

    /**
     * These are the same three fields whose null makes writeTo throw MissingFieldException.
     * addressString and address may stay null.
     */
    @Override
    public final boolean isInitialized() {
        return placeId != null
                && displayName != null
                && isPoi != null;
    }

    @Override
    public final int getId() {
        return 669;
    }

    @Override
    public final boolean readField(ProtoReader stream, ReadContext extensionRegistry, int number)
            throws IOException {
        // Any number other than 2 to 6 returns false, including 1, which writeTo uses for the type
        // id, so the caller learns the field was not taken here.
        switch (number) {
            case 2:
                this.placeId = stream.readString();
                break;
            case 3:
                this.displayName = stream.readString();
                break;
            case 4:
                this.addressString = stream.readString();
                break;
            case 5:
                this.isPoi = stream.readBool();
                break;
            case 6:
                this.address = (GeoPlace) stream.readMessage(extensionRegistry);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final void mergeFrom(ProtoReader stream, ReadContext extensionRegistry)
            throws ProtoException {
        ProtoSupport.merge(this, stream, extensionRegistry);
    }

    @Override
    public final void appendTo(TextBuilder appendable, FlagChoice bitFlags) {
        appendable.append("AutocompleteHint{");
        String suffix = "}";
        // A truncated request prints no fields, giving just AutocompleteHint{..}.
        if (bitFlags.isTruncated()) {
            suffix = "..}";
        } else {
            FieldPrinter builder = new FieldPrinter(appendable, bitFlags);
            // Labels ending in * mark the fields that isInitialized requires.
            builder.printString(2, "placeId*", this.placeId);
            builder.printString(3, "displayName*", this.displayName);
            builder.printString(4, "addressString", this.addressString);
            builder.printBool(this.isPoi, 5, "isPoi*");
            builder.printMessage(6, "address", this.address);
        }
        appendable.append(suffix);
    }

    @Override
    public final void writeTo(ProtoAdapter protoAdapter, boolean retainUnknown, Class clazz)
            throws IOException {
        // A class other than AutocompleteHint is refused before anything is written. Null and
        // AutocompleteHint.class both go on to write the fields.
        if (clazz != null && !clazz.equals(AutocompleteHint.class)) {
            throw new RuntimeException(Strings.concat(AutocompleteHint.class, " does not extends ", clazz));
        }
        final Class target = clazz;
        // Field 1 carries the type id 669 ahead of the data fields.
        protoAdapter.writeInt32(1, 669);
        final Class clazz1 = target != null && target.equals(AutocompleteHint.class)
                ? null : target;
        if (clazz1 != null) {
            return;
        }
        // Required fields are checked only as they are reached. With displayName null, fields 1
        // and 2 are already on the adapter when MissingFieldException is thrown.
        if (placeId == null) {
            throw new MissingFieldException("AutocompleteHint", "placeId");
        }
        protoAdapter.writeString(2, placeId);
        if (displayName == null) {
            throw new MissingFieldException("AutocompleteHint", "displayName");
        }
        protoAdapter.writeString(3, displayName);
        if (addressString != null) {
            protoAdapter.writeString(4, addressString);
        }
        if (isPoi == null) {
            throw new MissingFieldException("AutocompleteHint", "isPoi");
        }
        protoAdapter.writeBool(5, isPoi);
        // With retainUnknown true the nested write is given GeoPlace.class; with false it gets
        // null.
        if (address != null) {
            protoAdapter.writeNestedMessage(6, retainUnknown, retainUnknown
                    ? GeoPlace.class : null, address);
        }
    }

    @Override
    public final TextBuilder copyTo(TextBuilder appendable) {
        ProtoSupport.copy(this, appendable);
        return appendable;
    }

    @Override
    public final String toString() {
        ToStringAction provider = new ToStringAction(this, 20);
        int flags = ProtoSupport.flags;
        return Logger.format(provider);
    }
}
