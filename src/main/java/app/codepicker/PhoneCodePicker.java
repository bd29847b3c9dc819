package app.codepicker;

import android.app.Activity;
import android.app.AlertDialog;

import app.profile.BaseProfilePresenter;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.function.Supplier;

/**
 * The phone code picker: lists the countries that libphonenumber knows, each with its calling code
 * ("Egypt +20"), on the page that shows the screen, the request's current code checked. Gives the
 * picked country's code, or nothing when the list is closed.
 */
public final class PhoneCodePicker implements BaseProfilePresenter.Picker {
    private final Supplier<Activity> page;

    public PhoneCodePicker(Supplier<Activity> page) {
        this.page = page;
    }

    @Override
    public Maybe pick(Object owner, Object request, Object callback) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<String> regions = new ArrayList<>(new TreeSet<>(util.getSupportedRegions()));
        String[] rows = new String[regions.size()];
        for (int i = 0; i < rows.length; i++) {
            String region = regions.get(i);
            rows[i] = new Locale("", region).getDisplayCountry() + " +" + util.getCountryCodeForRegion(region);
        }
        int current = regions.indexOf(((PhoneCodeRequest) request).currentCode);
        return Maybe.<String>create(emitter -> new AlertDialog.Builder(page.get())
                .setSingleChoiceItems(rows, current, (dialog, which) -> {
                    dialog.dismiss();
                    emitter.onSuccess(regions.get(which));
                })
                .setOnCancelListener(dialog -> emitter.onComplete())
                .show());
    }
}
