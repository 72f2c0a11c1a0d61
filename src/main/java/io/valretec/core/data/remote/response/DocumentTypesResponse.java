/*
 * Response envelope whose BaseResponse payload is a list of DocumentType items.
 */
package io.valretec.core.data.remote.response;

import io.valretec.core.data.model.document.DocumentType;

import java.util.List;

public final class DocumentTypesResponse extends BaseResponse<List<? extends DocumentType>> {
}
