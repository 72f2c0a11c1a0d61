package o6;

/** Stands in for datatransport's LogEventDropped; a_2 is its Reason. */
public final class c_2 {
    public enum a_2 {
        MAX_RETRIES_REACHED
    }
}
