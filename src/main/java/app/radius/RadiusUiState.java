package app.radius;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.function.Supplier;

import app.events.RadiusEvent;
import app.events.RadiusEventType;
import app.settings.Settings2;
import app.strings.AndroidResourceStrings;
import app.ui.UiContext;
import app.ui.UiState;
import app.ui.events.WorkingRadiusAction;
import app.ui.field.SliderField;
import app.ui.field.TextField;
import com.lanviren.taxi.R;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * State of the working radius screen, over the views of the activity it is shown in. events
 * carries the button presses to the presenter; render shows what the presenter sends.
 */
public final class RadiusUiState extends UiState {
    public final RadiusViewHolder view = new RadiusViewHolder();
    public final PublishSubject<RadiusEvent> events = PublishSubject.create();
    public Supplier<Settings2> resources;
    private final Activity activity;

    public RadiusUiState(UiContext context) {
        super(context);
        activity = (Activity) context;
        AndroidResourceStrings texts = new AndroidResourceStrings(activity.getResources());
        resources = () -> texts;
        activity.findViewById(R.id.radius_page).setVisibility(View.VISIBLE);
        view.titleField = new TextField(activity.findViewById(R.id.radius_title));
        view.increaseButton = hold(R.id.radius_increase);
        view.decreaseButton = hold(R.id.radius_decrease);
        activity.findViewById(R.id.radius_save).setOnClickListener(
                v -> events.onNext(new RadiusEvent(RadiusEventType.SAVE_CLICKED, null)));
    }

    /** A button that presses its slider while held down and releases it when let go. */
    @SuppressLint("ClickableViewAccessibility")
    private SliderField hold(int id) {
        SliderField slider = new SliderField();
        activity.findViewById(id).setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                slider.press();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                slider.release();
            }
            return false;
        });
        return slider;
    }

    /** Shows what the presenter sent: the radius, and whether it may grow or shrink. */
    public void render(Object action, Object payload) {
        if (action == WorkingRadiusAction.UPDATE_WORKING_RADIUS_VALUE) {
            ((TextView) activity.findViewById(R.id.radius_value)).setText(
                    activity.getString(R.string.radius_km, ((Long) payload) / 1000.0));
        } else if (action == WorkingRadiusAction.ENABLE_WORKING_RADIUS_INCREASING) {
            activity.findViewById(R.id.radius_increase).setEnabled((Boolean) payload);
        } else if (action == WorkingRadiusAction.ENABLE_WORKING_RADIUS_DECREASING) {
            activity.findViewById(R.id.radius_decrease).setEnabled((Boolean) payload);
        }
    }

    /** The page leaves the screen. */
    public void hide() {
        activity.findViewById(R.id.radius_page).setVisibility(View.GONE);
    }
}
