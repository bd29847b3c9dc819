/*
 * Drives the web page flow under Robolectric. A signed-in main screen asks the orders navigator to
 * open a request with an address. The test takes the intent the main screen started, builds the
 * web activity from it, and checks that its web view loaded that address. The stream returned by
 * the open call stays pending while the page lives. It completes once the page has finished and
 * run through its exit lifecycle.
 */
package com.lanviren.taxi.android.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import app.AppRoot;
import app.screens2.ActivityLauncher;
import app.screens2.DriverOrdersRepository;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import presenter.RequestFactory;

/**
 * The web page, opened as the order page's contact opens it (StateMapper: RequestFactory 23 with
 * the address, ActivityLauncher 3); leaving it ends the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class WebBrowserActivityTest {
    @Test
    public void thePageShowsTheAddressFiledUnderItsCode() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        // The session is signed in before the main screen is built, so the screen is set up
        // against a signed-in driver.
        server.DispatchServer.signIn(session, "Driver");
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        DriverOrdersRepository navigator = app.sessionContext.cacheHolder.orders;
        // Calling test() subscribes at once, so the open call runs now and its intent is recorded
        // on the main activity's shadow before it is read below.
        TestObserver<Object> opened = navigator.open(main, new RequestFactory(23, navigator, "https://example.org/contact"),
                new ActivityLauncher(navigator, 3)).test();

        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        // A non-null resolve shows the started intent reaches an activity declared in the
        // manifest.
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        ActivityController<WebBrowserActivity> controller = Robolectric.buildActivity(WebBrowserActivity.class, started).setup();
        WebBrowserActivity page = controller.get();
        // The shadow web view records the last loaded address, which shows the address travelled
        // from the request through the intent to the page.
        assertEquals("https://example.org/contact", shadowOf((WebView) page.findViewById(R.id.web_browser)).getLastLoadedUrl());
        // While the page is open, the stream has not ended.
        opened.assertNotComplete();
        page.finish();
        // Completion is checked only after pause, stop and destroy, the full exit path a finished
        // activity takes.
        controller.pause().stop().destroy();
        opened.assertComplete();
    }
}
