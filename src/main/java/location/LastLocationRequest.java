package location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;

/**
 * The fused location client as the stop screen builds it to read the last known location
 * (getLastLocation): the client of b8.h_2, under the name and API constant its callers use.
 */
public class LastLocationRequest extends b8.h_2 {
    /** The fused location API the client is built for. */
    public static final Api<Api.ApiOptions.NoOptions> api = LocationServices.API;

    public LastLocationRequest(Context context, Activity activity, Object api, Object options, Object settings) {
        super(context, activity, api, options, settings);
    }
}
