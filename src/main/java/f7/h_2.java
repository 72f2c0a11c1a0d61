package f7;

// Stands in for a com.google.android.gms.common.api type whose name was lost; callers only pass
// it to i7.n_2.a and use none of its members.
public class h_2 {
}
