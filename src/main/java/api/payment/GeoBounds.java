/*
 * Base for a box message given by a centre GeoPoint (field 2) and an extent. The extent is
 * flattened into two double fields, and center and latLng are kept pointing at the same object.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * A box given by its centre and its extent; latLng is the same point as center. Bounds is the
 * concrete message.
 */
public abstract class GeoBounds extends BaseMessage {

    public GeoPoint center;
    public GeoPoint latLng;
    public Extent extent;

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (center != null) adapter.writeNestedMessage(2, full, full ? GeoPoint.class : null, center);
        if (extent != null) {
            // The extent is not written as a nested message. Its lat and lng go out as fields 3
            // and 4, both written even when 0.
            adapter.writeDouble(3, extent.lat);
            adapter.writeDouble(4, extent.lng);
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // Both names get the same decoded object, so they stay in step as the Bounds
                // constructor keeps them.
                center = latLng = (GeoPoint) source.readMessage(registry);
                return true;
            case 3:
                // Extent is immutable, so each half builds a new Extent that keeps the other half.
                // Field 3 then field 4 ends as (lat, lng), and a lone field 3 leaves lng at 0.
                extent = new Extent(source.readDouble(), extent == null ? 0d : extent.lng);
                return true;
            case 4:
                extent = new Extent(extent == null ? 0d : extent.lat, source.readDouble());
                return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.objectField(2, "center", center);
        // The text form shows lat and lng only when extent is set. latLng is not printed, since it
        // is the same object as center.
        if (extent != null) {
            writer.field(extent.lat, 3, "lat");
            writer.field(extent.lng, 4, "lng");
        }
    }
}
