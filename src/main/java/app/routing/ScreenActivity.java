package app.routing;

import android.app.Activity;
import android.os.Bundle;

import app.AppRoot;
import app.account.BaseScreen;
import app.screens2.DriverOrdersRepository;

import presenter.BasePresenter;
import presenter.Presenter;

import ui.ScreenView;
import ui.UiContext;

/**
 * A page that shows the screen filed under the request code it was started with
 * (EXTRA_REQUEST_CODE). Once the screen closes the code ends with the screen as its result, and
 * leaving the page early cancels it.
 */
public abstract class ScreenActivity<P extends Presenter> extends Activity implements ScreenView, UiContext {
    public DriverOrdersRepository screens;
    public int requestCode;
    public P presenter;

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
        presenter.onClose = () -> {
            screens.finish(requestCode);
            setResult(RESULT_OK);
            finish();
        };
        if (presenter instanceof BaseScreen) {
            BaseScreen screen = (BaseScreen) presenter;
            screen.buildState(this);
            screen.onViewAttached(this);
            screen.onStart();
        } else {
            ((BasePresenter) presenter).attach(this);
            ((BasePresenter) presenter).onStart();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            boolean gone = isFinishing();
            if (gone) {
                // Ends the code without a result unless the screen's close has ended it already.
                screens.cancel(requestCode);
                presenter.onClose = null;
            }
            if (presenter instanceof BaseScreen) {
                ((BaseScreen) presenter).onViewDetached(this);
                if (gone) {
                    ((BaseScreen) presenter).onDestroy();
                }
            } else {
                ((BasePresenter) presenter).detach();
                if (gone) {
                    presenter.close();
                }
            }
        }
        super.onDestroy();
    }
}
