package trip;

import app.protobuf.schema.VehicleType;

import strings.ResourceStrings;

/** The service line of an offer: its service type and tariff, whichever are set. */
public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    /** Null when neither is set. */
    public static String describe(VehicleType vehicleType, String serviceType, String tariff, ResourceStrings strings) {
        boolean hasService = serviceType != null && !serviceType.isEmpty();
        boolean hasTariff = tariff != null && !tariff.isEmpty();
        if (hasService && hasTariff) {
            return serviceType + " \u2022 " + tariff;
        }
        return hasService ? serviceType : hasTariff ? tariff : null;
    }
}
