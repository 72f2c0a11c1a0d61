package com.google.firebase.messaging;

// Stands in for Firebase Messaging's Store.createTokenKey: the preference key of a stored token.
public final class a_2 {
    private a_2() {
    }

    public static String a(String subtype, String authorizedEntity) {
        return subtype + "|T|" + authorizedEntity + "|*";
    }
}
