// Stands in for com.amazonaws.mobile.client.results.SignInState of aws-android-sdk-mobile-client.
package com.amazonaws.mobile.client.results;

public enum SignInState {
    /** The SMS code was sent; the sign-in waits for it. */
    CUSTOM_CHALLENGE,
    DONE
}
