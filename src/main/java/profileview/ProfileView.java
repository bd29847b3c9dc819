package profileview;

import view.ScreenView;
import view.ViewContext;

/** The profile screen's view; kind 0 is the profile list, 18 the settings list. */
public final class ProfileView extends ScreenView {
    public final int kind;

    public ProfileView(ViewContext context, int kind) {
        super(context);
        this.kind = kind;
    }
}
