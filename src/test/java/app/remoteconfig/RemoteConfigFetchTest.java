package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.AppRoot;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** At start the app fetches its remote config: it keeps the values the server gives and clears the fetch flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class RemoteConfigFetchTest {
    @BeforeClass
    public static void serverValues() {
        server.ConfigServer.values.put("fallback_server_urls_v2", "https://backup-1.test,https://backup-2.test");
    }

    @Test
    public void theStartFetchStoresTheServersValues() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        server.DispatchServer.signIn(app.channels, "Driver");
        assertNotNull(Robolectric.buildActivity(DriverMainActivity.class).setup().get());
        ConfigFetchState config = (ConfigFetchState) app.graph.fetchSource.get();
        assertEquals("https://backup-1.test,https://backup-2.test", config.configStore.getString("fallback_server_urls_v2"));
        assertTrue(config.configStore.getLastFetchTime() > 0L);
        // The stale config was flagged at start; the fetch that got the values cleared the flag.
        assertEquals("false", config.settings.getString("remoteConfigNeedFetch"));
    }
}
