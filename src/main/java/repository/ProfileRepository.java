package repository;

import deletion.ApiCall;

/** The driver's profile on the server, reached through call. */
public final class ProfileRepository {
    public final ApiCall call;

    public ProfileRepository(ApiCall call) {
        this.call = call;
    }
}
