/*
 * Defines an empty message with id 1475 and no fields. isInitialized is always true, mergeField
 * consumes no tag, and appendFields prints only the type name. writeTo checks the base, writes the
 * id and then calls writeBody. The class is not final and writeBody is public, so a subclass can
 * override writeBody to add fields after the id.
 */
package api.payment;

import app.messaging.ProtoAdapter;
import java.io.IOException;
import common.ExtensionRegistry;
import common.Strings;
import logging.Logger;
import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoReader;
import proto.ProtoSupport;
import style.FlagChoice;
import text.TextSink;

public class PaymentAccountRequestData implements ProtoMessage {

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 1475;
    }

    @Override
    public boolean mergeField(ProtoReader $r, ExtensionRegistry $er, int tag) throws IOException {
        // Every tag returns false, so none is stored here.
        return false;
    }

    @Override
    public void appendFields(TextSink $out, FlagChoice style) {
        $out.append("PaymentAccountRequestData{");
        // The text is either an empty field list or the summary placeholder, depending on style.
        $out.append(style.isSummary() ? "..}" : "}");
    }

    @Override
    public void writeTo(ProtoAdapter $w, boolean fl, Class base) throws IOException {
        if (base != null && !base.equals(PaymentAccountRequestData.class)) {
            // getClass() names the runtime class, so a subclass reports its own name in this
            // error.
            throw new RuntimeException(Strings.concat(getClass(), " does not extends ", base));
        }

        // The fixed id 1475 is written here, not the value of getId(), so a subclass overriding
        // getId still writes 1475.
        $w.writeInt32(1, 1475);

        writeBody($w, fl, base);
    }

    /**
     * Writes nothing on the wire here; the id has already been written by writeTo.
     */
    public void writeBody(ProtoAdapter $w, boolean fl, Class base) throws IOException {
        // no fields of its own to write
        if (base != null) {
            base.equals(PaymentAccountRequestData.class);
        }
    }

    @Override
    public String toString() {
        // reading the field forces ProtoSupport's static initialization
        int level = ProtoSupport.level;
        return Logger.render(this::appendUnknown);
    }

    @Override
    public void mergeFrom(ProtoReader $r, ExtensionRegistry $er) throws ProtoException { ProtoSupport.mergeFrom(this, $r, $er); }
    @Override
    public TextSink appendUnknown(TextSink sink) { return ProtoSupport.appendUnknown(this, sink); }
}
