/*
 * Round-trips a StopPoint through its wire form. encode writes the message into bytes through a
 * ProtoAdapter, and a MessageParser reads it back, either with the stop and point types registered
 * by their ids or with the parser's default set. A stop whose point is unset is expected to fail
 * while it is being written, with MissingFieldException.
 */
package api.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.messaging.ProtoAdapter;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import proto.MissingFieldException;
import serialization.MessageParser;

public class StopPointWireTest {
    /**
     * The message is written into an in-memory stream, and its bytes are what the parser reads in
     * each test.
     */
    private static byte[] encode(StopPoint stop) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        stop.writeTo(new ProtoAdapter(out), false, null);
        return out.toByteArray();
    }

    @Test
    public void stopPointSurvivesTheWire() throws Exception {
        StopPoint stop = new StopPoint();
        stop.point = new GeoPoint(55.75, 37.62);
        // The order given here, DROPOFF then PICKUP, is the order the read message must keep.
        stop.types = new ArrayList(Arrays.asList(StopType.DROPOFF, StopType.PICKUP));
        // Each register call pairs a message id with a constructor, so the parser can build both
        // the outer stop and the nested point it meets in the bytes.
        MessageParser parser = new MessageParser()
                .register(stop.getId(), StopPoint::new)
                .register(stop.point.getId(), GeoPoint::new);

        StopPoint read = (StopPoint) parser.parse(encode(stop));

        assertEquals(stop.point, read.point);
        assertEquals(Arrays.asList(StopType.DROPOFF, StopType.PICKUP), read.types);
        assertTrue(read.isInitialized());
    }

    @Test
    public void theDefaultParserKnowsTheMessageTypes() throws Exception {
        StopPoint stop = new StopPoint();
        stop.point = new GeoPoint(55.75, 37.62);

        // No registration here: the parser built with no arguments must already know both message
        // types.
        StopPoint read = (StopPoint) new MessageParser().parse(encode(stop));

        assertEquals(stop.point, read.point);
    }

    @Test
    public void stopPointWithoutItsPointIsRefused() throws Exception {
        StopPoint stop = new StopPoint();
        // Before any write, the unset point already makes the stop report itself uninitialized,
        // and the write then throws instead of returning bytes.
        assertFalse(stop.isInitialized());
        try {
            encode(stop);
            fail("a stop without its point was written");
        } catch (MissingFieldException expected) {
        }
    }
}
