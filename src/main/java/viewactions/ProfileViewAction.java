/*
 * A view action of the profile screen, typed by ProfileActionType.
 */
package viewactions;

import view.ViewAction;

public final class ProfileViewAction extends ViewAction {
    public ProfileViewAction(ProfileActionType type, Object payload) {
        super(type, payload);
    }
}
