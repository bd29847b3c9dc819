package divider;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A vertical list divider; null keeps the theme's divider drawable. */
public class ListDivider extends DividerItemDecoration {
    public ListDivider(Context context, Drawable drawable) {
        super(context, VERTICAL);
        if (drawable != null) {
            setDrawable(drawable);
        }
    }
}
