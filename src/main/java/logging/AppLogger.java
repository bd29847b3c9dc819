package logging;

public interface AppLogger extends LogWriter {
    void warn(String message);
}
