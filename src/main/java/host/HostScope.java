package host;

/** The scope of the host a component lives in. */
public interface HostScope {
}
