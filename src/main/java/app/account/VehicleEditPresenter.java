/*
 * Runs the vehicle edit screen. It takes the session's vehicle data, or an empty record, updates
 * it field by field from view events, validates it on save and sends a profile update carrying it.
 * The constructor pushes the edit mode, vehicle and image to the view at once. createViewModel
 * builds the form and also sets the clock the year check needs, so it must run before a save
 * reaches that check. The screen owns the vehicle image handle: every replacement, removal and
 * close releases the held one.
 */
package app.account;

import app.base.ImageSource;
import profile.BaseProfileUpdater;
import app.events.VehicleEditEventType;
import app.events.VehicleEditEvent;

import app.protobuf.schema.VehicleData;
import app.protobuf.schema.ChannelsDataSource;
import app.protobuf.schema.ChannelsResult;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.permissions.PermissionType;

import app.ui.events.VehicleValidation;

import api.payment.PaymentError;

import app.ui.events.VehicleEditAction;
import app.image.DataImage;
import app.media.ImageHandle;
import app.media.ModeRecord;
import app.di.ScreenDependencies;
import app.util.Checks;
import app.text.AddressFormatter;
import app.util.Clock;
import app.ui.icon.MapIconField;
import fields.TextField;
import app.core.LayoutDirection;
import app.settings.Settings2;
import app.schedule.Scheduler2;
import driver.session.DriverSession;
import util.pair.Pair2;
import app.map.SessionHandle;
import app.ui.UiContext;
import app.ui.UiState;
import app.ui.UiEvent;
import order.OrderFormPresenter;
import order.OrderFormState;
import app.cache.CacheHolder;
import codepresenter.PairMapper;

public final class VehicleEditPresenter extends BaseProfileUpdater {
    public LayoutDirection layoutDirection;
    public Clock clock;
    /**
     * The working record that view events edit. The session's profile gets it only when a save
     * builds and sends a new profile.
     */
    public final VehicleData vehicle;
    /**
     * When true, a save without a vehicle image stops with the image-required notice before any
     * field is checked.
     */
    public final boolean imageRequired;
    /**
     * The held image handle, or null when there is no photo. It is decoded from the stored
     * imageData at construction.
     */
    public ImageHandle vehicleImage;
    public final androidx.emoji2.text.r_2 lifecycleObserver = new androidx.emoji2.text.r_2(this);

    public VehicleEditPresenter(CacheHolder holder, boolean editMode) {
        super(holder);
        this.mapper = new PairMapper(18);

        DriverSession driverSession = (DriverSession) getSession();
        ChannelsDataSource profileUpdater = (ChannelsDataSource) driverSession.dataSource;
        VehicleData vehicleData = profileUpdater.vehicleData;

        if (vehicleData != null) {
            // Edits go to the object returned by copy(), not to the session's own vehicleData
            // reference.
            this.vehicle = vehicleData.copy();
        } else {
            // Without stored data the screen starts from a record whose checked fields are null,
            // so each save check fails until the user fills that field in.
            VehicleData v = new VehicleData();
            v.model = null;
            v.color = null;
            v.plate = null;
            v.passengers = null;
            v.year = null;
            this.vehicle = v;
        }

        String imageData = this.vehicle.imageData;
        // No stored imageData means no image handle, which the image-required check treats as a
        // missing photo.
        this.vehicleImage = (imageData != null) ? DataImage.create(imageData) : null;

        DriverSession s = (DriverSession) getSession();
        // Whether a vehicle image is required is read once here from the session's channels
        // result.
        this.imageRequired = ((ChannelsResult) s.channelsResult).required;

        // The initial mode, vehicle and image are sent as soon as the screen is built.
        send(VehicleEditAction.SET_EDIT_MODE, editMode);
        send(VehicleEditAction.SHOW_VEHICLE_INFO, this.vehicle);
        send(VehicleEditAction.SHOW_VEHICLE_IMAGE, this.vehicleImage);
    }

