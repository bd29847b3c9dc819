/*
 * Connects the work-profile editor to this page's views in both directions. bindViews attaches the
 * avatar and save taps and the name and licence text watchers to send, which wraps each as a
 * ProfileEditEvent for the presenter's handleAction. The presenter answers through render, keyed
 * by ProfileEditAction. It updates the fields and avatar, opens the image-source chooser or the
 * camera or gallery, and shows permission and error messages.
 */
package com.lanviren.taxi.driver.view;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.account.ProfileEditPresenter2;
import app.base.ImageSource;
import app.events.ProfileEditEvent;
import app.events.ProfileEditEventType;
import app.image.ImageData;
import app.routing.ProfileScreenActivity;
import app.ui.events.ProfileEditAction;

import com.lanviren.taxi.R;

import kotlin.Lazy;

import widgets.TextChangeListener;

/**
 * The driver's work profile: the work-profile editor (ProfileEditPresenter2) filed under its
 * request code, its avatar, name and licence in the page's views; what the driver types and the
 * save go to the editor as its events. A tap on the avatar offers the camera or the gallery, whose
 * image goes to the editor.
 */
public class DriverWorkProfileActivity extends ProfileScreenActivity<ProfileEditPresenter2> {
    /**
     * None of these four is assigned in this class, so each starts null.
     */
    public Lazy workProfileSheet;
    public Lazy payoutSheet;
    public Lazy paymentMethodSheet;
    public Lazy secondPaymentMethodSheet;

    @Override
    protected int layout() {
        return R.layout.activity_driver_work_profile;
    }

    @Override
    protected void bindViews() {
        // The tap only reports EDIT_IMAGE_CLICKED; a chooser appears only when render later
        // receives SHOW_EDIT_IMAGE_OPTIONS.
        findViewById(R.id.work_profile_avatar).setOnClickListener(v -> send(ProfileEditEventType.EDIT_IMAGE_CLICKED, null));
        ((EditText) findViewById(R.id.work_profile_name)).addTextChangedListener((TextChangeListener) s ->
                send(ProfileEditEventType.FULL_NAME_CHANGED, s.toString()));
        ((EditText) findViewById(R.id.work_profile_license)).addTextChangedListener((TextChangeListener) s ->
                send(ProfileEditEventType.LICENSE_CHANGED, s.toString()));
        findViewById(R.id.work_profile_save).setOnClickListener(v -> send(ProfileEditEventType.SAVE_CLICKED, null));
    }

    private void send(ProfileEditEventType type, Object payload) {
        presenter.handleAction(new ProfileEditEvent(type, payload));
    }

    @Override
    protected void render(Object action, Object value) {
        // Every value must be a ui.UiEvent whose value field holds the data; a null value throws
        // NullPointerException here.
        Object payload = ((ui.UiEvent) value).value;
        // A null action makes the enum switch throw NullPointerException.
        switch ((ProfileEditAction) action) {
            case ALLOW_EDIT:
                // Name and licence are enabled or disabled together by one Boolean, while the
                // avatar and save button are left as they are.
                findViewById(R.id.work_profile_name).setEnabled((Boolean) payload);
                findViewById(R.id.work_profile_license).setEnabled((Boolean) payload);
                break;
            // setText fires the watcher added in bindViews, so a name set here is also sent back
            // to the editor as FULL_NAME_CHANGED, and the same holds for the licence.
            case SET_FULL_NAME:
                ((EditText) findViewById(R.id.work_profile_name)).setText((String) payload);
                break;
            case SET_LICENSE:
                ((EditText) findViewById(R.id.work_profile_license)).setText((String) payload);
                break;
            // Anything but an ImageData with a bitmap, including null, shows the placeholder.
            case SET_PROFILE_IMAGE:
                ImageView avatar = findViewById(R.id.work_profile_avatar);
                if (payload instanceof ImageData && ((ImageData) payload).bitmap() != null) {
                    avatar.setImageBitmap(((ImageData) payload).bitmap());
                } else {
                    avatar.setImageResource(R.drawable.avatar_placeholder);
                }
                break;
            case SHOW_EDIT_IMAGE_OPTIONS:
                // The chosen source goes back as IMAGE_SOURCE_SELECTED, and the second callback
                // sends MESSAGE_DISMISSED.
                ImageSource.choose(this, (Boolean) payload, source -> send(ProfileEditEventType.IMAGE_SOURCE_SELECTED, source),
                        () -> send(ProfileEditEventType.MESSAGE_DISMISSED, null));
                break;
            case OBTAIN_IMAGE:
                // The payload must be an ImageSource, and the result returns under PICK_IMAGE, a
                // constant this class inherits.
                startActivityForResult(((ImageSource) payload).intent(), PICK_IMAGE);
                break;
            case SHOW_PERMISSION_DECLINED:
                // Any payload other than ImageSource.CAMERA, null included, shows the gallery
                // message.
                Toast.makeText(this, payload == ImageSource.CAMERA ? R.string.camera_permission_message
                        : R.string.gallery_permission_message, Toast.LENGTH_LONG).show();
                break;
            case SHOW_LICENSE_REQUIRED_ERROR:
                ((EditText) findViewById(R.id.work_profile_license)).setError(getString(R.string.personal_info_license_error));
                break;
            // Both save failures share one message, so a connection error reads the same as a
            // rejected update.
            case SHOW_UPDATE_ACCOUNT_ERROR:
            case SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR:
                Toast.makeText(this, R.string.personal_info_save_error, Toast.LENGTH_LONG).show();
                break;
            case SHOW_LOAD_IMAGE_ERROR:
                Toast.makeText(this, R.string.personal_info_image_error, Toast.LENGTH_LONG).show();
                break;
            // Actions not listed above change nothing.
            default:
                break;
        }
    }
}
