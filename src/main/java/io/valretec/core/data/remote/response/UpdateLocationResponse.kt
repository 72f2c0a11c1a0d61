package io.valretec.core.data.remote.response

import ec.b_2
import app.remote.model.StateRemoteModel

/**
 * Response wrapper holding one StateRemoteModel as data.
 */
data class UpdateLocationResponse(@b_2("data") val data: StateRemoteModel)
