package data;

/** Keeps the screen on while the driver can get jobs. */
public interface KeepScreenOn {
}
