package data;

/** Where jobs come from; cache is the JobsCache of known jobs. */
public final class JobsSource {
    public final Object cache;

    public JobsSource(Object cache) {
        this.cache = cache;
    }
}
