package dd;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

// Stands in for App Center's Model interface: a reads the fields from JSON, d writes them.
public interface f_2 {
    void a(JSONObject source) throws JSONException;

    void d(JSONStringer writer) throws JSONException;
}
