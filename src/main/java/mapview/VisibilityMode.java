package mapview;

/** How the map shows the driver's own position: hidden, or off, on, several on. */
public enum VisibilityMode {
    INVISIBLE,
    OFF,
    ON,
    MULTI_ON
}
