package d3;

// Stands in for AndroidX core's Consumer (androidx.core.util.Consumer).
public interface a_2<T> extends androidx.core.util.Consumer<T> {
}
