/*
 * BaseResponse wrapping a LoadCanCompleteData payload, also marked Serializable.
 */
package io.valretec.core.data.remote.response;

import java.io.Serializable;

public final class LoadCanCompleteResponse extends BaseResponse<LoadCanCompleteData> implements Serializable {
}
