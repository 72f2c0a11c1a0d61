/*
 * Seven states with no data of their own, plus an entries object built once from values().
 */
package io.valretec.core.data.model.document;

import g8.a_2;

public enum DocumentState {
    WAITING, IDE, UPLOADING, BLOCK, ERROR, COMPLETE, REQUEST;

    private static final oj.a_2 $ENTRIES = a_2.l(values());

    public static oj.a_2<DocumentState> getEntries() {
        return $ENTRIES;
    }


}
