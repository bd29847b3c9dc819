package ui;

import doccache.DocumentCache;

import docitems.DocumentItem;

import io.reactivex.rxjava3.functions.Action;

/** Background task of a screen; kind 2 puts a document item back into the document cache. */
public final class ActionTask implements Action {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 2) {
            DocumentItem item = (DocumentItem) second;
            ((DocumentCache) first).documents.put(item.info.name, item);
        }
    }
}
