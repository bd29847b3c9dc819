package iconset;

import content.IconProvider;

import icons.ModeRecord;

import java.util.HashMap;
import java.util.Map;

/** The icon set: one record per icon name, made on first use. */
public final class IconsImpl implements IconProvider, app.resources.IconSet {
    private final Map<String, ModeRecord> icons = new HashMap<>();

    public final ModeRecord get(String name) {
        return icons.computeIfAbsent(name, ModeRecord::new);
    }
}
