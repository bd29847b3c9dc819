package repository;

/** Publishes the server's cache updates; UpdateHub is the one in use. */
public interface UpdateSource {
}
