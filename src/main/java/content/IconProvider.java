package content;

/** Supplies the icon set of a screen. */
public interface IconProvider {
}
