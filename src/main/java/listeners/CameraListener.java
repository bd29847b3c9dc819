package listeners;

import app.map.MapCameraPresenter;

import kotlin.Unit;

/** Passes the map camera's moves and stops on to the presenter's subjects. */
public final class CameraListener {
    public final MapCameraPresenter presenter;
    public final int kind;

    public CameraListener(MapCameraPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    public final void onCameraMove() {
        presenter.moveSubject.onNext(Unit.INSTANCE);
    }

    public final void onCameraIdle() {
        presenter.cameraIdleSubject.onNext(Unit.INSTANCE);
    }
}
