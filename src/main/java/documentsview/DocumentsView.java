package documentsview;

import view.ScreenView;
import view.ViewContext;

/** The documents list; kind 0 is the editable screen, 1 the approval screen. */
public final class DocumentsView extends ScreenView {
    public final int kind;

    public DocumentsView(ViewContext context, int kind) {
        super(context);
        this.kind = kind;
    }
}
