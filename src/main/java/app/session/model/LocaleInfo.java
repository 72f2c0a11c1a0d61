/*
 * Holds a local id and a locale string. a() reads them from a JSONObject, d() passes each one with
 * its key to ed.d_2.d, and equals and hashCode compare both fields by value, so two instances
 * whose fields are both null are equal and hash to 0.
 */
package app.session.model;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class LocaleInfo implements dd.f_2 {
    public String localId;
    public String locale;

    @Override
    public void a(final JSONObject source) {
        // A missing key leaves the field null rather than an empty string.
        localId = source.optString("localId", null);
        locale = source.optString("locale", null);
    }

    @Override
    public void d(final JSONStringer stringer) throws JSONException {
        ed.d_2.d(stringer, "localId", localId);
        ed.d_2.d(stringer, "locale", locale);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if ((o == null) || (getClass() != o.getClass())) return false;

        final LocaleInfo that = (LocaleInfo) o;

        if (localId != null ? !localId.equals(that.localId) : that.localId != null) return false;
        return (locale != null ? locale.equals(that.locale) : that.locale == null);

    }

    @Override
    public int hashCode() {
        int result = localId != null ? localId.hashCode() : 0;
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        return result;
    }
}
