/*
 * Carries four session fields: a library version, an epoch string, an optional sequence number and
 * an install UUID. a() fills them from a JSONObject and d() passes each one by key to ed.d_2.d.
 * equals and hashCode compare all four fields, and two nulls count as a match.
 */
package app.session.model;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class SessionInfo implements dd.f_2 {
    public String libVer;
    public String epoch;
    public Long seq;
    public UUID installId;

    @Override
    public void a(final JSONObject source) throws JSONException {
        libVer = source.optString("libVer", null);
        epoch = source.optString("epoch", null);

        // seq is set on every call, to null when the key is absent, so a reused instance keeps no
        // earlier number. A value that cannot be read as a long throws JSONException.
        if (source.has("seq")) {
            seq = source.getLong("seq");
        } else {
            seq = null;
        }

        // Unlike seq, installId keeps its earlier value when the key is absent. A malformed UUID
        // string makes UUID.fromString throw IllegalArgumentException.
        if (source.has("installId")) {
            installId = UUID.fromString(source.getString("installId"));
        }
    }

    @Override
    public void d(final JSONStringer stringer) throws JSONException {
        ed.d_2.d(stringer, "libVer", libVer);
        ed.d_2.d(stringer, "epoch", epoch);
        ed.d_2.d(stringer, "seq", seq);
        ed.d_2.d(stringer, "installId", installId);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if ((o == null) || (getClass() != o.getClass())) return false;

        final SessionInfo that = (SessionInfo) o;

        if (libVer != null ? !libVer.equals(that.libVer) : that.libVer != null) return false;
        if (epoch != null ? !epoch.equals(that.epoch) : that.epoch != null) return false;
        if (seq != null ? !seq.equals(that.seq) : that.seq != null) return false;
        return (installId != null ? installId.equals(that.installId) : that.installId == null);

    }

    @Override
    public int hashCode() {
        int result = libVer != null ? libVer.hashCode() : 0;
        result = 31 * result + (epoch != null ? epoch.hashCode() : 0);
        result = 31 * result + (seq != null ? seq.hashCode() : 0);
        result = 31 * result + (installId != null ? installId.hashCode() : 0);
        return result;
    }
}
