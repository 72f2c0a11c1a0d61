package ed;

import com.microsoft.appcenter.ingestion.models.json.JSONUtils;

import org.json.JSONException;
import org.json.JSONStringer;

// Stands in for App Center's JSONUtils; d writes one key and value (JSONUtils.write).
public final class d_2 {
    private d_2() {
    }

    public static void d(JSONStringer writer, String key, Object value) throws JSONException {
        JSONUtils.write(writer, key, value);
    }
}
