package mvi;

/** Something the user did on a screen, handed to its presenter. */
public interface UiEvent {
}
