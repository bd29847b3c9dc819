package app.pipeline;

/** A page that a page view opens. */
public final class PageInfo {
    public final String title;

    public final String url;

    public PageInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
