package e6;

import java.util.Date;

// Stands in for the time picker dialog; c_2 is its listener for a chosen time.
public class l_2 {
    public interface c_2 {
        void h(Date date);
    }
}
