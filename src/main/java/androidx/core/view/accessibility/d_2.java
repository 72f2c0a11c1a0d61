package androidx.core.view.accessibility;

// Stands in for an AndroidX accessibility callback interface; the one implementer declares no
// member of it that the code calls.
public interface d_2 {
}
