package app.profile.badge;

/*
 * Marker view interface.
 */
public interface BadgeListener
    extends BadgeVisitor {
}
