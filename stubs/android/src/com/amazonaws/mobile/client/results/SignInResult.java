// Stands in for com.amazonaws.mobile.client.results.SignInResult of aws-android-sdk-mobile-client.
package com.amazonaws.mobile.client.results;

public final class SignInResult {
    private final SignInState signInState;

    /**
     * Only the state is kept, unlike the SDK's result, which also carries code delivery details
     * and parameters.
     */
    public SignInResult(SignInState signInState) {
        this.signInState = signInState;
    }

    public SignInState getSignInState() {
        return signInState;
    }
}
