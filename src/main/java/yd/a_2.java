package yd;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.di2.ViewModelFactories;
import app.di2.ViewModelFactories2;
import app.viewmodel2.HiltViewModelFactory;
import dagger.internal.Provider;
import java.util.Set;

// Stands in for Hilt's DefaultViewModelFactories: the default view-model factory of a Hilt
// activity (a) or fragment (b). View models whose class names are in the component's key set are
// built by the view-model component; all others by the given delegate factory.
public final class a_2 {
  private a_2() {
  }

  public static ViewModelProvider.Factory a(ComponentActivity activity,
      ViewModelProvider.Factory delegateFactory) {
    return ((a_3) ((ce.b_2) activity).h()).a().a(delegateFactory);
  }

  public static ViewModelProvider.Factory b(Fragment fragment,
      ViewModelProvider.Factory delegateFactory) {
    return ((b_2) ((ce.b_2) fragment).h()).a().a(delegateFactory);
  }

  // ActivityEntryPoint, installed in the activity component.
  public interface a_3 {
    c_2 a();
  }

  // FragmentEntryPoint, installed in the fragment component.
  public interface b_2 {
    c_2 a();
  }

  // InternalFactoryFactory: the view-model keys and the view-model component builder.
  public static final class c_2 {
    private final Set<String> keySet;
    private final xd.a_2 viewModelComponentBuilder;

    public c_2(Set<String> keySet, xd.a_2 viewModelComponentBuilder) {
      this.keySet = keySet;
      this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    ViewModelProvider.Factory a(ViewModelProvider.Factory delegateFactory) {
      return new d_2(keySet, delegateFactory, viewModelComponentBuilder);
    }
  }

  // HiltViewModelFactory: each view model gets a new view-model component with its own
  // SavedStateHandle.
  private static final class d_2 implements ViewModelProvider.Factory {
    private final Set<String> keySet;
    private final ViewModelProvider.Factory delegateFactory;
    private final xd.a_2 viewModelComponentBuilder;

    d_2(Set<String> keySet, ViewModelProvider.Factory delegateFactory,
        xd.a_2 viewModelComponentBuilder) {
      this.keySet = keySet;
      this.delegateFactory = delegateFactory;
      this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
      if (!keySet.contains(modelClass.getName())) {
        return delegateFactory.create(modelClass, extras);
      }
      ViewModelFactories builder = (ViewModelFactories) viewModelComponentBuilder;
      HiltViewModelFactory.ViewModelMapProvider component = new ViewModelFactories2(
          builder.component, builder.scope, SavedStateHandleSupport.createSavedStateHandle(extras));
      Provider<?> provider = (Provider<?>) component.getViewModelMap().get(modelClass.getName());
      if (provider == null) {
        throw new IllegalStateException("Expected the @HiltViewModel-annotated class '"
            + modelClass.getName() + "' to be available in the multi-binding of "
            + "@HiltViewModelMap but none was found.");
      }
      return (T) provider.get();
    }
  }
}
