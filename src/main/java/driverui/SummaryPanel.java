package driverui;

/** The fare summary part of a driver screen. */
public interface SummaryPanel {
}
