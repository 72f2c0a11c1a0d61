package app.session.model;

// Stands in for App Center's CommonSchemaLog: a log carrying Common Schema extensions.
public class c_2 extends dd.a_2 {
    /** The log's extensions (App Center's Extensions). */
    public Extensions o;

    /** Stands in for App Center's Extensions; f is the app extension. */
    public static class Extensions {
        public a_2 f;
    }
}
