/*
 * BaseResponse carrying a RequestedDocument payload, marked Serializable, with no members of its
 * own.
 */
package io.valretec.core.data.remote.response;

import io.valretec.core.data.model.document.RequestedDocument;

import java.io.Serializable;

public final class RequestedDocumentResponse extends BaseResponse<RequestedDocument> implements Serializable {
}
