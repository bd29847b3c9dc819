package modes;

/** The image of a details row's mode. */
public interface ModeRecord extends app.model.record.ModeRecord {
}
