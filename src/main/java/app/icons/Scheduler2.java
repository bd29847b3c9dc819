package app.icons;

/** Icons of a screen, looked up by name such as "ARROW_LEFT". */
public interface Scheduler2 {
    Object resolve(String name);
}
