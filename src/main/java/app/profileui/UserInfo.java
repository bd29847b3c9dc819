package app.profileui;

import app.image.ImageData;

/** Name, email and avatar as the profile screen shows them. */
public final class UserInfo {
    public final String fullName;

    public final String email;

    public final ImageData avatar;

    public UserInfo(String fullName, String email, ImageData avatar) {
        this.fullName = fullName;
        this.email = email;
        this.avatar = avatar;
    }
}
