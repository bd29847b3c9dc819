package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.AppRoot;
import app.routing.ActivityRouter;
import app.screens2.DriverOrdersRepository;

import com.lanviren.taxi.R;

import presenter.RequestFactory;

/**
 * Shows a web page: the address of the request filed under the request code it was started with
 * (its argument). Leaving the page ends the code.
 */
public class WebBrowserActivity extends Activity {
    private DriverOrdersRepository screens;
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        screens = ((AppRoot) getApplication()).sessionContext.cacheHolder.orders;
        requestCode = getIntent().getIntExtra(ActivityRouter.EXTRA_REQUEST_CODE, -1);
        RequestFactory request = (RequestFactory) screens.screenFor(requestCode);
        if (request == null) {
            // Its flow has ended already.
            finish();
            return;
        }
        ((WebView) findViewById(R.id.web_browser)).loadUrl((String) request.argument);
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            screens.finish(requestCode);
        }
        super.onDestroy();
    }
}
