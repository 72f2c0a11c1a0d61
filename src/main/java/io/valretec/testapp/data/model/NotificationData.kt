/*
 * Carries the same push keys as Message plus trip and load numbers, all as strings that default to
 * empty; being Serializable lets it travel in a Bundle.
 */
package io.valretec.testapp.data.model

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

data class NotificationData(
 @b_2("data")
 var data: String? = "",
 @b_2("id_load")
 var idLoad: String? = "",
 @b_2("id_trip")
 var idTrip: String? = "",
 @b_2("tripNumber")
 var tripNumber: String? = "",
 @b_2("loadNumber")
 var loadNumber: String? = "",
): Serializable
