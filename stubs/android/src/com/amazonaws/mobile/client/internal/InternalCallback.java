// Stands in for com.amazonaws.mobile.client.internal.InternalCallback of
// aws-android-sdk-mobile-client: hands a result or an error on to the caller's callback.
package com.amazonaws.mobile.client.internal;

import com.amazonaws.mobile.client.Callback;

public class InternalCallback<R> implements Callback<R> {
    private final Callback<R> callback;

    public InternalCallback(Callback<R> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(R result) {
        callback.onResult(result);
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }
}
