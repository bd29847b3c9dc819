package attachments;

/** A document the driver attached to the profile. */
public final class Document {
}
