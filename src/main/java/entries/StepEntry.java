package entries;

/** A step of a profile update flow; id 4 is the entry step. */
public final class StepEntry {
    public final int id;

    public StepEntry(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
