package core;

/** What a dialog shows. */
public interface DialogContent {
}
