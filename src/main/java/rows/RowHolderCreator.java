package rows;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.SingleTypeAdapter;

import kotlin.jvm.functions.Function2;

/**
 * Makes the row holders of a MultiTypeAdapter (kind 6: the scheduled jobs list). The row layouts
 * are not known, so every row type gets a text row that shows its item.
 */
public final class RowHolderCreator implements Function2<ViewGroup, Object, RecyclerView.ViewHolder> {
    public final Activity activity;
    public final int kind;

    public RowHolderCreator(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder invoke(ViewGroup parent, Object rowType) {
        return new TextRow(new TextView(activity));
    }

    static final class TextRow extends RecyclerView.ViewHolder implements SingleTypeAdapter.Bindable {
        TextRow(TextView view) {
            super(view);
        }

        @Override
        public void bind(Object item) {
            ((TextView) itemView).setText(String.valueOf(item));
        }
    }
}
