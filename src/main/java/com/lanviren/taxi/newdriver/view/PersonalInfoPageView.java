/*
 * Binds the personal-info form to the profile editor. show attaches text watchers and tap handlers
 * that turn edits and clicks into ProfileEvents, renders every key the editor already holds, then
 * renders each key the editor's event stream emits; hide undoes all of this. render reads the
 * key's current value from editor.values and updates the matching field, enabled state, error or
 * toast, and licence events go through renderLicense. fill skips text the field already holds, so
 * an editor value that echoes the driver's typing does not loop back as a new change. hide expects
 * a show before it, since it disposes the subscription that show makes.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.base.ImageSource;
import app.events.ProfileEvent;
import app.events.ProfileEventType;
import app.phone.CountryPhoneCode;
import app.profile.BaseProfilePresenter;
import app.profileui.ProfileUiKey;
import app.profileui.UserInfo;
import app.screenevents.LicenseEvent;
import app.screenevents.LicenseEventType;
import app.ui.events.LicenseAction;

import com.lanviren.taxi.R;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import profileview.ProfileView;

import ui.UiEvent;

import widgets.TextChangeListener;

/**
 * The view of the personal-info editor (ProfileEditPresenter) shown in place on the profile page:
 * its fields show what the editor puts under its keys (name, email and avatar, both numbers and
 * their country codes, the licence, what may be edited, the errors), and the driver's typing and
 * taps go to the editor as its events. Filling a field sends its change too, as the editor expects
 * of its view (the email and phone changes set the contact that a save verifies).
 */
final class PersonalInfoPageView {
    private final Activity activity;
    private final BaseProfilePresenter editor;
    /**
     * The subscription to editor.events, set by show and disposed by hide.
     */
    private Disposable rendering;
    /** The fields' watchers, removed as the page hides, and the fields then emptied. */
    private final List<Runnable> unwatch = new ArrayList<>();

    PersonalInfoPageView(Activity activity, BaseProfilePresenter editor) {
        this.activity = activity;
        this.editor = editor;
    }

    /** Binds the fields, shows what the editor put so far and then what it puts. */
    void show() {
        // Watchers are added before the first render, so the initial fills also send their changes
        // to the editor.
        watch(R.id.personal_info_name, text -> send(ProfileEventType.NAME_CHANGED, text));
        watch(R.id.personal_info_email, text -> send(ProfileEventType.EMAIL_CHANGED, text));
        watch(R.id.personal_info_phone, text -> send(ProfileEventType.PHONE_CHANGED, text));
        watch(R.id.personal_info_emergency_phone, text -> send(ProfileEventType.EMERGENCY_PHONE_CHANGED, text));
        // A licence change travels as a CUSTOM event that wraps a LicenseEvent, not as a profile
        // event type of its own.
        watch(R.id.personal_info_license, text ->
                send(ProfileEventType.CUSTOM, new LicenseEvent(LicenseEventType.LICENSE_CHANGED, text)));
        tap(R.id.personal_info_phone_code, ProfileEventType.PHONE_CODE_CLICKED);
        tap(R.id.personal_info_emergency_code, ProfileEventType.EMERGENCY_PHONE_CODE_CLICKED);
        tap(R.id.personal_info_avatar, ProfileEventType.EDIT_AVATAR_CLICKED);
        tap(R.id.personal_info_save, ProfileEventType.SAVE_CLICKED);
        tap(R.id.personal_info_close, ProfileEventType.CLOSE_CLICKED);
        tap(R.id.personal_info_logout, ProfileEventType.LOGOUT_CLICKED);
        // Iterates a copy of the keys, because rendering fills fields whose watchers call the
        // editor, which may change values during the loop.
        for (Object key : new ArrayList<>(editor.values.keySet())) {
            render((ProfileUiKey) key);
        }
        // The stream carries keys, not values, and each key is drawn again from editor.values. It
        // is subscribed after the initial render.
        rendering = editor.events.subscribe(key -> render((ProfileUiKey) key));
        // The page becomes visible only after the fields hold their values.
        activity.findViewById(R.id.personal_info_page).setVisibility(View.VISIBLE);
    }

