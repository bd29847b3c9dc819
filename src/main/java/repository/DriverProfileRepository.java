package repository;

import api.ProfileUpdateRequest;

import core.ProfileRepository;

import io.reactivex.rxjava3.core.Maybe;

import logging.Logger;

/** The driver's profile store: the last known profile and the call that saves a new one. */
public abstract class DriverProfileRepository extends ProfileRepository {
    public final Logger logger;
    public Object currentProfile;

    protected DriverProfileRepository(Logger logger) {
        this.logger = logger;
    }

    public abstract Maybe updateProfile(ProfileUpdateRequest request);
}
