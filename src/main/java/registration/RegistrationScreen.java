package registration;

import transitions.PageTransition;

/** The registration screen; its pages open with its transition. */
public final class RegistrationScreen {
    public PageTransition transition;

    public RegistrationScreen(PageTransition transition) {
        this.transition = transition;
    }
}
