package core;

import api.ProfileUpdateStatus;
import api.UpdateResult;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Maps a successful save reply: kind 0 (profile) to an optional UPDATED status, kind 1
 * (contacts) to UPDATED. Failures arrive as errors and never reach it.
 */
public final class UpdateResultMapper implements Function {
    public final int kind;

    public UpdateResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object reply) {
        return kind == 0 ? Optional.of(ProfileUpdateStatus.UPDATED) : UpdateResult.UPDATED;
    }
}
