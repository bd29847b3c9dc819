package resources;

/** A set of resources registered under a locale key. */
public interface ResourceSet {
}
