package com.lanviren.taxi.driver.view;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.VehicleEditPresenter;
import app.image.ImageData;
import app.protobuf.schema.VehicleData;
import app.routing.ProfileScreenActivity;
import app.ui.events.VehicleEvent;

import binding.ReceiverHolder;

import com.lanviren.taxi.R;

import fields.TextField;
import fields.ToggleState;

import fieldspecs.FieldSpec;

import io.reactivex.rxjava3.disposables.Disposable;

import order.OrderFormPresenter;
import order.OrderFormState;

import vehicles.VehicleInfo;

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
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!text.equals(field.value == null ? "" : field.value)) {
                    field.post(text);
                    field.subject.onNext(text);
                }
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

    /** Gets a new photo from where the editor asks (OBTAIN_IMAGE): the camera or the gallery. */
    @Override
    public void show(core.DialogContent source) {
        startActivityForResult(source == app.base.ImageSource.CAMERA ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onDestroy() {
        if (input != null) {
            input.dispose();
            form.view = null;
        }
        super.onDestroy();
    }
}
