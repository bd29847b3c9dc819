package notify;

import codec.Codec;

/** Shared settings of the notification code. */
public final class NotifyConfig {
    /** The codec that cleared notifications are stored with. */
    public static final Codec codec = new Codec();

    private NotifyConfig() {
    }
}
