package zd;

// Stands in for Hilt's ComponentSupplier: a creates the application component.
public interface e_2 {
  Object a();
}