    void hide() {
        // Requires a prior show, which set rendering.
        rendering.dispose();
        // Each removal detaches its watcher before emptying the field, so clearing sends no change
        // to the editor.
        for (Runnable remove : unwatch) {
            remove.run();
        }
        // Cleared so the next show starts with only its own watchers.
        unwatch.clear();
        activity.findViewById(R.id.personal_info_page).setVisibility(View.GONE);
    }

    private void render(ProfileUiKey key) {
        // The value is read fresh from editor.values; the event only names the key.
        Object value = editor.values.get(key);
        switch (key) {
            case SHOW_USER_INFO: {
                UserInfo info = (UserInfo) value;
                fill(R.id.personal_info_name, info.fullName);
                fill(R.id.personal_info_email, info.email);
                ImageView avatar = activity.findViewById(R.id.personal_info_avatar);
                // Without an avatar, the placeholder drawable replaces any earlier bitmap.
                if (info.avatar != null) {
                    avatar.setImageBitmap(info.avatar.bitmap());
                } else {
                    avatar.setImageResource(R.drawable.avatar_placeholder);
                }
                break;
            }
            case SET_NATIONAL_NUMBER:
                fill(R.id.personal_info_phone, (String) value);
                break;
            case SET_EMERGENCY_NATIONAL_NUMBER:
                fill(R.id.personal_info_emergency_phone, (String) value);
                break;
            case SET_PHONE_CODE:
                showCode(R.id.personal_info_phone_code, (CountryPhoneCode) value);
                break;
            case SET_EMERGENCY_PHONE_CODE:
                showCode(R.id.personal_info_emergency_code, (CountryPhoneCode) value);
                break;
            case ALLOW_EDIT_PHONE:
                activity.findViewById(R.id.personal_info_phone_code).setEnabled((Boolean) value);
                activity.findViewById(R.id.personal_info_phone).setEnabled((Boolean) value);
                break;
            case SET_PHONE_ENABLED:
                // The phone field is enabled only when this flag and ALLOW_EDIT_PHONE are both
                // true, and a missing ALLOW_EDIT_PHONE counts as false. For example, true here
                // with ALLOW_EDIT_PHONE false keeps it disabled, though a later ALLOW_EDIT_PHONE
                // sets it from its own value alone.
                activity.findViewById(R.id.personal_info_phone).setEnabled(
                        (Boolean) value && Boolean.TRUE.equals(editor.values.get(ProfileUiKey.ALLOW_EDIT_PHONE)));
                break;
            case ALLOW_EDIT_EMERGENCY_PHONE:
                activity.findViewById(R.id.personal_info_emergency_code).setEnabled((Boolean) value);
                activity.findViewById(R.id.personal_info_emergency_phone).setEnabled((Boolean) value);
                break;
            case SET_EMAIL_ENABLED:
                activity.findViewById(R.id.personal_info_email).setEnabled((Boolean) value);
                break;
            case SHOW_TITLE:
                activity.findViewById(R.id.personal_info_title).setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            case SHOW_PROGRESS:
                activity.findViewById(R.id.personal_info_save).setEnabled(!(Boolean) value);
                break;
            case CUSTOM:
                renderLicense((UiEvent) value);
                break;
            case SHOW_EDIT_AVATAR_OPTIONS:
                // The chosen source goes back as IMAGE_SOURCE_SELECTED and the remove option as
                // REMOVE_AVATAR_CLICKED. The Boolean value is passed through to the chooser.
                ImageSource.choose(activity, (Boolean) value, source -> send(ProfileEventType.IMAGE_SOURCE_SELECTED, source),
                        () -> send(ProfileEventType.REMOVE_AVATAR_CLICKED, null));
                break;
            case SHOW_USER_NAME_ERROR:
                // Field errors are set on the fields themselves; the image and save failures below
                // have no field, so they show as toasts.
                error(R.id.personal_info_name, R.string.personal_info_name_error);
                break;
            case SHOW_USER_EMAIL_ERROR:
                error(R.id.personal_info_email, R.string.personal_info_email_error);
                break;
            case SHOW_USER_PHONE_ERROR:
                error(R.id.personal_info_phone, R.string.personal_info_phone_error);
                break;
            case SHOW_EMERGENCY_PHONE_ERROR:
                error(R.id.personal_info_emergency_phone, R.string.personal_info_emergency_error);
                break;
            case SHOW_IMAGE_LOAD_ERROR:
                Toast.makeText(activity, R.string.personal_info_image_error, Toast.LENGTH_LONG).show();
                break;
            case SHOW_SAVE_ERROR:
                Toast.makeText(activity, R.string.personal_info_save_error, Toast.LENGTH_LONG).show();
                break;
            case CONFIRM_LOGOUT:
                ProfileView.confirmLogout(activity);
                break;
            case SHOW_PERMISSION_DECLINED:
                // CAMERA gives the camera message, and any other payload gives the gallery
                // message.
                Toast.makeText(activity, value == ImageSource.CAMERA ? R.string.camera_permission_message
                        : R.string.gallery_permission_message, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /** The licence field: shown while it may be edited, filled, or marked as missing. */
    private void renderLicense(UiEvent event) {
        EditText license = activity.findViewById(R.id.personal_info_license);
        switch ((LicenseAction) event.type) {
            case ALLOW_LICENSE_EDIT:
                // Hidden when editing is not allowed, but a later SET_LICENSE shows it again
                // whatever this said.
                license.setVisibility((Boolean) event.value ? View.VISIBLE : View.GONE);
                break;
            case SET_LICENSE:
                license.setVisibility(View.VISIBLE);
                // If the text differs, the field's watcher reports the new licence back to the
                // editor as LICENSE_CHANGED.
                fill(R.id.personal_info_license, (String) event.value);
                break;
            case REQUEST_LICENSE:
                // Only flags the field and leaves its visibility as it is.
                license.setError(activity.getString(R.string.personal_info_license_error));
                break;
            case REQUEST_PHOTO:
                Toast.makeText(activity, R.string.personal_info_photo_required, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * Without a code, the placeholder text from resources is shown.
     */
    private void showCode(int id, CountryPhoneCode code) {
        ((TextView) activity.findViewById(id)).setText(code != null ? code.code : activity.getString(R.string.personal_info_phone_code));
    }

    /** Puts the editor's value in a field unless the field already holds it (what was typed). */
    private void fill(int id, String value) {
        EditText field = activity.findViewById(id);
        // Null becomes empty, so a null value clears the field; for example, null with the field
        // holding "abc" sets it to "".
        String text = value != null ? value : "";
        // Skipping equal text keeps the cursor in place and stops the watcher from sending the
        // same change again.
        if (!text.equals(field.getText().toString())) {
            field.setText(text);
        }
    }

    private void error(int id, int message) {
        ((EditText) activity.findViewById(id)).setError(activity.getString(message));
    }

    private void send(ProfileEventType type, Object payload) {
        editor.handleAction(new ProfileEvent(type, payload));
    }

    private void tap(int id, ProfileEventType type) {
        // Every tap sends its type with a null payload.
        activity.findViewById(id).setOnClickListener(v -> send(type, null));
    }

    private void watch(int id, Consumer<String> changed) {
        EditText field = activity.findViewById(id);
        // The changed text reaches the consumer as a String.
        TextWatcher watcher = (TextChangeListener) s -> changed.accept(s.toString());
        field.addTextChangedListener(watcher);
        // The closure keeps this exact watcher instance, since removeTextChangedListener removes
        // by instance.
        unwatch.add(() -> {
            field.removeTextChangedListener(watcher);
            // Emptied after the watcher is removed, so the next show starts from blank fields and
            // its renders fill them.
            field.setText("");
        });
    }
}
