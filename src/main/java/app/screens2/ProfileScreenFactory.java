/*
 * Builds profile and vehicle editing screens, or a profile picker, on each call to get, choosing
 * by kind. Cases 0–2 take the cache holder from an owner that must be a DriverOrdersRepository.
 * The default case takes it from a ProfileHost's presenter and fills the picker with the session's
 * profiles before returning it.
 */
package app.screens2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import api.payment.ProfileList;

import app.account.EditableScreen;
import app.account.ProfileEditPresenter2;
import app.account.VehicleEditPresenter;
import app.cache.CacheHolder;
import app.core.Transition;
import app.presenter.Presenter;
import app.presenter.PresenterFunctions;
import app.presenter.SelectProfilePresenter;
import app.profile.ProfileAction;
import app.profile.ProfileHost;
import app.util.SortComparators;

public final class ProfileScreenFactory implements Supplier {
    public final int kind;
    /**
     * Its required type depends on kind, and a mismatch throws ClassCastException in get.
     */
    public final Object owner;
    /**
     * Passed to the edit screens. The picker offers adding a profile only when this and the
     * profile list's canAdd are both true.
     */
    public final boolean editable;

    public ProfileScreenFactory(int kind, Object owner, boolean editable) {
        this.kind = kind;
        this.owner = owner;
        this.editable = editable;
    }

    @Override
    public final Object get() {
        Transition fromLeftToRight = Transition.LEFT_TO_RIGHT;
        int kind = this.kind;
        boolean editable = this.editable;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                CacheHolder cacheHolder = ((DriverOrdersRepository) obj).cacheHolder;
                VehicleEditPresenter vehicleEditPresenter = new VehicleEditPresenter(cacheHolder, editable);
                // Both direction fields get the same left-to-right transition.
                vehicleEditPresenter.layoutDirection2 = fromLeftToRight;
                vehicleEditPresenter.transition = fromLeftToRight;
                return vehicleEditPresenter;
            case 1:
                CacheHolder cacheHolder2 = ((DriverOrdersRepository) obj).cacheHolder;
                return new ProfileEditPresenter2(cacheHolder2, editable);
            case 2:
                CacheHolder cacheHolder3 = ((DriverOrdersRepository) obj).cacheHolder;
                EditableScreen editableScreen = new EditableScreen(cacheHolder3, editable, false, false);
                editableScreen.transition = fromLeftToRight;
                return editableScreen;
            default:
                Presenter hostPresenter = ((ProfileHost) obj).presenter;
                ProfileList profiles = hostPresenter.context.session.profiles;
                CacheHolder cacheHolder4 = hostPresenter.cacheHolder;
                SelectProfilePresenter selectProfilePresenter = new SelectProfilePresenter(cacheHolder4);
                selectProfilePresenter.startTransition = fromLeftToRight;
                selectProfilePresenter.handler = new PresenterFunctions(7);
                int count = profiles.count();
                // An empty profile list is an error, while a single profile is allowed but logged
                // as a warning.
                if (count == 0) {
                    throw new RuntimeException("Start SelectProfileController without profiles");
                }
                if (count == 1) {
                    selectProfilePresenter.logger.warn("Start SelectProfileController with single profile");
                }
                // Sorts a new ArrayList rather than profiles.items itself, so the session's list
                // keeps its order; a null items list yields an empty list.
                List list = profiles.items != null ? new ArrayList(profiles.items) : new ArrayList();
                list.sort(new SortComparators(9));
                // A null entry stands for the option to add a new profile
                if (profiles.canAdd && editable) {
                    // Added after sorting so it stays last: three sorted profiles become four
                    // entries, and the fourth is null.
                    list.add(null);
                }
                // The presenter is returned already holding the list, so callers need not dispatch
                // it again.
                selectProfilePresenter.dispatch(ProfileAction.SHOW_PROFILES, list);
                return selectProfilePresenter;
        }
    }
}
