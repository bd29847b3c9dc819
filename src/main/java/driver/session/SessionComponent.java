package driver.session;

/** A component that lives as long as the driver session. */
public interface SessionComponent {
}
