package app.routing;

import android.app.Activity;
import android.os.Bundle;

import app.AppRoot;
import app.screens2.DriverOrdersRepository;

/**
 * A page that shows the data (not a screen) filed under the request code it was started with, in
 * its layout; leaving the page ends the code.
 */
public abstract class DataPageActivity<D> extends Activity {
    private DriverOrdersRepository screens;
    private int requestCode;

    protected abstract int layout();

    /** Shows data on the page's views. */
    protected abstract void show(D data);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        screens = ((AppRoot) getApplication()).sessionContext.cacheHolder.orders;
        requestCode = getIntent().getIntExtra(ActivityRouter.EXTRA_REQUEST_CODE, -1);
        D data = (D) screens.screenFor(requestCode);
        if (data == null) {
            // Its flow has ended already.
            finish();
            return;
        }
        show(data);
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            screens.cancel(requestCode);
        }
        super.onDestroy();
    }
}
