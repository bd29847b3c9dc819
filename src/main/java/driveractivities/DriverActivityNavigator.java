package driveractivities;

import transitions.PageTransition;

/** Starts a driver activity with the given request code and transition. */
public interface DriverActivityNavigator {
    void open(Class<?> activity, int requestCode, PageTransition transition);
}
