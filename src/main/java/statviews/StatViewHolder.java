package statviews;

import binder.TextViewBinder;
import binding.ItemView;

/** A statistics row: a title and a value. */
public final class StatViewHolder implements ItemView {
    public final TextViewBinder title;
    public final TextViewBinder value;

    public StatViewHolder(TextViewBinder title, TextViewBinder value) {
        this.title = title;
        this.value = value;
    }
}
