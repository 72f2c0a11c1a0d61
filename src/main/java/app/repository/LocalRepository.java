/*
 * Stores the given LoadRepositoryImpl once and exposes it only as a LoadRepository through api.
 */
package app.repository;

import app.data.repository.LoadRepositoryImpl;
import app.domain.repository.LoadRepository;

public final class LocalRepository
{
    public final LoadRepository api;

    public LocalRepository(final LoadRepositoryImpl api)
    {
        this.api = api;
    }
}
