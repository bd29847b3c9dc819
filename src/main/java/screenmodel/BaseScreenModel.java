package screenmodel;

import binding.ReceiverHolder;

import fields.FeatureContext;

/** The model of a screen's view: its progress and content controls and the bound view. */
public abstract class BaseScreenModel {
    public final FeatureContext feature;
    public ReceiverHolder progressControl;
    public ReceiverHolder contentControl;
    public Object view;

    public BaseScreenModel(FeatureContext feature) {
        this.feature = feature;
    }

    /** Binds view; null unbinds. */
    public void bindView(Object view) {
        this.view = view;
    }
}
