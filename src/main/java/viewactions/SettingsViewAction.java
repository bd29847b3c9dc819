/*
 * A view action of the settings screen, typed by SettingsActionType.
 */
package viewactions;

import view.ViewAction;

public final class SettingsViewAction extends ViewAction {
    public SettingsViewAction(SettingsActionType type, Object payload) {
        super(type, payload);
    }
}
