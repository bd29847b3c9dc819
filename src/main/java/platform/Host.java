package platform;

/** The host that a palette factory builds palettes for; it shows the debug menu's dialogs. */
public interface Host extends screens.Screen {
}
