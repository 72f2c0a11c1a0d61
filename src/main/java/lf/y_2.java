package lf;

/** A holder whose b yields (through a()) the value a single emits; callers read nothing else. */
public final class y_2 {
    public final Source b;

    public y_2(Source source) {
        this.b = source;
    }

    public interface Source {
        Object a();
    }
}
