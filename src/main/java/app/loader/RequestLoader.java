package app.loader;

import app.callback.ActionCallback;
import app.state.ListView;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

public final class RequestLoader {
    /**
     * Disposes the previous load, if any, and runs the request with the list showing progress;
     * the result goes to the callback.
     */
    public static Disposable load(Disposable previous, Single request, ActionCallback callback, ListView view) {
        if (previous != null) {
            previous.dispose();
        }
        view.showProgress(true);
        return request.doFinally(() -> view.showProgress(false)).subscribe(callback);
    }
}
