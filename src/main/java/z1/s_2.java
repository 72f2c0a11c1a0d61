package z1;

// Stands in for a library callback interface of the class androidx.activity.c0_2 implements; a
// receives the f7.h_2 callback.
public interface s_2 {
  void a(f7.h_2 h);
}
