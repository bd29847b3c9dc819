package mode;

/** What a progress screen shows while it waits. */
public interface ModeRecord extends app.model.record.ModeRecord {
}
