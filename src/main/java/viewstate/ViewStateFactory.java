package viewstate;

import mvi.Command;
import mvi.UiContext;
import mvi.UiState;

import java.util.ArrayList;
import java.util.List;

/** The view state of a top-up screen (kind 7 the amount screen); keeps the commands it is given. */
public final class ViewStateFactory implements UiState {
    public final UiContext context;
    public final int kind;
    public final List<Command> commands = new ArrayList<>();

    public ViewStateFactory(UiContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void render(Command command) {
        commands.add(command);
    }
}
