package wrongtime;

import routing.ScreenRouter;

/** The router of the screen shown while the device clock is wrong. */
public final class WrongTimeRouter implements ScreenRouter {
}
