package app.profile.badge;

/*
 * Marker view interface.
 */
public interface BadgeRenderer
    extends BadgeVisitor {
}
