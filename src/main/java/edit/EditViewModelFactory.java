package edit;

import app.edit.EditViewModel;
import dagger.internal.Provider;

/** Creates the edit screen's view model; each get() gives a new one. */
public final class EditViewModelFactory implements Provider<EditViewModel> {

    @Override
    public EditViewModel get() {
        return new EditViewModel();
    }

    public static final class InstanceHolder {
        public static final EditViewModelFactory INSTANCE = new EditViewModelFactory();
    }
}
