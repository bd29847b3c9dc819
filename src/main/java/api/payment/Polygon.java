/*
 * Represents a polygon as an ordered list of GeoPoint messages, as a Geometry subclass with id 29.
 * mergeField appends points from tag 2 in wire order. Writing is split in two: writeTo either
 * hands an unrelated base to Geometry or writes the id and calls writeBody. writeBody lets
 * Geometry write its part first, then adds the points. appendFields likewise prints Geometry's
 * fields before the points.
 */
package api.payment;

import app.messaging.ProtoAdapter;
import java.io.IOException;
import java.util.ArrayList;
import common.ExtensionRegistry;
import common.Strings;
import logging.Logger;
import fields.FieldStringer;
import proto.ProtoReader;
import proto.ProtoSupport;
import style.FlagChoice;
import text.TextSink;

public final class Polygon
extends Geometry {

    // repeated
    public ArrayList<GeoPoint> points;

    @Override
    public int getId() { return 29; }

    @Override
    public boolean isInitialized() {
        // No field is required, so a polygon with no points is still initialized.
        return true;
    }

    
    @Override
    public boolean mergeField(ProtoReader $r, ExtensionRegistry $er, int tag) {
        switch (tag) {
        case 2:
            if (points == null) points = new ArrayList<GeoPoint>();
            points.add((GeoPoint) $r.readMessage($er));
            return true;

        }
        // Tags other than 2 return false here and are not passed to Geometry's mergeField.
        return false;
    }

    @Override
    public void appendFields(TextSink $out, FlagChoice style) {
        final String comma = ", ";
        $out.append("Polygon{");
        if (style.isSummary()) {
            $out.append("..}");
            return;
        }
        // Geometry's fields are printed first, and then the points follow.
        super.appendFields($out, style);
        FieldStringer $fs = Strings.startFields($out, comma, $out, style);
        $fs.repeatedField(2, "points", points);
        $out.append("}");
    }

    @Override
    public void writeBody(ProtoAdapter $w, boolean fl, Class base) throws IOException {
        // sub is null when base is null or Polygon.class, so the points get written; any other
        // base is passed on to Geometry.
        Class<?> sub = (base != null && base.equals(Polygon.class)) ? null : base;

        super.writeBody($w, fl, sub);

        // For a base other than Polygon, only Geometry's part is written, and the points are
        // skipped.
        if (sub != null) {
            return;
        }

        if (points != null) {
            for (GeoPoint _i : points) {
                $w.writeNestedMessage(2, fl, fl ? GeoPoint.class : null, _i);
            }
        }
    }

    @Override
    public void writeTo(ProtoAdapter $w, boolean fl, Class base) throws IOException {
        // Example: writeTo(w, fl, Polygon.class) writes id 29, then writeBody with Polygon.class,
        // so sub is null and both Geometry's part and the points are written.
        if (base != null && !base.equals(Polygon.class)) {
            super.writeTo($w, fl, base);
        } else {
            $w.writeInt32(1, getId());
            writeBody($w, fl, base);
        }
    }

    @Override
    public String toString() {
        // reading the field forces ProtoSupport's static initialization
        int level = ProtoSupport.level;
        return Logger.render(this::appendUnknown);
    }
}
