/*
 * Describes a region as one required include area and any number of exclude areas, each typed as
 * Geometry, so a Polygon fits. mergeField sets the include area from tag 2 and appends exclude
 * areas from tag 3. writeTo writes id 785, requires the include area, and then writes every
 * exclude area as a nested message in list order.
 */
package api.payment;

import app.messaging.ProtoAdapter;
import java.io.IOException;
import java.util.ArrayList;
import common.ExtensionRegistry;
import common.Strings;
import logging.Logger;
import fields.FieldStringer;
import proto.ProtoException;
import proto.MissingFieldException;
import proto.ProtoMessage;
import proto.ProtoReader;
import proto.ProtoSupport;
import style.FlagChoice;
import text.TextSink;

public final class Region
implements ProtoMessage
{
    // required
    public Geometry includeArea;

    // repeated
    public ArrayList<Geometry> excludeAreas;

    @Override
    public int getId() { return 785; }

    @Override
    public boolean isInitialized() {
        // Only the include area is required; a null or empty exclude list is allowed.
        return includeArea!= null;
    }

    
    @Override
    public boolean mergeField(ProtoReader $r, ExtensionRegistry $er, int tag) {
        switch (tag) {
        case 2:
            // A repeated tag 2 replaces the earlier include area.
            includeArea= (Geometry) $r.readMessage($er);
            return true;

        case 3:
            // Created lazily; each tag 3 appends in wire order.
            if (excludeAreas == null) excludeAreas = new ArrayList<Geometry>();
            excludeAreas.add((Geometry) $r.readMessage($er));
            return true;

        }
        // Unknown tags return false, leaving them to the caller.
        return false;
    }

    
    @Override
    public void appendFields(TextSink $out, FlagChoice style) {
        $out.append("Region{");
        if (style.isSummary()) {
            $out.append("..}");
            return;
        }
        FieldStringer $fs= new FieldStringer($out, style);
        $fs.messageField(2, "includeArea*", includeArea);
        $fs.repeatedField(3, "excludeAreas", excludeAreas);
        $out.append("}");
    }    

    @Override
    public void writeTo(ProtoAdapter $w, boolean fl, Class base) throws IOException {
        // A base other than null or Region.class throws before the id is written.
        if (base != null && !base.equals(Region.class)) {
            throw new RuntimeException(Strings.concat(Region.class, " does not extends ", base));
        }

        $w.writeInt32(1, 785);

        Class<?> sub= (base != null && base.equals(Region.class)) ? null : base;
        if (sub!= null) {
            return;
        }

        // The id is already written when this throws.
        if (includeArea== null) throw new MissingFieldException("Region","includeArea");
        // Unlike the other nested writes in these messages, the base passed here is null whatever
        // fl is; the exclude areas below do the same.
        $w.writeNestedMessage(2, fl, null, includeArea);

        if (excludeAreas!= null) {
            for(Geometry _i : excludeAreas) {
                $w.writeNestedMessage(3, fl, null, _i);
            }
        }
    }

    @Override
    public void mergeFrom(ProtoReader $r, ExtensionRegistry $er) throws ProtoException { ProtoSupport.mergeFrom(this, $r, $er); }
    @Override
    public TextSink appendUnknown(TextSink sink) { return ProtoSupport.appendUnknown(this, sink); }
    @Override
    public String toString() {
        // reading the field forces ProtoSupport's static initialization
        int level = ProtoSupport.level;
        return Logger.render(this::appendUnknown);
    }
}
