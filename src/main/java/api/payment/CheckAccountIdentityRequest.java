/*
 * Holds a request to check an account identity: an identity type, the identity string and an
 * optional one-time code. Fields arrive one tag at a time through mergeField, and isInitialized
 * reports whether both required fields are present. writeTo puts the message id 176 first, then
 * the fields in tag order. appendFields and toString give a text form for logging.
 */
package api.payment;

import app.messaging.ProtoAdapter;
import java.io.IOException;
import common.ExtensionRegistry;
import common.Strings;
import logging.Logger;
import fields.FieldStringer;
import proto.MissingFieldException;
import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoReader;
import proto.ProtoSupport;
import style.FlagChoice;
import text.TextSink;

public final class CheckAccountIdentityRequest implements ProtoMessage {

    // required
    public IdentityType identityType;

    // required
    public String identity;

    /**
     * Optional: stays null unless tag 4 is read, and is then left off the wire.
     */
    public String otp;

    @Override
    public int getId() { return 176; }

    @Override
    public boolean isInitialized() {
        // Required fields only; otp can be null and the request still counts as initialized.
        return identityType != null
            && identity != null;
    }

    @Override
    public boolean mergeField(ProtoReader $r, ExtensionRegistry $er, int tag) throws IOException {
        switch (tag) {
        case 2:
            // Code 1 maps to PHONE and 2 to EMAIL; any other code, such as 0 or 3, stores null, so
            // isInitialized then returns false.
            int identityType = $r.readInt32();
            this.identityType = (identityType == 1)
                    ? IdentityType.PHONE
                    : ((identityType == 2)
                        ? IdentityType.EMAIL
                        : null);
            return true;

        case 3:
            identity = $r.readString();
            return true;

        case 4:
            otp = $r.readString();
            return true;

        }
        // Tags other than 2, 3 and 4 return false, leaving them to the caller.
        return false;
    }

    @Override
    public void appendFields(TextSink $out, FlagChoice style) {
        $out.append("CheckAccountIdentityRequest{");
        if (style.isSummary()) {
            $out.append("..}");
            return;
        }
        FieldStringer $fs = new FieldStringer($out, style);
        // Labels ending in * match the fields isInitialized requires.
        $fs.field(identityType, 2, "identityType*");
        $fs.stringField(3, "identity*", identity);
        $fs.stringField(4, "otp", otp);
        $out.append("}");
    }

    @Override
    public void writeTo(ProtoAdapter $w, boolean fl, Class base) throws IOException {
        // base must be null or this class; any other class throws before anything is written.
        if (base != null && !base.equals(CheckAccountIdentityRequest.class)) {
            throw new RuntimeException(Strings.concat(CheckAccountIdentityRequest.class, " does not extends ", base));
        }

        // The message id goes out as field 1 ahead of every data field.
        $w.writeInt32(1, 176);

        // After the check above, sub is null here, so the body is written.
        Class<?> sub = (base != null && base.equals(CheckAccountIdentityRequest.class)) ? null : base;
        if (sub != null) {
            return;
        }

        // Field 1 is already written when this throws, so a failed write can leave a partial
        // message in the adapter.
        if (identityType == null) throw new MissingFieldException("CheckAccountIdentityRequest","identityType");
        $w.writeInt32Value(2, identityType.code);

        if (identity == null) throw new MissingFieldException("CheckAccountIdentityRequest","identity");
        $w.writeString(3, identity);

        // Omitted when null; an empty string is still written.
        if (otp != null) {
            $w.writeString(4, otp);
        }
    }

    @Override
    public String toString() {
        // reading the field forces ProtoSupport's static initialization
        int level = ProtoSupport.level;
        // Text comes from appendUnknown through ProtoSupport and is rendered by Logger.
        return Logger.render(this::appendUnknown);
    }

    @Override
    public void mergeFrom(ProtoReader $r, ExtensionRegistry $er) throws ProtoException { ProtoSupport.mergeFrom(this, $r, $er); }
    @Override
    public TextSink appendUnknown(TextSink sink) { return ProtoSupport.appendUnknown(this, sink); }
}
