package Q;

import android.view.View;

public final class N_2 {
    public static void s(View view, float elevation) {
        view.setElevation(elevation);
    }
}
