package selection;

/** The local and remote versions found and the one selected: 1 remote, -1 local, 0 none. */
public final class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
