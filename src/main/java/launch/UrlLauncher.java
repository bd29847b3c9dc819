package launch;

/** Something that can open a URL. */
public interface UrlLauncher {
}
