package combiners;

import bundles.StoreBundle;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.Optional;

import util.pair.Pair2;

/** Selects a status field (kind 1: first, 0: second) with the details; empty without the field. */
public final class StoreCombiner implements BiFunction<Object, Object, Object> {
    public final StoreBundle stores;
    public final int kind;

    public StoreCombiner(StoreBundle stores, int kind) {
        this.stores = stores;
        this.kind = kind;
    }

    @Override
    public Object apply(Object field, Object details) {
        return ((Optional<?>) field).map(value -> new Pair2<>(value, details));
    }
}
