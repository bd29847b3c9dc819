package app.protobuf.schema;

import java.util.ArrayList;

public final class HeatMapZone {
    public HeatMapStop outline;

    /** HeatMapStop items. */
    public ArrayList holes;

    /** Demand level; DriverEventConsumer styles the zone by ranges of ten. */
    public Integer level;
}
