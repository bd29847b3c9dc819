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
public abstract class ScreenActivity<P extends Presenter> extends androidx.fragment.app.FragmentActivity implements ScreenView, UiContext, view.ViewContext,
        app.presenter.BasePresenter.Services {
    public DriverOrdersRepository screens;
    public int requestCode;
    public P presenter;
    /** The view that the screen makes for itself on this page, if it makes one. */
    public view.ScreenView screenView;
    private io.reactivex.rxjava3.disposables.Disposable rendering;

    /** The page's layout; 0 for a page that sets its own. */
    protected int layout() {
        return 0;
    }

    /* The texts and formatters of the session's locale, which the screen's state reads from its page. */
    @Override
    public app.strings.ResourceStrings getStrings() {
        return ((AppRoot) getApplication()).channels.serviceState.getTranslations();
    }

    @Override
    public app.format.CurrencyFormatter getCurrencyFormatter() {
        return ((AppRoot) getApplication()).channels.serviceState.getCurrencyFormatter();
    }

    @Override
    public app.format.DateFormatSet getDateFormats() {
        return ((AppRoot) getApplication()).channels.serviceState.getDateFormats();
    }

    @Override
    public app.settings.Settings2 settings() {
        return getStrings();
    }

    /** The screen's icons, each known by its name. */
    @Override
    public Object icons() {
        return (app.icons.Scheduler2) name -> name;
    }

    /** Hands a tap of the screen's view to the screen. */
    @Override
    public void onViewAction(view.ViewAction action) {
        ((presenter.PresenterBase) presenter).onViewAction(action);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layout() != 0) {
            // The page's views exist before the screen builds its state over them.
            setContentView(layout());
        }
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
        // The screen's own view, which shows what the screen has shown so far and then what it emits.
        screenView = presenter instanceof presenter.PresenterBase ? ((presenter.PresenterBase) presenter).createView(this) : null;
        // Or the page shows it itself.
        Object shows = screenView instanceof java.util.function.BiConsumer ? screenView : this;
        if (shows instanceof java.util.function.BiConsumer) {
            java.util.function.BiConsumer<Object, Object> view = (java.util.function.BiConsumer<Object, Object>) shows;
            new java.util.LinkedHashMap<>(((BasePresenter) presenter).shown).forEach(view);
            rendering = ((BasePresenter) presenter).viewEvents.subscribe(event -> view.accept(event.getKey(), event.getValue()));
        }
        if (presenter instanceof BaseScreen) {
            BaseScreen screen = (BaseScreen) presenter;
            // The session's environment: its time zone is the device's.
            screen.environment = new app.account.ScreenEnvironment(new app.account.ScreenEnvironment.Config(
                    () -> java.util.TimeZone.getDefault().getID()));
            screen.buildState(this);
            screen.onViewAttached(this);
            screen.onStart();
        } else {
            ((BasePresenter) presenter).attach(this);
            ((BasePresenter) presenter).onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter instanceof presenter.PresenterBase) {
            ((presenter.PresenterBase) presenter).onResume();
        }
    }

    @Override
    protected void onPause() {
        if (presenter instanceof presenter.PresenterBase) {
            ((presenter.PresenterBase) presenter).onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (rendering != null) {
            rendering.dispose();
        }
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
