/*
 * View types returned by getViewType, one for each badge item subclass: styled, profile and level
 * badges.
 */
package app.profile.badge;

public enum BadgeType {
    STYLED,
    PROFILE,
    BADGE;
}