    @Override
    public final UiState createViewModel(UiContext viewContext) {
        DriverSession driverSession = (DriverSession) getSession();
        ScreenDependencies dependencies = (ScreenDependencies) driverSession.sessionRef.value;

        // The clock comes from the settings dependency and is kept for the year check in
        // handleAction.
        Clock clock = dependencies.getSettings();
        Checks.notNull(clock);
        this.clock = clock;
        UiContext context = dependencies.getMetricsRecorder();
        Checks.notNull(context);

        // The form is an OrderFormPresenter filled with titles, icons, a placeholder image and
        // field labels from its own strings and images, and it is returned as the view model.
        OrderFormPresenter orderFormPresenter = new OrderFormPresenter(context);

        Settings2 settings = orderFormPresenter.strings();
        OrderFormState orderFormState = (OrderFormState) orderFormPresenter.model;
        MapIconField mapField = orderFormState.mapField;
        Scheduler2 scheduler = (Scheduler2) orderFormPresenter.images;
        mapField.setIcon(scheduler.getImage("ARROW_LEFT"));
        String title = settings.title();
        orderFormState.titleField.setText(title);
        String subtitle = orderFormPresenter.resources.get().subtitle();
        orderFormState.subtitleField.setText(subtitle);

        ModeRecord vehiclePlaceholder = scheduler.getImage("VEHICLE_PLACEHOLDER");
        orderFormState.vehicleField.imageView.setImage(vehiclePlaceholder);
        String modelTitle = settings.vehicleModel();
        TextField modelField = orderFormState.modelField;
        modelField.setText(modelTitle);
        modelField.setHint("e.g. Toyota Prius");
        modelField.setMaxLength(129);
        String colorTitle = settings.vehicleColor();
        TextField colorField = orderFormState.colorField;
        colorField.setText(colorTitle);
        colorField.setMaxLength(1);
        String yearTitle = settings.vehicleYear();
        TextField yearField = orderFormState.yearField;
        yearField.setText(yearTitle);
        yearField.setMaxLength(260);
        String plateTitle = settings.vehiclePlate();
        TextField plateField = orderFormState.plateField;
        plateField.setText(plateTitle);
        plateField.setMaxLength(257);
        String labelTitle = settings.vehicleLabel();
        TextField labelField = orderFormState.labelField;
        labelField.setText(labelTitle);
        labelField.setMaxLength(257);
        String passengersTitle = settings.vehiclePassengers();
        TextField passengerField = orderFormState.passengerField;
        passengerField.setText(passengersTitle);
        passengerField.setMaxLength(260);

        return orderFormPresenter;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        LayoutDirection layoutDirection = this.layoutDirection;
        return layoutDirection == null ? defaultLayoutDirection : layoutDirection;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with q() on lifecycleObserver in onStop.
        this.lifecycleObserver.p();
    }

