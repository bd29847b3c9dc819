package app.chat;

/**
 * The chat screen as the session sees it: it shows state text sent by the server.
 */
public interface ChatView {
    void showText(String text);
}
