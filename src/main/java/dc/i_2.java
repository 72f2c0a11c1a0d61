package dc;

import com.google.gson.Gson;

// Stands in for Gson (com.google.gson.Gson), which is final: b reads JSON into a class, f writes an object as JSON.
public final class i_2 {
    /** The Gson instance doing the work. */
    public final Gson gson = new Gson();

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public String f(Object value) {
        return gson.toJson(value);
    }
}
