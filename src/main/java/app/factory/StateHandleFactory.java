/*
 * Exposes one shared INSTANCE whose create returns a fresh StateHandleCreator on every call, so
 * two callers never share one.
 */
package app.factory;

import app.base.AbstractFactory;
import app.core.Creatable;
import app.creators.StateHandleCreator;

public final class StateHandleFactory extends AbstractFactory {
    public static final StateHandleFactory INSTANCE = new StateHandleFactory();

    @Override
    public final Creatable create() {
        return new StateHandleCreator();
    }
}
