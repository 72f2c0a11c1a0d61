package edit;

import app.edit.EditViewModel;

/** Creates the edit screen's view model; each get() gives a new one. */
public final class EditViewModelFactory implements gj.a_2<EditViewModel> {

    @Override
    public EditViewModel get() {
        return new EditViewModel();
    }

    public static final class InstanceHolder {
        public static final EditViewModelFactory INSTANCE = new EditViewModelFactory();
    }
}
