package presenter;

import app.screens2.DriverOrdersRepository;

import java.util.function.Supplier;

import model.DriverProfile;

/** The profile screen's step that shows a driver profile; the step itself is the screen data. */
public final class ProfileCall implements Supplier<Object> {
    public final int kind;
    public final DriverOrdersRepository repository;
    public final DriverProfile profile;

    public ProfileCall(int kind, DriverOrdersRepository repository, DriverProfile profile) {
        this.kind = kind;
        this.repository = repository;
        this.profile = profile;
    }

    @Override
    public Object get() {
        return this;
    }
}
