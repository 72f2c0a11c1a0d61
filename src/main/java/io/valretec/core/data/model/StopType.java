/*
 * Two constants that Gson writes and reads as "0" and "1" through @SerializedName, while getValue
 * returns separate text, "Pickup" or "Delivery", which Gson does not use.
 */
package io.valretec.core.data.model;

import com.google.gson.annotations.SerializedName;

import g8.a_2;

public enum StopType {

    @SerializedName("0")
    PICKUP("Pickup"),

    @SerializedName("1")
    DELIVERY("Delivery");

    private final String value;
    private static final oj.a_2 $ENTRIES = a_2.l(values());

    public final String getValue() {
        return this.value;
    }

    public static oj.a_2<StopType> getEntries() {
        return $ENTRIES;
    }

    private StopType(String value) {
        this.value = value;
    }


}
