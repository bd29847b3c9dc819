package app.model.record;

/** A token that can drop what it holds. */
public interface ClearableToken {
    void clear();
}
