package app.map;

/** The route panel of the map with its step buttons. */
public interface MapButtonState {
    void setNextEnabled(boolean enabled);
}
