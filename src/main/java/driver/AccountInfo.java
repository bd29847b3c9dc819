package driver;

/** The driver's account as the server last sent it. */
public final class AccountInfo {
}
