package model;

/** Asks for the heatmap of a config, offset by a number of milliseconds. */
public final class HeatmapRequest {
    public Object config;
    public long offset;
}