    @Override
    public final void handleAction(UiEvent v) {
        VehicleEditEventType type = (VehicleEditEventType) ((VehicleEditEvent) v).type;
        Object obj = ((VehicleEditEvent) v).payload;
        DataImage currentImage = null;
        VehicleData vehicle = this.vehicle;
        VehicleEditAction action = VehicleEditAction.SHOW_VEHICLE_IMAGE;

        // Event kinds are told apart by ordinal. 0 calls setRightToLeft(false), 1 validates and
        // saves, 2 to 4 handle the photo, 5 to 11 set vehicle fields and 12 refreshes the map
        // handle.
        switch (type.ordinal()) {
            case 0:
                setRightToLeft(false);
                break;
            case 1:
                // Validation runs in a fixed order and stops at the first failure, each failure
                // sending its own error: image, model, year present, year range, passengers
                // present, passenger count, color, then plate. The label is never checked.
                if (this.imageRequired && this.vehicleImage == null) {
                    notify(VehicleEditAction.NOTIFY_IMAGE_REQUIRED);
                } else {
                    String str = vehicle.model;
                    if (str == null) {
                        send(VehicleEditAction.SHOW_INPUT_ERROR, VehicleValidation.MODEL_INVALID);
                    } else {
                        Integer num = vehicle.year;
                        if (num != null) {
                            Clock clock = this.clock;
                            // Date.getYear() counts from 1900; accepted years run from 50 years ago to next year.
                            int year = new Date(clock.now()).getYear();
                            int intValue = vehicle.year.intValue();
                            // For example, if getYear() returns 124, the accepted years are 1974
                            // to 2025 inclusive.
                            if (intValue <= year + 1901 && intValue >= year + 1850) {
                                Integer num2 = vehicle.passengers;
                                if (num2 == null) {
                                    send(VehicleEditAction.SHOW_INPUT_ERROR, VehicleValidation.PASSENGER_NUMBER_EMPTY);
                                } else {
                                    // A passenger count outside 1 to 50 sends both bounds to the
                                    // view, so 0 or 51 gives an error carrying the pair (1, 50).
                                    if (num2.intValue() < 1 || vehicle.passengers.intValue() > 50) {
                                        Pair2 pair2 = new Pair2((short) 1, (short) 50);
                                        send(VehicleEditAction.SHOW_PASSENGER_NUMBER_ERROR, pair2);
                                    } else {
                                        if (vehicle.color == null) {
                                            send(VehicleEditAction.SHOW_INPUT_ERROR, VehicleValidation.COLOR_INVALID);
                                        } else {
                                            if (vehicle.plate != null) {
                                                DriverSession driverSession = (DriverSession) getSession();
                                                ChannelsDataSource profileUpdater = (ChannelsDataSource) driverSession.dataSource;
                                                // The session's vehicle data from before this save.
                                                // It is used to restore the image on a read failure
                                                // and to spot an unchanged vehicle.
                                                VehicleData prevVehicleData = profileUpdater.vehicleData;
                                                try {
                                                    // The image bytes are written into the working
                                                    // record before the comparison, so a new photo alone
                                                    // counts as a change.
                                                    vehicle.imageData = Checks.readBytes(this.vehicleImage);
                                                } catch (IOException e) {
                                                    logger.error("Error on load data from car imageData.", e);
                                                    // On a read failure the image falls back to the
                                                    // stored vehicle's image when one exists, or else to
                                                    // none. The held handle is released, a load error is
                                                    // shown and no update is sent.
                                                    if (prevVehicleData != null) {
                                                        currentImage = DataImage.create(profileUpdater.vehicleData.imageData);
                                                    }
                                                    if (this.vehicleImage != null) {
                                                        this.vehicleImage.release();
                                                    }
                                                    this.vehicleImage = currentImage;
                                                    send(action, currentImage);
                                                    notify(VehicleEditAction.SHOW_LOAD_IMAGE_ERROR);
                                                    break;
                                                }
                                                // A vehicle whose string form is unchanged calls
                                                // setRightToLeft(true) instead of sending an update.
                                                // When there was no previous vehicle data, an update
                                                // is always sent.
                                                if (prevVehicleData != null && vehicle.toString().equals(prevVehicleData.toString())) {
                                                    setRightToLeft(true);
                                                    break;
                                                }
                                                // The update carries the session profile from
                                                // copy(), with only its vehicleData replaced by the
                                                // working record.
                                                ChannelsDataSource currentProfile2 = profileUpdater.copy();
                                                currentProfile2.vehicleData = vehicle;
                                                updateDriverProfile(currentProfile2, null, null);
                                                break;
                                            } else {
                                                send(VehicleEditAction.SHOW_INPUT_ERROR, VehicleValidation.PLATE_NUMBER_INVALID);
                                            }
                                        }
                                    }
                                }
                            } else {
                                send(VehicleEditAction.SHOW_INPUT_ERROR, VehicleValidation.YEAR_INVALID);
                            }
                        } else {
                            send(VehicleEditAction.SHOW_INPUT_ERROR, VehicleValidation.YEAR_EMPTY);
                        }
                    }
                }
                break;
            case 2:
                VehicleEditAction action2 = VehicleEditAction.SHOW_EDIT_IMAGE_OPTIONS;
                // Tells the view whether a vehicle image is currently held.
                send(action2, this.vehicleImage != null);
                break;
            case 3:
                ImageSource imageSource = (ImageSource) obj;
                // ImageSource ordinal 0 asks for the camera and any other ordinal for the gallery.
                // Runnables of kinds 0 and 1, both carrying the source, are passed as the first
                // and last callbacks.
                PermissionType request = imageSource.ordinal() != 0 ? PermissionType.GALLERY : PermissionType.CAMERA;
                this.context.permissions().request(request, new PresenterActionRunnable(this, imageSource, 0), null, new PresenterActionRunnable(this, imageSource, 1));
                break;
            case 4:
                // Removes the photo: the handle is released and the view shows no image. If an
                // image is required, a later save then stops at the image check.
                ImageHandle imageHandle = this.vehicleImage;
                if (imageHandle != null) {
                    imageHandle.release();
                }
                this.vehicleImage = null;
                send(action, null);
                break;
            case 5:
                // Text fields are stored normalized, so a value that normalize returns as null
                // fails validation on save.
                vehicle.model = AddressFormatter.normalize((String) obj);
                break;
            case 6:
                vehicle.color = AddressFormatter.normalize((String) obj);
                break;
            case 7:
                String str2 = (String) obj;
                Integer num3 = null;
                // Non-numeric input stores a null year, which a save reports as YEAR_EMPTY rather
                // than YEAR_INVALID.
                Integer numValueOf = AddressFormatter.isNumeric(str2) ? Integer.valueOf(str2) : null;
                if (numValueOf != null) {
                    int i = Calendar.getInstance().get(1);
                    // A two-digit year is placed in the current century, or the previous one if it would lie in the future.
                    if (numValueOf.intValue() >= 0 && numValueOf.intValue() < 100) {
                        // For example, with a current year of 2031, i2 is 2000 and i % 100 is 31.
                        // So 25 becomes 2025 while 45 becomes 1945, and values of 100 and above
                        // are kept as typed.
                        int i2 = (i / 100) * 100;
                        if (numValueOf.intValue() > i % 100) {
                            i2 -= 100;
                        }
                        num3 = Integer.valueOf(numValueOf.intValue() + i2);
                    } else {
                        num3 = numValueOf;
                    }
                }
                vehicle.year = num3;
                break;
            case 8:
                vehicle.plate = AddressFormatter.normalize((String) obj);
                break;
            case 9:
                vehicle.label = AddressFormatter.normalize((String) obj);
                break;
            case 10:
                String str3 = (String) obj;
                // Non-numeric passenger input is stored as null, and a save reports it as empty.
                Integer num4 = AddressFormatter.isNumeric(str3) ? Integer.valueOf(str3) : null;
                vehicle.passengers = num4;
                break;
            case 11:
                List list = (List) obj;
                // A null or empty feature list is stored as null, so the record never holds an
                // empty list.
                vehicle.features = (list != null && list.size() != 0) ? list : null;
                break;
            case 12:
                ((SessionHandle) this.context.mapHandle).refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.lifecycleObserver.q();
    }

    @Override
    public final void close() {
        super.close();
        // The image handle is released when the screen closes; a stopped screen starts again with it.
        ImageHandle imageHandle = this.vehicleImage;
        if (imageHandle != null) {
            imageHandle.release();
        }
    }

    @Override
    public final void prepareFlow() {
        notify(VehicleEditAction.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR);
    }

    @Override
    public final void setDriverFlag(boolean z) {
        super.setDriverFlag(z);
        // The busy flag is passed to the base class first and then mirrored to the view as
        // SHOW_PROGRESS.
        send(VehicleEditAction.SHOW_PROGRESS, z);
    }

    @Override
    public final void showMessage(ModeRecord modeRecord) {
        // The held handle is released before the new image is taken, so one handle is owned at a
        // time; close releases the last one.
        ImageHandle imageHandle = this.vehicleImage;
        if (imageHandle != null) {
            imageHandle.release();
        }
        this.vehicleImage = modeRecord;
        send(VehicleEditAction.SHOW_VEHICLE_IMAGE, modeRecord);
    }

    @Override
    public final void handleStep(PaymentError paymentError) {
        // A PaymentError from the update reaches the view as the account update error.
        send(VehicleEditAction.SHOW_UPDATE_ACCOUNT_ERROR, paymentError);
    }
}
