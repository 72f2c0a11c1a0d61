package i7;

// Stands in for a Play services internal callback interface whose name was lost; its one method
// receives an f7.h_2.
public interface n_2 {
    void a(f7.h_2 h);
}
