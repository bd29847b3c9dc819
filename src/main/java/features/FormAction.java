package features;

/** The actions of one feature screen; no constant is named in the code yet. */
public enum FormAction {
}
