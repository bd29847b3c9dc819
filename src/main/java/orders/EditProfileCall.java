package orders;

import app.screens2.DriverOrdersRepository;

import java.util.function.Supplier;

/**
 * The step that builds the editor of a part of the profile (kind): 0 the work profile, 1 the
 * documents, 2 the vehicle, each through ProfileScreenFactory.
 */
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
        // ProfileScreenFactory: 0 the vehicle editor, 1 the profile editor, 2 the documents.
        int screen = kind == 0 ? 1 : kind == 1 ? 2 : 0;
        return new app.screens2.ProfileScreenFactory(screen, repository, showDetails).get();
    }
}
