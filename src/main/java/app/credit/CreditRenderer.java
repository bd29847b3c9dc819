package app.credit;

import java.util.HashMap;
import java.util.Map;

import mvi.Command;
import mvi.RenderContext;
import mvi.Renderer;

/** Renders the credit screen's commands: the last payload of each command type is what it shows. */
public final class CreditRenderer implements Renderer {
    public final RenderContext context;
    public final int kind;
    public final Map<Object, Object> shown = new HashMap<>();

    public CreditRenderer(RenderContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void render(Command command) {
        shown.put(command.type, command.payload);
    }
}
