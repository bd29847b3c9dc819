package profile;

import prefs.ProfileState;

import storage.ProfileStorage;

/** The stored profile and its state, whose subject publishes each change. */
public final class ProfileStore {
    public final ProfileStorage storage;
    public final ProfileState state = new ProfileState();

    public ProfileStore(ProfileStorage storage) {
        this.storage = storage;
    }
}
