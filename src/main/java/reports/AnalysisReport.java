package reports;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import sdk.AppContextHolder;

/** A report of the SDK features found in use, saved as JSON under the cache's "instrument" directory. */
public final class AnalysisReport {
    public ReportType type;
    public Long timestamp;
    public JSONArray features;
    public String filename;

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", String.valueOf(type));
        json.put("timestamp", timestamp);
        json.put("feature_names", features);
        return json;
    }

    /** Errors are dropped: a report that cannot be written is lost. */
    public void save() {
        try {
            File dir = new File(AppContextHolder.getApplicationContext().getCacheDir(), "instrument");
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, filename))) {
                out.write(toJson().toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            // nothing to report to
        }
    }
}
