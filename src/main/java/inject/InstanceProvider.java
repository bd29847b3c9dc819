package inject;

/** A provider of one component of the object graph. */
public interface InstanceProvider extends Provider {
}
