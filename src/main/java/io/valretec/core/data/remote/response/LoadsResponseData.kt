/*
 * Pairs the "loads" list with the server's "countIncompleteLoads" number, which this class does
 * not compute from the list.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName
import data.load.LoadRemoteModel

data class LoadsResponseData(
    @SerializedName("loads")
    val loads: List<LoadRemoteModel>,
    @SerializedName("countIncompleteLoads")
    val numberOfIncompleteLoad: Int
)
