package lifecycle;

/** Something that reports once that it is done. */
public interface Completable {
    void complete();
}
