/*
 * Formats distances given in meters. formatDistance chooses short units (meters or yards, in steps
 * of 50) or long units (kilometers or miles) by the measurement system. format writes the digits
 * through the NumberFormatter, with a dot before the fraction. Unit labels are read from
 * ResourceStrings once, in the constructor.
 */
package app.format;

import api.payment.MeasurementSystem;

import app.strings.ResourceStrings;

public final class DistanceFormatter {
    public final boolean imperial;
    public final String shortUnit;
    public final String longUnit;
    public final NumberFormatter f;

    public DistanceFormatter(MeasurementSystem measurementSystem, ResourceStrings translations, NumberFormatter formatter) {
        imperial = measurementSystem == MeasurementSystem.IMPERIAL;
        shortUnit = imperial ? translations.yardsUnit() : translations.metersUnit();
        longUnit = imperial ? translations.milesUnit() : translations.kilometersUnit();
        f = formatter;
    }
    
    /**
     * Converts kilometers or miles to whole meters: 2.5 miles gives round(4023.35) = 4023. Any
     * other measurement value throws.
     */
    public static long toMeters(double value, MeasurementSystem measurement) {
        double distance;
        switch (measurement) {
            case METRIC:
                distance = 1000 * value;
                break;
            case IMPERIAL:
                distance = 1609.34 * value;
                break;
            default:
                throw new RuntimeException("Unknown measurement: "+measurement);
        }
        return Math.round(distance);
    }

    public String format(double value, int fracDigits, String unit, boolean lessThan) {
        StringBuilder sb = new StringBuilder(16);

        if (lessThan) {
            sb.append("<");
        }

        String ip = null;
        String fp = null;
        // For 1 to 9 digits, the value is scaled and split into whole and fraction parts: 1.05
        // with 2 digits gives 105, so 1 and 5, and one zero is padded after the dot to give 1.05.
        // Other digit counts print the rounded whole number.
        if (fracDigits > 0 && fracDigits < 10) {
            long discount = Math.round(Math.pow(10, fracDigits));
            long rvalue = Math.round(discount * value);
            long ival = rvalue / discount;
            long fval = rvalue % discount;
            long fsize = 1;
            for (long r = fval / 10; r > 0; r /= 10) {
                fsize++;
            }
            ip = f.formatLong(ival);
            sb.append(ip).append('.');
            for (int i = 0; i < fracDigits - fsize; i++) {
                sb.append(f.formatLong(0));
            }
            fp = f.formatLong(fval);
        } else {
            ip = f.formatLong(Math.round(value));
        }
        sb.append(fp != null ? fp : ip);

        if (unit != null) {
            sb.append(' ').append(unit);
        }

        return sb.toString();
    }

    public String formatDistance(double distance, boolean round) {
        double value;
        int scale;
        String unit;
        boolean lessThan = false;
        // Below 1000 m (or one mile), meters are converted to yards if imperial and rounded to the
        // nearest 50: 730 gives 750, and 30 gives <50. Above it, 2500 m metric gives 2.50, or 3
        // with round.
        if (distance < (imperial ? 1609.34 : 1000)) {
            distance = distance / (imperial ? 0.9144 : 1);
            final double threshold = 50;
            if (0 < distance && distance < threshold) {
                value = threshold;
                lessThan = true;
            } else {
                value = Math.round(distance / threshold) * (long) threshold;
            }
            unit = shortUnit;
            scale = 0;
        } else {
            distance = distance / (imperial ? 1609.34 : 1000);
            value = round ? Math.round(distance) : distance;
            scale = round ? 0 : 2;
            unit = longUnit;
        }
        return format(value, scale, unit, lessThan);
    }
}
