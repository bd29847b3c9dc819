package app.ui;

/** An activity that can show a banner with a title, a text and two actions. */
public interface BannerActivity {
    void showBanner(String title, String text, Runnable primaryAction, Runnable secondaryAction);

    void hideBanner();
}
