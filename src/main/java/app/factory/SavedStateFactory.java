/*
 * Exposes one shared INSTANCE whose create returns a new SavedStateCreator on every call, never a
 * cached one.
 */
package app.factory;

import app.base.AbstractFactory;
import app.core.Creatable;
import app.creators.SavedStateCreator;

public final class SavedStateFactory extends AbstractFactory {
    public static final SavedStateFactory INSTANCE = new SavedStateFactory();

    @Override
    public final Creatable create() {
        return new SavedStateCreator();
    }
}
