package feedback;

import android.widget.TextView;

/** A screen with one text input. */
public class TextScreen {
    public TextView input;
}
