package app.share.model;

/**
 * Social networks the app can be shared to. toString() is the key of the platform's icon.
 */
public enum SharePlatform {
    FACEBOOK,
    TWITTER,
    INSTAGRAM,
    VK
}
