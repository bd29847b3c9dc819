package mvi;

/** Shows the commands a presenter sends on its view. */
public interface Renderer {
    void render(Command command);
}
