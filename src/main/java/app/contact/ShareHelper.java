package app.contact;

import android.content.Context;
import android.content.Intent;

public final class ShareHelper {
    private ShareHelper() {
    }

    /**
     * Opens the system share sheet with the text, for example a contact to pass on.
     */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
