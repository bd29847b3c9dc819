package overlay;

import android.app.Activity;

/** An activity that hosts overlays above its content. */
public class HostActivity extends Activity {
}
