package mappers;

import model.Snapshot;

public final class SnapshotMapper {
    private SnapshotMapper() {
    }

    /** Whether the snapshot is complete enough to be used. */
    public static Boolean map(Snapshot snapshot) {
        return snapshot != null && snapshot.isComplete();
    }
}
