package ce;

import dagger.hilt.internal.GeneratedComponent;

// Stands in for Hilt's GeneratedComponent marker, implemented by every component.
public interface a_2 extends GeneratedComponent {
}
