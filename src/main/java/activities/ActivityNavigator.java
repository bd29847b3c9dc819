package activities;

import transitions.PageTransition;

/** Starts an activity for a page with the given request code and transition. */
public interface ActivityNavigator {
    void open(Class<?> activity, int requestCode, PageTransition transition);
}
