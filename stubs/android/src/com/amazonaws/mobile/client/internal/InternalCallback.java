// Stands in for com.amazonaws.mobile.client.internal.InternalCallback of
// aws-android-sdk-mobile-client: hands the user state, or an error, on to the caller's callback.
package com.amazonaws.mobile.client.internal;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;

public class InternalCallback implements Callback<UserStateDetails> {
    private final Callback<UserStateDetails> callback;

    public InternalCallback(Callback<UserStateDetails> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(UserStateDetails result) {
        callback.onResult(result);
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }
}
