package widgets;

/** A map view that shows a label. */
public interface LabelWidget extends Widget {
}
