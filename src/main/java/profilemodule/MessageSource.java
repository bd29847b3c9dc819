package profilemodule;

import runtime.ResourceProvider;

/** The texts of the profile screen's messages, read from the app's resources. */
public final class MessageSource {
    public final ResourceProvider resources;

    public MessageSource(ResourceProvider resources) {
        this.resources = resources;
    }
}
