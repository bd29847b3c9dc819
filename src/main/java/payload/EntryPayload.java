package payload;

/** Extra data stored with an entry. */
public interface EntryPayload {
}
