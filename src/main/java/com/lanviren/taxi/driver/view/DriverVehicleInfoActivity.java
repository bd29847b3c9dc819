package com.lanviren.taxi.driver.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.VehicleEditPresenter;
import app.base.ImageSource;
import app.image.ImageData;
import app.protobuf.schema.VehicleData;
import app.routing.ProfileScreenActivity;
import app.ui.events.VehicleEvent;

import binding.ReceiverHolder;

import com.lanviren.taxi.R;

import dialogs.ButtonKind;
import dialogs.Dialog;

import fields.TextField;
import fields.ToggleState;

import fieldspecs.FieldSpec;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import order.OrderFormPresenter;
import order.OrderFormState;

import vehicles.VehicleInfo;
import widgets.TextChangeListener;

/**
 * The driver's vehicle page: the vehicle editor filed under its request code, its form's widgets
 * (FieldSpec 15 to 27) in the views of the layout. What the editor sends goes to the form, which
 * sets its widgets; what the driver types and taps goes from the form's bindings to the editor.
 * It is the form's view (VehicleView), which asks the camera or gallery for a new photo.
 */
public class DriverVehicleInfoActivity extends ProfileScreenActivity<VehicleEditPresenter>
        implements FieldSpec.Host, vehicle.VehicleView, dialogs.DialogHost {
    /** The view ids of the form's widgets 14 to 27; 0 for those the page doesn't show. */
    private static final int[] FIELDS = {0, R.id.vehicle_photo, R.id.vehicle_photo_label, R.id.vehicle_model,
            R.id.vehicle_colour, R.id.vehicle_year, R.id.vehicle_plate, R.id.vehicle_label, R.id.vehicle_passengers, 0,
            R.id.vehicle_back, R.id.vehicle_title, R.id.vehicle_subtitle, R.id.vehicle_save};

    private OrderFormPresenter form;
    private Disposable input;
    private Disposable dialogs;

    @Override
    protected int layout() {
        return R.layout.activity_driver_vehicle_info;
    }

    @Override
    public Object field(int index) {
        int id = FIELDS[index - 14];
        return id == 0 ? null : findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null && form == null && presenter.uiState instanceof OrderFormPresenter) {
            attachForm();
        }
    }

    /** What the editor sends: its form sets its widgets from it, and the page shows them. */
    @Override
    protected void render(Object action, Object value) {
        if (form == null && presenter.uiState instanceof OrderFormPresenter) {
            // The editor builds its form as the page attaches, before it shows what it sent earlier.
            attachForm();
        }
        if (form != null && value instanceof VehicleEvent) {
            VehicleEvent event = (VehicleEvent) value;
            if (event.payload instanceof VehicleData) {
                // The editor's vehicle, as the form reads it.
                VehicleData v = (VehicleData) event.payload;
                event = new VehicleEvent(event.type, new VehicleInfo(v.model, v.color, v.year, v.plate, v.passengers, v.features, v.label));
            }
            form.onEvent(event);
            apply();
        }
    }

    /** Binds the form's widgets to the page's views; the form's events go to the editor. */
    private void attachForm() {
        form = (OrderFormPresenter) presenter.uiState;
        form.view = this;
        for (ReceiverHolder widget : widgets((OrderFormState) form.model)) {
            View view = (View) widget.widget.apply(this);
            if (view instanceof EditText) {
                bindInput((EditText) view, (TextField) widget);
            } else if (!(widget instanceof TextField)) {
                view.setOnClickListener(v -> widget.subject.onNext(Boolean.TRUE));
            }
        }
        dialogs = ((OrderFormState) form.model).dialogHost.dialogs.subscribe(this::showDialog);
        // Typing, taps and the form's dialogs' buttons, as the editor's events.
        input = form.buildBindings().subscribe(event -> {
            presenter.handleEvent((ui.UiEvent) event);
            apply();
        });
        apply();
    }

    private static ReceiverHolder[] widgets(OrderFormState s) {
        return new ReceiverHolder[] {s.vehicleField, s.dateField, s.modelField, s.colorField, s.yearField, s.plateField,
                s.labelField, s.passengerField, s.exitButton, s.titleField, s.subtitleField, s.confirmButton};
    }

    /** A text field takes what is typed, as far as its pattern lets it. */
    private static void bindInput(EditText view, TextField field) {
        if (field.pattern != null) {
            view.setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) -> {
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                return result.matches(field.pattern) ? null : "";
            }});
        }
        view.addTextChangedListener((TextChangeListener) s -> {
            String text = s.toString();
            if (!text.equals(field.value == null ? "" : field.value)) {
                field.post(text);
                field.subject.onNext(text);
            }
        });
    }

    /** Shows each widget of the form as it stands. */
    private void apply() {
        for (ReceiverHolder widget : widgets((OrderFormState) form.model)) {
            View view = (View) widget.widget.apply(this);
            view.setVisibility(widget.visible ? View.VISIBLE : View.GONE);
            view.setEnabled(((ToggleState) widget).enabled);
            if (view instanceof EditText) {
                TextField field = (TextField) widget;
                EditText text = (EditText) view;
                text.setHint(field.title);
                String value = field.value == null ? "" : (String) field.value;
                if (!value.equals(text.getText().toString())) {
                    text.setText(value);
                }
                text.setError(field.error);
            } else if (widget instanceof TextField) {
                ((TextView) view).setText(((TextField) widget).title);
            } else if (view instanceof ImageView && widget == ((OrderFormState) form.model).vehicleField) {
                // The vehicle's photo, or the placeholder.
                if (widget.value instanceof ImageData && ((ImageData) widget.value).bitmap() != null) {
                    ((ImageView) view).setImageBitmap(((ImageData) widget.value).bitmap());
                } else {
                    ((ImageView) view).setImageResource(R.drawable.vehicle_photo_placeholder);
                }
            } else if (view instanceof TextView && widget.value instanceof String) {
                ((TextView) view).setText((String) widget.value);
            }
        }
    }

    /**
     * Shows a dialog of the form (the photo's options, the notices): a cancel button, and the others
     * as buttons under a message or as a list without one; a button's event goes to the form.
     */
    private void showDialog(Dialog dialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(dialog.title).setMessage(dialog.message);
        List<String> choices = new ArrayList<>();
        List<Object> chosen = new ArrayList<>();
        for (int i = 0; i < dialog.buttons.size(); i++) {
            Object action = dialog.actions.get(i);
            String text = dialog.buttons.get(i).text;
            if (dialog.buttons.get(i).kind == ButtonKind.CANCEL) {
                builder.setNegativeButton(text, (d, which) -> answer(action));
            } else if (dialog.message != null) {
                builder.setPositiveButton(text, (d, which) -> answer(action));
            } else {
                choices.add(text);
                chosen.add(action);
            }
        }
        if (!choices.isEmpty()) {
            builder.setItems(choices.toArray(new String[0]), (d, which) -> answer(chosen.get(which)));
        }
        builder.show();
    }

    /** The event of a dialog's button, if it has one, to the form. */
    private void answer(Object action) {
        Object event = ((Supplier<?>) action).get();
        if (event != null) {
            ((OrderFormState) form.model).dialogHost.events.onNext(event);
        }
    }

    /** Gets a new photo from where the editor asks (OBTAIN_IMAGE): the camera or the gallery. */
    @Override
    public void show(core.DialogContent source) {
        startActivityForResult(((ImageSource) source).intent(), PICK_IMAGE);
    }

    @Override
    protected void onDestroy() {
        if (input != null) {
            input.dispose();
            dialogs.dispose();
            form.view = null;
        }
        super.onDestroy();
    }
}
