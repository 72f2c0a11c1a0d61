// Stands in for com.amazonaws.mobile.client.results.Tokens of aws-android-sdk-mobile-client;
// the app reads the access token as the field a and the id token as the field b.
package com.amazonaws.mobile.client.results;

public final class Tokens {
    public final Token a;
    public final Token b;
    public final Token c;

    public Tokens(String accessToken, String idToken, String refreshToken) {
        this.a = new Token(accessToken);
        this.b = new Token(idToken);
        this.c = new Token(refreshToken);
    }
}
