package service;

import api.payment.MeasurementSystem;

import app.format.DistanceFormatter;

/** The driver session's service state: its formatters and the driver's profile from the server. */
public final class ServiceState extends app.service.ServiceState {
    public Object profile;

    @Override
    public final DistanceFormatter createDistanceFormatter(MeasurementSystem measurementSystem) {
        return new DistanceFormatter(measurementSystem, getTranslations(), getNumberFormatter());
    }
}
