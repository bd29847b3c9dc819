package app.routing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.AppRoot;
import app.image.ImageData;
import app.permissions.ActivityPermissions;
import app.screens2.DriverOrdersRepository;

import core.BaseView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import profile.BasePresenter;
import profile.BaseProfileUpdater;

import ui.ScreenView;

/**
 * A page that shows the profile or top-up screen filed under the request code it was started
 * with (EXTRA_REQUEST_CODE), for the screens of profile.BasePresenter. The page sets its layout
 * and renders what the screen emits; once the screen closes the code ends with the screen as its
 * result, and leaving the page early cancels it. An editor (BaseProfileUpdater) asks for the camera
 * or the device's images through the page, and the image the page's camera or gallery gave
 * (PICK_IMAGE) goes to it.
 */
public abstract class ProfileScreenActivity<P extends BasePresenter> extends Activity implements ScreenView, BaseView {
    public DriverOrdersRepository screens;
    public int requestCode;
    public P presenter;
    /** The request code of the camera's or gallery's page that the page starts for a new image. */
    protected static final int PICK_IMAGE = 1;
    /** Asks for the camera or the device's images, as the editor's context asks. */
    protected final ActivityPermissions permissions = new ActivityPermissions(this);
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
        if (presenter instanceof BaseProfileUpdater) {
            ((BaseProfileUpdater) presenter).context.permissions = permissions;
        }
        bindViews();
        rendering = presenter.host(this, entry -> render(entry.getKey(), entry.getValue()));
    }

    /** The image that the camera or the gallery gave, handed to the editor as its new one. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageData image = requestCode == PICK_IMAGE && resultCode == RESULT_OK ? ImageData.fromResult(this, data) : null;
        if (image != null && presenter instanceof BaseProfileUpdater) {
            ((BaseProfileUpdater) presenter).showMessage(image);
        }
    }

    /** The driver's answer to the camera's or gallery's permission. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        super.onRequestPermissionsResult(requestCode, names, results);
        if (requestCode == ActivityPermissions.REQUEST_CODE) {
            permissions.answer(names, results);
        }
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
