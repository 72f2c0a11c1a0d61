// Stands in for sdk.pendo.io.Pendo of the Pendo Android SDK (not served): the public entry point.
// Sessions and events are kept in memory by PendoInternal; nothing is sent anywhere.
package sdk.pendo.io;

public final class Pendo {
    private Pendo() {
    }

    /** Ends the current session: its id and its recorded events are dropped. */
    public static void endSession() {
        PendoInternal.getInstance().endSession();
    }
}
