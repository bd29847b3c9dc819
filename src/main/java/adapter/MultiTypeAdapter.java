package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Rows of several types: an item's view type is the index of the first row type (a Class) it is an
 * instance of, and the creator makes the holder for that row type.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object[] types;
    public final Function2<ViewGroup, Object, ? extends RecyclerView.ViewHolder> holderCreator;
    public List<?> items = Collections.emptyList();

    public MultiTypeAdapter(Object[] types, Function2<ViewGroup, Object, ? extends RecyclerView.ViewHolder> holderCreator) {
        this.types = types;
        this.holderCreator = holderCreator;
    }

    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < types.length; i++) {
            if (types[i] instanceof Class && ((Class<?>) types[i]).isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No row type for " + item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holderCreator.invoke(parent, types[viewType]);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SingleTypeAdapter.Bindable) {
            ((SingleTypeAdapter.Bindable) holder).bind(items.get(position));
        }
    }
}
