package common;

/** A screen model over the repository it reads from. */
public abstract class BaseModel {
    public final Object repository;

    public BaseModel(Object repository) {
        this.repository = repository;
    }
}
