/*
 * Response envelope carrying a list of PreviousDocument items plus a totalPage count, readable
 * only through getTotalPage.
 */
package io.valretec.core.data.remote.response;

import io.valretec.core.data.model.document.PreviousDocument;

import java.util.List;

public final class DocumentsResponse2 extends BaseResponse<List<? extends PreviousDocument>> {

    private int totalPage;

    public final int getTotalPage() {
        return this.totalPage;
    }
}
