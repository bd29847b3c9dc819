/*
 * Shows two emergency numbers as buttons in the attached activity's sos_numbers area and hides
 * that area again on detach; tapping either button opens the phone dialer with its number, then
 * calls close().
 */
package app.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import app.cache.CacheHolder;

import com.lanviren.taxi.R;

import ui.ScreenView;

/** The picker of the driver's two SOS numbers, shown in place on the main screen: a tap dials the number and closes it. */
public final class EmergencyNumbersPage extends BaseScreen {
    public final String first;
    public final String second;

    public EmergencyNumbersPage(CacheHolder holder, String first, String second) {
        super(holder);
        this.first = first;
        this.second = second;
    }

    @Override
    public void onViewAttached(ScreenView view) {
        super.onViewAttached(view);
        // The cast requires the hosting view to be an Activity; any other ScreenView throws
        // ClassCastException here.
        Activity activity = (Activity) view;
        activity.findViewById(R.id.sos_numbers).setVisibility(View.VISIBLE);
        bind(activity.findViewById(R.id.sos_first), first);
        bind(activity.findViewById(R.id.sos_second), second);
    }

    @Override
    public void onViewDetached(ScreenView view) {
        ((Activity) view).findViewById(R.id.sos_numbers).setVisibility(View.GONE);
        super.onViewDetached(view);
    }

    private void bind(Button button, String number) {
        button.setText(number);
        button.setOnClickListener(v -> {
            // ACTION_DIAL only fills the dialer with the number, so the driver still places the
            // call.
            v.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            close();
        });
    }
}
