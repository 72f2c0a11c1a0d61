/*
 * BaseResponse whose payload type is LoadDetail, adding nothing else.
 */
package io.valretec.core.data.remote.response;

import io.valretec.core.data.model.LoadDetail;

public final class LoadDetailsResponse2 extends BaseResponse<LoadDetail> {
}
