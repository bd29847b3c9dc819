package storage;

/** The stored permission answers; dataSource holds the settings store they live in. */
public final class PermissionsRepository implements restrictions.PermissionsState {
    public final DataSource dataSource;

    public PermissionsRepository(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static final class DataSource {
        public final Object settingsStore;

        public DataSource(Object settingsStore) {
            this.settingsStore = settingsStore;
        }
    }
}
