/*
 * Exposes one shared INSTANCE whose create builds a new ViewModelFactoryCreator on each call; the
 * class holds no other state.
 */
package app.factory;

import app.base.AbstractFactory;
import app.core.Creatable;
import app.creators.ViewModelFactoryCreator;

public final class ViewModelProviderFactory extends AbstractFactory {
    public static final ViewModelProviderFactory INSTANCE = new ViewModelProviderFactory();

    @Override
    public final Creatable create() {
        return new ViewModelFactoryCreator();
    }
}
