package app.task.listener;

import api.payment.Location;
import app.statistics.ChroniclerStatistics;
import app.statistics.LocationStatistics;
import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Settings of a setup, by kind. As a reducer, kind 6 counts each location of an order into
 * ChroniclerStatistics by its distance; other kinds keep the accumulated value.
 */
public final class SettingsModel implements BiFunction {
    public final int kind;

    public SettingsModel(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object accumulated, Object value) {
        if (kind != 6) {
            return accumulated;
        }
        LocationStatistics statistics = ((ChroniclerStatistics) accumulated).statistics;
        float distance = ((Location) value).distance;
        if (distance >= 1000) {
            statistics.locationsFrom1000MetersCount++;
        } else if (distance >= 500) {
            statistics.locationsFrom500MetersCount++;
        } else if (distance >= 100) {
            statistics.locationsFrom100MetersCount++;
        } else {
            statistics.locationFrom0MetersCount++;
        }
        return accumulated;
    }
}
