/*
 * Checks how the session treats a tariff with a null vehicle type when a profile arrives. A
 * signed-in session gets an empty settings holder and then a ChannelsResult holding one complete
 * tariff and one with a null vehicleType. Afterwards only the complete tariff remains in the
 * session's stored result, and a warning is logged under the tag "AppRoot".
 */
package driver.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.VehicleType;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** What the session logs as it takes the server's messages: to the app's logger, which AppRoot hands it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class DriverSessionLogTest {

    /**
     * Builds a tariff with only the three fields the session checks; either vehicle or type may be
     * passed as null to make it incomplete.
     */
    private static BatchConfig tariff(String name, VehicleType vehicle, String type) {
        BatchConfig tariff = new BatchConfig();
        tariff.name = name;
        tariff.vehicleType = vehicle;
        tariff.tariffType = type;
        return tariff;
    }

    @Test
    public void aTariffMissingItsTypesIsLoggedAndDropped() {
        DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Driver");
        BatchConfig kept = tariff("Economy", new VehicleType(), "standard");
        ChannelsResult profile = new ChannelsResult();
        // The broken tariff comes second, so the assertion on the first element also shows that
        // the kept tariff keeps its place.
        profile.tariffs = new ArrayList<>(Arrays.asList(kept, tariff("Broken", null, "standard")));

        DriverOnTheWayControllerTest.deliver(session, new ChannelsDataHolder());
        DriverOnTheWayControllerTest.deliver(session, profile);

        // channelsResult is read as a raw list after a cast, so the elements are cast to
        // BatchConfig one at a time.
        java.util.List tariffs = ((ChannelsResult) session.channelsResult).tariffs;
        assertEquals(1, tariffs.size());
        assertEquals("Economy", ((BatchConfig) tariffs.get(0)).name);
        // Takes the first entry under the "AppRoot" tag, so the warning is expected to be the
        // first thing logged under that tag in this test.
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("AppRoot").get(0);
        assertEquals(Log.WARN, warning.type);
        // Only the start of the message is fixed; the logged text may carry more after it, and the
        // full message is printed if the check fails.
        assertTrue(warning.msg, warning.msg.startsWith("Tariff has null vehicleType or tariffType."));
    }
}
