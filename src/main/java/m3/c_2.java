package m3;

import androidx.databinding.DataBinderMapperImpl;

/** Stands in for androidx.databinding.DataBindingUtil's mapper (a): the app's merged DataBinderMapperImpl. */
public final class c_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();
}
