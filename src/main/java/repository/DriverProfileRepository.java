package repository;

import api.ContactsUpdateRequest;
import api.ProfileUpdateRequest;

import core.ProfileRepository;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Maybe;

import logging.Logger;

/**
 * The driver's profile store: the session's profile when the store was made, and the calls that
 * save a new profile or contacts, sent through the session. Each gives the session's reply.
 */
public class DriverProfileRepository extends ProfileRepository {
    public final Logger logger = Logger.forClass(DriverProfileRepository.class);
    public final DriverSession session;
    public Object currentProfile;

    public DriverProfileRepository(DriverSession session) {
        this.session = session;
        this.currentProfile = session.dataSource;
    }

    public Maybe updateProfile(ProfileUpdateRequest request) {
        return session.request(request).toMaybe();
    }

    @Override
    public Maybe updateContacts(ContactsUpdateRequest request) {
        return session.request(request).toMaybe();
    }
}
