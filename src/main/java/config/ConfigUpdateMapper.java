package config;

import api.payment.Location;

import app.settings.SettingsPresenter;
import app.settings.SettingsState;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import location.stream.WarmUpLocationBuffer;

/**
 * kind 17: when the clock of a WarmUpLocationBuffer becomes ready, the buffer takes the clock's
 * offset and forwards the locations it held back; a clock that is no longer ready holds them again.
 * kind 21: a change of the settings demo toggle is mirrored on the demo label.
 */
public final class ConfigUpdateMapper implements Consumer {
    public final Object owner;
    public final int kind;

    public ConfigUpdateMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 21) {
            SettingsState state = (SettingsState) ((SettingsPresenter) owner).state;
            state.demoLabel.checked.update((Boolean) value);
            return;
        }
        WarmUpLocationBuffer buffer = (WarmUpLocationBuffer) owner;
        if (!(Boolean) value) {
            buffer.warmedUp = false;
            return;
        }
        buffer.timeOffset = buffer.locationStream.toLocalTime(0L);
        buffer.warmedUp = true;
        ArrayList held = new ArrayList(buffer.warmUpBuffer);
        buffer.warmUpBuffer.clear();
        for (Object location : held) {
            buffer.onLocation((Location) location);
        }
    }
}
