/*
 * Keeps a LoadRepositoryImpl in a final api field typed as the LoadRepository interface.
 */
package app.repository;

import app.data.repository.LoadRepositoryImpl;
import app.domain.repository.LoadRepository;

public final class RemoteRepository
{
    public final LoadRepository api;

    public RemoteRepository(final LoadRepositoryImpl api)
    {
        this.api = api;
    }
}
