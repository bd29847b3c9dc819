/*
 * Posts a JSON body to a URL and turns the response into a value. post returns a lazy Single: when
 * it is subscribed, the callable opens a connection, writes the body, checks the status and reads
 * the reply as text. map then hands that text to the parser. Each subscription sends a new
 * request.
 */
package http;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Sends JSON requests; the parser reads the response body. */
public class HttpClient {

    /** Posts body to url when subscribed; a status of 400 or more fails the Single. */
    public Single post(String url, String body, Function parser) {
        // fromCallable defers the work until subscription, and any exception thrown inside becomes
        // the Single's error.
        return Single.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                // A status such as 404 or 500 throws below, so the parser only sees bodies sent
                // with a status under 400.
                int status = connection.getResponseCode();
                if (status >= 400) {
                    throw new IOException("HTTP " + status + " from " + url);
                }
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(response);
                }
                // The reply is always decoded as UTF-8, whatever charset the server declares.
                return response.toString(StandardCharsets.UTF_8.name());
            } finally {
                // This runs on success and on failure alike, so the connection is released even
                // when the status check throws.
                connection.disconnect();
            }
        }).map(parser);
    }
}
