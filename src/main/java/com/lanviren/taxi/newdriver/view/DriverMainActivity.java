package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.AppRoot;
import app.driver.ui.MainViewFactory;
import app.rx.actions.DriverMainPresenter;
import app.rx.actions.DriverMainViewHandle;

import com.lanviren.taxi.R;

import startup.StartupCheckConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.ScreenView;

/**
 * The driver main screen, the launcher. It hosts DriverMainPresenter over the app's driver
 * session; the presenter's parts of the screen come from MainViewFactory, one per factory id.
 */
public final class DriverMainActivity extends AppCompatActivity implements ScreenView, DriverMainViewHandle {
    public final Lazy<View> newPreordersView = LazyKt.lazy(() -> findViewById(R.id.new_preorders));
    public final Lazy<View> onlineSwitch = LazyKt.lazy(() -> findViewById(R.id.online_switch));
    public final Lazy<View> headerBackground = LazyKt.lazy(() -> findViewById(R.id.header_background));
    public final Lazy<TextView> primaryText = LazyKt.lazy(() -> findViewById(R.id.header_primary_text));
    public final Lazy<TextView> secondaryText = LazyKt.lazy(() -> findViewById(R.id.header_secondary_text));
    /** What MainViewFactory makes for each id from 0 to 28, made on first use. */
    public final Lazy[] parts = new Lazy[29];
    public DriverMainPresenter presenter;

    public DriverMainActivity() {
        for (int id = 0; id < parts.length; id++) {
            parts[id] = LazyKt.lazy(new MainViewFactory(this, id));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_main);
        AppRoot app = (AppRoot) getApplication();
        presenter = new DriverMainPresenter(app.channels.cache);
        presenter.inject(app.mainComponent);
        // What the screen takes from its host: the context its startup check asks, and the language.
        presenter.appContext.component.startupCheckConfigProvider = () -> new StartupCheckConfig(this);
        presenter.appContext.component.languageProvider =
                () -> getResources().getConfiguration().getLocales().get(0).getLanguage();
        presenter.onViewAttached(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.onViewDetached(this);
        super.onDestroy();
    }

    /** Fails unless the layout is set and the activity is alive, which every part needs. */
    public final void checkState() {
        if (isDestroyed() || findViewById(R.id.main_map) == null) {
            throw new IllegalStateException("The driver main screen is not set up");
        }
    }
}
