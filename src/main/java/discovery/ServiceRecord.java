package discovery;

/** A service found on the local network: its name, IPv4 address bytes and port. */
public final class ServiceRecord {
    public final byte[] name;
    public final byte[] address;
    public final int port;

    public ServiceRecord(byte[] name, byte[] address, int port) {
        this.name = name;
        this.address = address;
        this.port = port;
    }
}
