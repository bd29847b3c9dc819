package app.ui.flow;

import util.pair.Pair2;

/** Pairs a ProfileAction (first) with its value (second). */
public final class ProfileEvent extends Pair2<ProfileAction, Object> {
    public ProfileEvent(ProfileAction key, Object value) {
        super(key, value);
    }
}
