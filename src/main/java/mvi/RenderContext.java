package mvi;

/** What a renderer is built with. */
public interface RenderContext {
}
