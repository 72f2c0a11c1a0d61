/*
 * Four constants, PENDING through INDEPENDENT, each carrying a one-character code from "0" to "3"
 * returned by getType; getEntries hands back an object built once from values().
 */
package io.valretec.core.data.model;

import g8.a_2;

public enum DriverType {

    PENDING("0"),
    ACTIVE("1"),
    INACTIVE("2"),
    INDEPENDENT("3");   // tài xế độc lập

    private final String type;
    private static final oj.a_2 $ENTRIES = a_2.l(values());

    public final String getType() {
        return this.type;
    }

    public static oj.a_2<DriverType> getEntries() {
        return $ENTRIES;
    }

    private DriverType(String type) {
        this.type = type;
    }


}
