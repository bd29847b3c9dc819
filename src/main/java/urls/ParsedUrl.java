package urls;

import java.net.URI;

public final class ParsedUrl {
    public final URI uri;

    public ParsedUrl(String url) {
        this.uri = URI.create(url);
    }

    public String path() {
        return uri.getRawPath();
    }

    /** Null when the URL has no query. */
    public String query() {
        return uri.getRawQuery();
    }
}
