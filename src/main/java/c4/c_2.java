package c4;

import androidx.lifecycle.viewmodel.CreationExtras;

// Stands in for AndroidX lifecycle's CreationExtras, the extras handed to a view-model factory.
public abstract class c_2 extends CreationExtras {
}
