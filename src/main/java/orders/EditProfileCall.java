package orders;

import app.screens2.DriverOrdersRepository;

import java.util.function.Supplier;

/** The step that edits a part of the profile (kind); the step itself is the screen data. */
public final class EditProfileCall implements Supplier<Object> {
    public final int kind;
    public final DriverOrdersRepository repository;
    public final boolean showDetails;

    public EditProfileCall(int kind, DriverOrdersRepository repository, boolean showDetails) {
        this.kind = kind;
        this.repository = repository;
        this.showDetails = showDetails;
    }

    @Override
    public Object get() {
        return this;
    }
}
