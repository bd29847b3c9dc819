/*
 * RecyclerView adapter that inflates one layout for every row and wraps each view with
 * holderCreator. On bind, it hands the row's item to holders that implement Bindable.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Rows of one layout; holders that implement Bindable get their item on bind. */
public class SingleTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int layoutRes;
    public final Function1<View, ? extends RecyclerView.ViewHolder> holderCreator;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setItems is called.
     */
    public List<?> items = Collections.emptyList();

    public SingleTypeAdapter(int layoutRes, Function1<View, ? extends RecyclerView.ViewHolder> holderCreator) {
        this.layoutRes = layoutRes;
        this.holderCreator = holderCreator;
    }

    public void setItems(List<?> items) {
        this.items = items;
        // No diff is computed, so every visible row is rebound after each replacement.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching to RecyclerView; the parent only
        // supplies layout params for inflation.
        return holderCreator.invoke(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that don't implement Bindable receive nothing on bind.
        if (holder instanceof Bindable) {
            ((Bindable) holder).bind(items.get(position));
        }
    }

    public interface Bindable {
        void bind(Object item);
    }
}
