/*
 * Two navigation callbacks, to login and to app update, each taking a source and a message.
 */
package io.valretec.core.data.remote.error;

import navigation.NavigationSource;

public interface ApiErrorNavigator {

    void openLogin(NavigationSource from, String message);

    void openUpdateApp(NavigationSource from, String message);
}
