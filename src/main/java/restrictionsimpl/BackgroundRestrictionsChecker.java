package restrictionsimpl;

import java.util.ArrayList;
import java.util.List;

import restrictions.BackgroundRestrictions;

/** Holds the background restrictions found on the device; empty when there are none. */
public final class BackgroundRestrictionsChecker implements BackgroundRestrictions {
    public final List restrictions = new ArrayList();
}
