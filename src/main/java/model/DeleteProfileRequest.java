package model;

/** Asks the server to delete the driver's profile. */
public final class DeleteProfileRequest {
}
