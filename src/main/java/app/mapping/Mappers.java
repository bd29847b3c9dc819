package app.mapping;

import app.inject.ConstantProvider;
import app.inject.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/** The constant mappers that the orders component pairs with its bus holders. */
public final class Mappers {
    /** A value as a one-item list; null as an empty list. */
    public static final ConstantProvider listMapper = new ConstantProvider(
            (Function<Object, List<Object>>) value -> value == null ? Collections.emptyList() : Collections.singletonList(value));
    /** Hands the value on as it is. */
    public static final ConstantProvider defaultMapper = Converters.identity;
    /** Two lists as one, the first one's items first. */
    public static final ConstantProvider combinedMapper = new ConstantProvider(
            (BiFunction<List<Object>, List<Object>, List<Object>>) (first, second) -> {
                List<Object> all = new ArrayList<>(first);
                all.addAll(second);
                return all;
            });
}
