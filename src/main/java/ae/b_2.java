/*
 * Returns the Application behind the context held in the given a_2, through Hilt's
 * Contexts.getApplication.
 */
package ae;

import android.app.Application;
import dagger.hilt.android.internal.Contexts;

// Stands in for Hilt's ApplicationContextModule_ProvideApplicationFactory.provideApplication.
public final class b_2 {
    private b_2() {
    }

    public static Application a(a_2 module) {
        return Contexts.getApplication(module.a);
    }
}
