package map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/** A map on a screen: its settings, the view it is attached to and its subscriptions. */
public class MapController {
    public final Settings settings;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Disposable cameraDisposable;
    public boolean released;
    public Object view;

    public MapController(Settings settings) {
        this.settings = settings;
    }

    public void setTrafficEnabled(boolean enabled) {
        settings.trafficEnabled = enabled;
    }

    /** Null detaches the map from its view. */
    public void attach(Object view) {
        this.view = view;
    }

    public static final class Settings {
        public boolean trafficEnabled;
    }
}
