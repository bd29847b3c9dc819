package presenter;

import api.payment.MeasurementSystem;

import app.format.DateFormatSet;
import app.format.NumberFormatter;

import formatting.MeasureFormatter;
import formatting.MoneyFormatter;
import formatting.UnitFormatter;

import resources.AppStrings;

/** The formatters of the user's locale that a screen shows its values with. */
public interface Formatters {
    AppStrings strings();

    MoneyFormatter money();

    DateFormatSet dates();

    NumberFormatter numbers();

    /** Durations. */
    MeasureFormatter measures();

    /** Durations, under the name some screens use. */
    default MeasureFormatter durationFormatter() {
        return measures();
    }

    /** Amounts of money, under the name the order screens use. */
    default MoneyFormatter getMoneyFormatter() {
        return money();
    }

    /** Times of day (short style). */
    default java.text.DateFormat getTimeFormatter() {
        return dates().timeFormat;
    }

    /** Distances in system. */
    UnitFormatter units(MeasurementSystem system);
}
