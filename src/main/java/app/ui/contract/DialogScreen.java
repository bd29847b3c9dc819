/*
 * Marker contract that is a MessageScreen with no further members.
 */
package app.ui.contract;

public interface DialogScreen extends MessageScreen {

}
