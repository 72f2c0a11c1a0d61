package client

import com.google.android.gms.common.api.Api

/**
 * The options a Play services client is built with, under the names the stop screen uses.
 */
class ClientApi {
    object Options {
        /** The API takes no options (Api.ApiOptions.NO_OPTIONS). */
        @JvmField
        val NONE: Api.ApiOptions.NoOptions = Api.ApiOptions.NO_OPTIONS
    }
}
