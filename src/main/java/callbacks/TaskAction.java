package callbacks;

import app.ui.events.DriverAction;

import heatmap.HeatmapLoader;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.subjects.Subject;

import presenter.PresenterBase;

/**
 * Runs when a task ends. Kind 16 marks the heatmap loader as no longer loading; kind 24 enables
 * the presenter's online switch again and hides its progress.
 */
public final class TaskAction implements Action {
    public final Object target;
    public final int kind;

    public TaskAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 16) {
            ((Subject<Boolean>) ((HeatmapLoader) target).loadingSubject).onNext(false);
        } else {
            PresenterBase presenter = (PresenterBase) target;
            presenter.dispatch(DriverAction.SET_DRIVER_ONLINE_STATE_ENABLED, Boolean.TRUE);
            presenter.dispatch(DriverAction.SHOW_PROGRESS, Boolean.FALSE);
        }
    }
}
