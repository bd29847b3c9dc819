package com.lanviren.taxi.android.presentation.creditcards;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;

import com.lanviren.taxi.R;

import app.creditcards.view.CardFieldView;
import app.creditcards.view.CardViewProvider;

import java.util.function.BiFunction;

import kotlin.Lazy;
import kotlin.LazyKt;

import payment.form.validation.CardFormatter;

import widgets.FieldBinder;
import widgets.TextChangeListener;

/**
 * The screen where the driver adds a credit card; each part is made on first use by the
 * CardViewProvider of the same kind (sheet, field, hint, action). The card number is grouped in
 * fours and the expiry written MM/YY as they are typed (CardFormatter).
 */
public class AddCreditCardActivity extends Activity {
    public final Lazy paymentSheet = LazyKt.lazy(new CardViewProvider(this, 1));
    public final Lazy actionElement = LazyKt.lazy(new CardViewProvider(this, 2));
    public final Lazy firstTextElement = LazyKt.lazy(new CardViewProvider(this, 3));
    public final Lazy formElement = LazyKt.lazy(new CardViewProvider(this, 5));
    public final Lazy inputElement = LazyKt.lazy(new CardViewProvider(this, 6));
    public final Lazy secondInputElement = LazyKt.lazy(new CardViewProvider(this, 7));
    public final Lazy secondTextElement = LazyKt.lazy(new CardViewProvider(this, 8));
    public final Lazy cardFormViews = LazyKt.lazy(new CardViewProvider(this, 10));
    public final Lazy thirdTextElement = LazyKt.lazy(new CardViewProvider(this, 12));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);
        formatAsTyped((EditText) ((CardFieldView) formElement.getValue()).view, (text, typed) -> CardFormatter.formatCardNumber(text));
        formatAsTyped((EditText) ((FieldBinder) inputElement.getValue()).view, (text, typed) -> {
            String expiry = CardFormatter.formatExpireDate(text);
            // A whole month typed takes its slash, as a single digit's "07/" does; deleting takes it off.
            return typed && expiry != null && expiry.length() == 2 ? expiry + "/" : expiry;
        });
    }

    /**
     * Writes the field's text as format gives it (from the text and whether it grew) after each
     * change by the driver; the text written is not formatted again.
     */
    private static void formatAsTyped(EditText field, BiFunction<String, Boolean, String> format) {
        field.addTextChangedListener(new TextChangeListener() {
            private String shown = "";

            @Override
            public void afterTextChanged(Editable text) {
                String typed = text.toString();
                if (typed.equals(shown)) {
                    return;
                }
                String formatted = format.apply(typed, typed.length() > shown.length());
                shown = formatted != null ? formatted : typed;
                if (!shown.equals(typed)) {
                    field.setText(shown);
                    field.setSelection(shown.length());
                }
            }
        });
    }
}
