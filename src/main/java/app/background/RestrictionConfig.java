package app.background;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One background restriction: its preference key, its description (from a Context) and the intent
 * that resolves it (from a Context and an ActivityLauncher).
 */
public final class RestrictionConfig {
    public final String key;
    public final Function1 descriptionProvider;
    public final Function2 intentFactory;

    public RestrictionConfig(String key, Function1 descriptionProvider, Function2 intentFactory) {
        this.key = key;
        this.descriptionProvider = descriptionProvider;
        this.intentFactory = intentFactory;
    }
}
