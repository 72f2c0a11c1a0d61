package xd;

// Stands in for Hilt's ViewModelComponentBuilder, the builder of the view-model component.
public interface a_2 {
}
