package topup;

/** The backend service wallet top-ups are sent through. */
public interface TopUpService {
}
