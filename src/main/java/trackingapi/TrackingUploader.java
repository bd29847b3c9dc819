package trackingapi;

import io.reactivex.rxjava3.core.Completable;

import trackingmodel.TrackingIds;

/** Uploads the install's tracking ids to the backend. */
public interface TrackingUploader {
    Completable upload(TrackingIds ids);
}
