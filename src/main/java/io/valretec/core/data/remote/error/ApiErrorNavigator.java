package io.valretec.core.data.remote.error;

import td.HostProvider;

/**
 * Two exits for API errors: back to login, or to updating the app, each with a message.
 */
public interface ApiErrorNavigator {

    void openLogin(HostProvider from, String message);

    void openUpdateApp(HostProvider from, String message);
}
