/*
 * Carries the result of an identity check: a result code, a password-auth flag and any conflicts,
 * each a nested Conflict message. mergeField decodes one tag at a time and appends conflicts in
 * arrival order. writeTo puts id 177 first, requires a result, and writes each conflict as a
 * nested message, using the fl flag to decide whether to pass Conflict.class as its base.
 */
package api.payment;

import app.messaging.ProtoAdapter;
import java.io.IOException;
import java.util.ArrayList;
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

public final class CheckAccountIdentityResponse implements ProtoMessage {

    // required
    public IdentityCheckResult result;

    /**
     * Defaults to false and is written only when true, so false and absent look the same on the
     * wire.
     */
    public boolean passwordAuthEnabled;

    // repeated
    public ArrayList<Conflict> conflicts;

    @Override
    public int getId() { return 177; }

    @Override
    public boolean isInitialized() {
        return result != null;
    }

    @Override
    public boolean mergeField(ProtoReader $r, ExtensionRegistry $er, int tag) throws ProtoException {
        switch (tag) {
        case 2:
            // Codes 1 to 6 map in order to SUCCEEDED, CODE_DOES_NOT_MATCH, CODE_IS_EXPIRED,
            // TOO_MANY_ATTEMPTS, CODE_NOT_FOUND and INVALID_IDENTITY; any other code stores null,
            // which makes isInitialized false.
            int result = $r.readInt32();
            this.result = (result == 1)
                    ? IdentityCheckResult.SUCCEEDED
                    : ((result == 2)
                    ? IdentityCheckResult.CODE_DOES_NOT_MATCH
                    : ((result == 3)
                    ? IdentityCheckResult.CODE_IS_EXPIRED
                    : ((result == 4)
                    ? IdentityCheckResult.TOO_MANY_ATTEMPTS
                    : ((result == 5)
                    ? IdentityCheckResult.CODE_NOT_FOUND
                    : ((result==6)
                    ? IdentityCheckResult.INVALID_IDENTITY
                    : null)))));
            return true;

        case 3:
            passwordAuthEnabled = $r.readBool();
            return true;

        case 4:
            // Created lazily; each further tag 4 appends, so repeated conflicts keep their wire
            // order.
            if (conflicts == null) conflicts = new ArrayList<Conflict>();
            conflicts.add((Conflict) $r.readMessage($er));
            return true;

        }
        // Unrecognised tags return false, leaving them to the caller.
        return false;
    }

    @Override
    public void appendFields(TextSink $out, FlagChoice style) {
        $out.append("CheckAccountIdentityResponse{");
        if (style.isSummary()) {
            $out.append("..}");
            return;
        }
        FieldStringer $fs = new FieldStringer($out, style);
        $fs.field(result, 2, "result*");
        $fs.field(passwordAuthEnabled, 3, "passwordAuthEnabled");
        $fs.repeatedField(4, "conflicts", conflicts);
        $out.append("}");
    }

    @Override
    public void writeTo(ProtoAdapter $w, boolean fl, Class base) throws IOException {
        // base must be null or this class; any other class throws before the id is written.
        if (base != null && !base.equals(CheckAccountIdentityResponse.class)) {
            throw new RuntimeException(Strings.concat(CheckAccountIdentityResponse.class, " does not extends ", base));
        }

        $w.writeInt32(1, 177);

        Class<?> sub = (base != null && base.equals(CheckAccountIdentityResponse.class)) ? null : base;
        if (sub != null) {
            return;
        }

        // Throws after the id is already written when result is missing.
        if (result == null) throw new MissingFieldException("CheckAccountIdentityResponse","result");
        $w.writeInt32Value(2, result.code);

        if (passwordAuthEnabled) {
            $w.writeBool(3, passwordAuthEnabled);
        }

        if (conflicts != null) {
            for (Conflict _i : conflicts) {
                // With fl true, Conflict.class is passed as base; Conflict.writeTo accepts that,
                // leaves its sub null and writes its full body. With fl false, null is passed.
                $w.writeNestedMessage(4, fl, fl ? Conflict.class : null, _i);
            }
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
