/*
 * Pairs a tracking id uploader, whose upload returns a Completable, with the local source backed
 * by tracking preferences; both are fixed at construction.
 */
package trackingimpl;

import trackingapi.TrackingUploader;

import trackingdata.TrackingLocalSource;

import trackingrepo.TrackingRepository;

/** Uploads changed tracking ids and then stores them locally. */
public final class DefaultTrackingRepository implements TrackingRepository {
    public final TrackingUploader uploader;
    public final TrackingLocalSource localSource;

    public DefaultTrackingRepository(TrackingUploader uploader, TrackingLocalSource localSource) {
        this.uploader = uploader;
        this.localSource = localSource;
    }
}
