/*
 * Holds one chat message's values, set once in the constructor; the parts list and attributes map
 * are stored as given, not copied, so whoever else holds them can still change them.
 */
package chatmodel;

import java.util.List;
import java.util.Map;

/** A chat message as the chat screen shows it. */
public final class ChatMessageModel {
    public final String id;
    public final String text;
    public final List parts;
    public final Map attributes;
    public final Object meta;

    public ChatMessageModel(String id, String text, List parts, Map attributes, Object meta) {
        this.id = id;
        this.text = text;
        this.parts = parts;
        this.attributes = attributes;
        this.meta = meta;
    }
}
