package request;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

import model.Currency;
import model.PaymentChannel;

/** The driver's stored payment methods per channel and currency. */
public interface PaymentMethodSource {
    Single getFor(PaymentChannel channel, Currency currency);

    ArrayList listFor(PaymentChannel channel, Currency currency);
}
