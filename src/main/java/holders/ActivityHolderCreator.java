package holders;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import viewholder.ItemViewHolder;

/** Makes the row holders of an activity's list (kind 11: the scheduled jobs strip). */
public final class ActivityHolderCreator implements Function1<View, RecyclerView.ViewHolder> {
    public final Activity activity;
    public final int kind;

    public ActivityHolderCreator(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder invoke(View itemView) {
        return new ItemViewHolder(itemView);
    }
}
