package app.functions;

import app.format.CoreLocale;
import app.format.LocaleFormatter;

import java.util.function.Function;

/** Makes the number formatter of a locale for LocaleFormatter.CACHE. */
public final class CacheFactory implements Function {
    public final int kind;

    public CacheFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object locale) {
        return new LocaleFormatter((CoreLocale) locale);
    }
}
