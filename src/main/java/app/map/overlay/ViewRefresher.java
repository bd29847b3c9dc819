/*
 * An abstract map controller that keeps refreshTask posted on the view for 30000 ms while the
 * state is DISABLED and the layout is not both covered and stopped, and cancels it otherwise.
 * State changes and layout changes both re-check that rule through updateRefreshTask. The posted
 * flag stops double posting and needless removal. destroy marks the controller dirty, releases its
 * subscriptions and cancels the task.
 */
package app.map.overlay;

import scheduling.PendingTask;

import api.payment.Channel;

import storage.SettingsStore;

import hashing.HashUtils;

import app.settings.AppSettings;

public abstract class ViewRefresher extends MapBaseController {
    public final PendingTask refreshTask = new PendingTask(this, 0);
    public final AppSettings view;
    public boolean layoutActive;

    public ViewRefresher(AppSettings view2, SettingsStore settingsStore, Channel comm, Callback callback) {
        super(settingsStore, comm, callback);
        this.view = view2;
    }

    public abstract MarkerState defaultState();

    /** Told of each move of the map camera. */
    public abstract void onMapMoved(boolean moved);

    @Override
    public final void onStateChanged() {
        updateRefreshTask();
    }

    @Override
    public final void onLayoutChanged(boolean z, boolean z2) {
        // layoutActive is true only when the layout is both stopped and covered.
        this.layoutActive = z2 && z;
        updateRefreshTask();
    }

    public final void updateRefreshTask() {
        // Posting only when the task is not already posted keeps one delay running, so repeated
        // state changes do not reset the 30 s wait.
        if (this.state == MarkerState.DISABLED && !this.layoutActive) {
            PendingTask task = this.refreshTask;
            if (!task.posted) {
                this.view.postDelayed(task, 30000);
                task.posted = true;
            }
            return;
        }
        PendingTask task2 = this.refreshTask;
        if (task2.posted) {
            this.view.removeCallbacks(task2);
            task2.posted = false;
        }
    }

    public final void destroy() {
        // Setting dirty comes before the task is cancelled.
        this.dirty = true;
        HashUtils.release(this.stateSubscription);
        this.subscriptions.dispose();
        PendingTask task = this.refreshTask;
        if (task.posted) {
            this.view.removeCallbacks(task);
            task.posted = false;
        }
    }
}
