/*
 * Describes one conflict as two required strings, a company name and a profile type. mergeField
 * reads tag 2 and tag 3, and isInitialized needs both. writeTo writes id 179 as field 1 and then
 * both strings, throwing MissingFieldException if either is null. Instances are nested inside
 * CheckAccountIdentityResponse.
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

public final class Conflict implements ProtoMessage {

    // required
    public String companyName;

    // required
    public String profileType;

    @Override
    public int getId() { return 179; }

    @Override
    public boolean isInitialized() {
        // Both strings must be non-null; an empty string still counts as present.
        return companyName != null
            && profileType != null;
    }

    @Override
    public boolean mergeField(ProtoReader $r, ExtensionRegistry $er, int tag) throws IOException {
        // A repeated tag overwrites the earlier value rather than appending.
        switch (tag) {
        case 2:
            companyName = $r.readString();
            return true;

        case 3:
            profileType = $r.readString();
            return true;

        }
        // Any other tag returns false and is left to the caller.
        return false;
    }

    @Override
    public void appendFields(TextSink $out, FlagChoice style) {
        $out.append("Conflict{");
        // Summary style prints only the type name and a placeholder, hiding the field values.
        if (style.isSummary()) {
            $out.append("..}");
            return;
        }
        FieldStringer $fs = new FieldStringer($out, style);
        // Labels ending in * mark the two fields isInitialized requires.
        $fs.stringField(2, "companyName*", companyName);
        $fs.stringField(3, "profileType*", profileType);
        $out.append("}");
    }

    @Override
    public void writeTo(ProtoAdapter $w, boolean fl, Class base) throws IOException {
        // Accepts only a null base or Conflict.class, and throws for anything else.
        if (base != null && !base.equals(Conflict.class)) {
            throw new RuntimeException(Strings.concat(Conflict.class, " does not extends ", base));
        }

        $w.writeInt32(1, 179);

        Class<?> sub = (base != null && base.equals(Conflict.class)) ? null : base;
        if (sub != null) {
            return;
        }

        // companyName is checked and written before profileType is checked, so a missing
        // profileType fails after field 2 is out.
        if (companyName == null) throw new MissingFieldException("Conflict","companyName");
        $w.writeString(2, companyName);

        if (profileType == null) throw new MissingFieldException("Conflict","profileType");
        $w.writeString(3, profileType);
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
