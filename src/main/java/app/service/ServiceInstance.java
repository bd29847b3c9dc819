package app.service;

/**
 * The running service that a service component is built for.
 */
public interface ServiceInstance {
}
