package x;

// Stands in for a small library holder object: s is the object it was created with (the int
// tells the library which use it serves).
public final class f_2 {
  public final Object s;

  public f_2(Object s, int kind) {
    this.s = s;
  }
}
