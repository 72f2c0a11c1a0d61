package app.di2;

/**
 * Implements only HiltViewModelFactory.ViewModelMapProvider and ce.a_2 and declares no members.
 */
public abstract class ActivityRetainedComponentBase implements
        app.viewmodel2.HiltViewModelFactory.ViewModelMapProvider,
        ce.a_2 {
}
