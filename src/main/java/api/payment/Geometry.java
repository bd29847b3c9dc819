/*
 * Abstract shape message whose writeTo puts the subtype's id in field 1 and then calls writeBody.
 * The default hooks read, print and write nothing, and merging and unknown-field printing go
 * through ProtoSupport.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;
import common.Strings;

import java.io.IOException;

import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoReader;
import proto.ProtoSupport;

import style.FlagChoice;

import text.TextSink;

/**
 * Base of the area shapes (Polygon). It has no fields of its own; writeTo writes the subtype's id,
 * then its body.
 */
public abstract class Geometry implements ProtoMessage {

    public boolean mergeField(ProtoReader $r, ExtensionRegistry $er, int tag) throws IOException {
        return false;
    }

    public void appendFields(TextSink $out, FlagChoice style) {
    }

    public void writeBody(ProtoAdapter $w, boolean fl, Class base) throws IOException {
    }

    @Override
    public void writeTo(ProtoAdapter $w, boolean fl, Class base) throws IOException {
        // A null base skips the check. Otherwise the concrete class must be base or extend it, or
        // writing fails with a RuntimeException before anything is written.
        if (base != null && !base.isInstance(this)) {
            throw new RuntimeException(Strings.concat(getClass(), " does not extends ", base));
        }
        $w.writeInt32(1, getId());
        writeBody($w, fl, base);
    }

    @Override
    public void mergeFrom(ProtoReader $r, ExtensionRegistry $er) throws ProtoException {
        ProtoSupport.mergeFrom(this, $r, $er);
    }

    @Override
    public TextSink appendUnknown(TextSink sink) {
        return ProtoSupport.appendUnknown(this, sink);
    }
}
