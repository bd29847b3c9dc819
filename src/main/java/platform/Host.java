package platform;

/** The host that a palette factory builds palettes for. */
public interface Host {
}
