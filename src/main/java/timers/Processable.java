package timers;

/** Work that runs until stopped. */
public interface Processable {
    void stop();
}
