/*
 * Consumer callbacks for DriverOnTheWayController, chosen by action. Modes 1 and 3 take a Boolean
 * for status visibility. Modes 2 and the default take a Disposable and add it to
 * subscriptionHolder. Mode 0 ignores its argument and flips persisted map visibility.
 * ActionRunnable hands these pairs to the cancellation DialogActions.
 */
package app.driver.ontheway;

import app.map.overlay.MapBaseController;

import io.reactivex.rxjava3.disposables.Disposable;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class ConsumerAction implements Consumer {
    public final int action;
    public final DriverOnTheWayController presenter;

    public ConsumerAction(DriverOnTheWayController controller, int i) {
        this.action = i;
        this.presenter = controller;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.action;
        DriverOnTheWayController driverOnTheWayController = this.presenter;
        switch (i) {
            case 0: {
                MapBaseController mapBaseController = driverOnTheWayController.mapController;
                // Flips the persisted flag and applies the same value to the call panel: a stored
                // true becomes false and hides both.
                boolean z = !mapBaseController.prefs.value;
                mapBaseController.setPersistedVisible(z);
                driverOnTheWayController.view.callPanel.setCallVisible(z);
                return;
            }
            case 1:
                driverOnTheWayController.setStatusVisible((Boolean) obj);
                return;
            case 2: {
                Disposable[] disposables = {(Disposable) obj};
                driverOnTheWayController.subscriptionHolder.add(disposables);
                return;
            }
            case 3:
                driverOnTheWayController.setStatusVisible((Boolean) obj);
                return;
            default: {
                Disposable[] disposables = {(Disposable) obj};
                driverOnTheWayController.subscriptionHolder.add(disposables);
                return;
            }
        }
    }

    public final Consumer andThen(Consumer consumer) {
        int i = this.action;
        // Uses the j$ Consumer helper's default andThen, which runs this consumer and then the
        // given one.
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
