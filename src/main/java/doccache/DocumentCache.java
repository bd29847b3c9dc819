package doccache;

import docitems.DocumentItem;

import java.util.HashMap;
import java.util.Map;

/** The driver's documents by name. */
public final class DocumentCache {
    public final Map<String, DocumentItem> documents = new HashMap<>();
}
