// Stands in for com.amazonaws.mobile.client.UserStateDetails of aws-android-sdk-mobile-client.
package com.amazonaws.mobile.client;

public final class UserStateDetails {
    private final UserState userState;

    /**
     * Only the state is kept, unlike the SDK's class, which also carries a details map.
     */
    public UserStateDetails(UserState userState) {
        this.userState = userState;
    }

    public UserState getUserState() {
        return userState;
    }
}
