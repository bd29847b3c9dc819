package restrictions;

/** The state of the app's runtime permissions. */
public interface PermissionsState {
}
