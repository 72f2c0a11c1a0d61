/*
 * Supplies a shared singleton that returns a new ProviderFactoryCreator on each call and builds
 * raw, untyped ArrayLists presized to the requested capacity.
 */
package app.factory;

import app.base.CollectionFactory;
import app.core.JsonConvertible;
import app.creators.ProviderFactoryCreator;

import java.util.ArrayList;

public final class ListFactory implements CollectionFactory {
    public static final ListFactory INSTANCE = new ListFactory();

    @Override
    public final JsonConvertible createProviderFactory() {
        return new ProviderFactoryCreator();
    }

    @Override
    public final ArrayList createList(int initialCapacity) {
        return new ArrayList(initialCapacity);
    }
}
