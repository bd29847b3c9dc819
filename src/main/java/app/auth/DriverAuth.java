package app.auth;

/**
 * The authorised driver session as the on-the-way screen asks for it.
 */
public interface DriverAuth {
}
