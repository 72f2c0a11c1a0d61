package p8;

import com.google.android.gms.tasks.OnSuccessListener;

/** Stands in for com.google.android.gms.tasks.OnSuccessListener. */
public interface f_2<T> extends OnSuccessListener<T> {
}
