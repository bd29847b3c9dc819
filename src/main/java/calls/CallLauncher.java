package calls;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens the dialer with a phone number filled in. */
public final class CallLauncher {
    private CallLauncher() {
    }

    public static void call(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }
}
