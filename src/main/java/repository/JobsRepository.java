package repository;

import io.reactivex.rxjava3.core.Observable;

/** The jobs offered to the driver; source is their JobsSource. */
public interface JobsRepository {
    Object getSource();

    Observable<Object> observeAvailableJobs();

    Observable<Object> observeScheduledJobs();
}
