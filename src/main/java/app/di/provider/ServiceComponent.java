package app.di.provider;

import app.di.component.DiComponent;

import interaction.PaymentInteractor;

/**
 * Component type. Adds to DiComponent what the payment screen takes from it: its interactor and
 * the modules that provide its use case.
 */
public interface ServiceComponent extends DiComponent {
    PaymentInteractor interactor();

    /** The driver's orders repository. */
    app.screens2.DriverOrdersRepository repository();

    Object getModules();

    /** The robot's orders: their store, updates and events. */
    interactors.RobotOrderInteractor robotOrderInteractor();
}
