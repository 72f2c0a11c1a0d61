// Stands in for com.amazonaws.mobile.client.results.Token of aws-android-sdk-mobile-client;
// the app reads the token string as the field a.
package com.amazonaws.mobile.client.results;

public final class Token {
    public final String a;

    public Token(String tokenString) {
        this.a = tokenString;
    }
}
