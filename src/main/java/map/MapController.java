package map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** A map on a screen: its settings, the view it is attached to and its subscriptions. */
public class MapController {
    public final Settings settings;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Disposable cameraDisposable;
    public boolean released;
    public Object view;
    /** The latest map data of each kind: 0 the driver's location, 1 the tracked drivers, 2 the layers. */
    public final Object[] latest = new Object[3];
    /** Publishes the kind of each update, for the view to redraw it from latest. */
    public final PublishSubject<Integer> updates = PublishSubject.create();

    public MapController(Settings settings) {
        this.settings = settings;
    }

    public void setTrafficEnabled(boolean enabled) {
        settings.trafficEnabled = enabled;
    }

    public void update(int kind, Object value) {
        latest[kind] = value;
        updates.onNext(kind);
    }

    /** Null detaches the map from its view. */
    public void attach(Object view) {
        this.view = view;
    }

    public static final class Settings {
        public boolean trafficEnabled;
    }
}
