/*
 * Defines the response that carries a list of autocomplete hints on top of the fields handled by
 * ResponseBase. writeTo writes type id 671 and calls writeFields, which has the base write its
 * fields before each hint goes out as a field 2 nested message. readField handles field 2 and
 * passes every other number to ResponseBase. appendTo prints the base fields, a separator and then
 * the hints.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import java.util.ArrayList;

import common.ExtensionRegistry;
import common.Strings;

import logging.Logger;

import printing.Flags;

import proto.ProtoReader;

import stringers.ToStringTask;

import text.TextWriter;

/**
 * Autocomplete hints resulting from user input
 */

public final class AutocompleteResponse extends ResponseBase {

    /**
     * Hints
     */
    public ArrayList hints;

    @Override
    public int getId() {
        return 671;
    }

    /**
     * No field here is required, so any response counts as ready to write.
     */
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(ProtoAdapter adapter, boolean full, Class extend) throws java.io.IOException {
        // When extend names another class, writing is left entirely to ResponseBase.writeTo and no
        // type id 671 is written.
        if (extend == null || extend.equals(AutocompleteResponse.class)) {
            adapter.writeInt32(1, 671);
            writeFields(adapter, full, extend);
        } else {
            super.writeTo(adapter, full, extend);
        }
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws java.io.IOException {
        // Null is passed to the base when extend names this class, and the hint block below runs
        // only when extend ends up null.
        extend = extend != null && extend.equals(AutocompleteResponse.class) ? null : extend;
        super.writeFields(adapter, full, extend);
        if (extend == null) {
            if (this.hints != null) {
                for (Object f : this.hints) {
                    AutocompleteHint elem = (AutocompleteHint) f;
                    // Each hint is a separate field 2 entry, and its class is passed along only
                    // when full is set.
                    adapter.writeNestedMessage(2, full, full ? AutocompleteHint.class : null, elem);
                }
            }
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws java.io.IOException {
        switch (fieldNumber) {
            case 2: {
                // The list is created lazily, and each field 2 entry appends one hint.
                if (this.hints == null) {
                    this.hints = new ArrayList();
                }
                this.hints.add((AutocompleteHint) source.readMessage(registry));
                break;
            }
            default: {
                return super.readField(source, registry, fieldNumber);
            }
        }
        return true;
    }

    @Override
    public void appendTo(TextWriter out, Flags flags) {
        out.append("AutocompleteResponse{");
        if (flags.isCompact()) {
            out.append("..}");
            return;
        }
        super.appendTo(out, flags);
        Strings.appendSeparator(out, ", ", out, flags).messageListField(2, "hints", this.hints);
        out.append("}");
    }

    @Override
    public String toString() {
        return Logger.describe(new ToStringTask(this, 22));
    }
}
