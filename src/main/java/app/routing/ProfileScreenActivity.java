package app.routing;

import android.app.Activity;
import android.os.Bundle;

import app.AppRoot;
import app.screens2.DriverOrdersRepository;

import core.BaseView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import profile.BasePresenter;

import ui.ScreenView;

/**
 * A page that shows the profile or top-up screen filed under the request code it was started
 * with (EXTRA_REQUEST_CODE), for the screens of profile.BasePresenter. The page sets its layout
 * and renders what the screen emits; once the screen closes the code ends with the screen as its
 * result, and leaving the page early cancels it.
 */
public abstract class ProfileScreenActivity<P extends BasePresenter> extends Activity implements ScreenView, BaseView {
    public DriverOrdersRepository screens;
    public int requestCode;
    public P presenter;
    private Disposable rendering;

    /** The page's layout. */
    protected abstract int layout();

    /** Shows one (action, payload) pair that the screen emits. */
    protected abstract void render(Object action, Object value);

    /** Turns the taps on the page's views into the screen's events; called once the layout is set. */
    protected void bindViews() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screens = ((AppRoot) getApplication()).sessionContext.cacheHolder.orders;
        requestCode = getIntent().getIntExtra(ActivityRouter.EXTRA_REQUEST_CODE, -1);
        presenter = (P) screens.screenFor(requestCode);
        if (presenter == null) {
            // Its flow has ended already.
            finish();
            return;
        }
        setContentView(layout());
        presenter.onClose = () -> {
            screens.finish(requestCode);
            setResult(RESULT_OK);
            finish();
        };
        bindViews();
        rendering = presenter.host(this, entry -> render(entry.getKey(), entry.getValue()));
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            rendering.dispose();
            if (isFinishing()) {
                // Ends the code without a result unless the screen's close has ended it already.
                screens.cancel(requestCode);
                presenter.onClose = null;
                presenter.close();
            } else {
                presenter.onStop();
            }
        }
        super.onDestroy();
    }
}
