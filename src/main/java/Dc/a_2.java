package Dc;

/** An action with no argument. */
public interface a_2 {
    void run();
}
