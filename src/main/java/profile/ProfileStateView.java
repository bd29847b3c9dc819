/*
 * View contract that adds onDriverFlagChanged, which notifyDriverState calls with the presenter's
 * current flag.
 */
package profile;

import core.BaseView;

public interface ProfileStateView
        extends BaseView, ScreenView {
    void onDriverFlagChanged(boolean enabled);
}
