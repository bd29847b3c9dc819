package icons;

import drawable.Icon;

import graphics.IconLoader;

/** Looks up an icon by its name, e.g. "CROSS" or "ARROW_LEFT". */
public interface IconProvider extends IconLoader {
    Icon icon(String name);

    default Icon get(String name) {
        return icon(name);
    }
}
