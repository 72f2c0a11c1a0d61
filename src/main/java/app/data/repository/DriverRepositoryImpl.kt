/*
 * Runs each driver call on the remote source's own dispatcher through withContext, then turns the
 * wire result into a domain value with toDriverProfile, toStop or a direct Scorecard build. Only
 * PagingException is converted, in the methods that catch it. isEnabled and clearSession catch
 * nothing, so their failures reach the caller unchanged.
 */
package app.data.repository

import app.callbacks.ThrowableUtils
import app.domain.DriverRepository
import app.error.DataException
import app.mapping.toDriverProfile
import app.mapping.toStop
import app.model.State as LocationState
import app.model.Phone
import app.model.Profile
import app.model.Scorecard
import app.paging.PagingException
import kotlinx.coroutines.withContext
import remote.source.DriverRemoteDataSource

/**
 * Default [DriverRepository] backed by the driver remote data source.
 *
 * Remote failures are rethrown as domain exceptions.
 */
class DriverRepositoryImpl(
    private val remoteSource: DriverRemoteDataSource
) : DriverRepository {

    /**
     * Failures surface as DataException carrying the remote message, unlike the getters below,
     * which go through ThrowableUtils.toThrowable.
     */
    override suspend fun createCredential(countryCode: String, phoneNumber: String) {
        try {
            // The switch to the source's dispatcher happens here, so callers may invoke this from
            // any coroutine context.
            withContext(remoteSource.dispatcher) {
                remoteSource.sendCredential(countryCode, phoneNumber)
            }
        } catch (e: PagingException) {
            throw DataException(e.message, e)
        }
    }

    /**
     * Returns whatever Boolean fetchSession yields, and wraps failures in DataException the same
     * way createCredential does.
     */
    override suspend fun createSession(token: String): Boolean = try {
        withContext(remoteSource.dispatcher) {
            remoteSource.fetchSession(token)
        }
    } catch (e: PagingException) {
        throw DataException(e.message, e)
    }

    /**
     * toDriverProfile runs after withContext returns, so mapping happens on the caller's
     * dispatcher and not the remote one.
     */
    override suspend fun getProfile(): Profile = try {
        withContext(remoteSource.dispatcher) {
            remoteSource.fetchProfile()
        }.toDriverProfile()
    } catch (e: PagingException) {
        // The throwable built from e is thrown in its place; exceptions other than PagingException
        // are not caught and propagate as they are.
        throw ThrowableUtils.toThrowable(e)
    }

    override suspend fun getScorecard(): Scorecard = try {
        withContext(remoteSource.dispatcher) {
            remoteSource.fetchScorecard()
        }.let {
            // Fields are copied across under new names without scaling, for example totalTrips of
            // 42 becomes numberOfStops of 42.
            Scorecard(
                numberOfStops = it.totalTrips,
                onTimePerformance = it.onTime,
                documentAcceptance = it.documentsPercent
            )
        }
    } catch (e: PagingException) {
        throw ThrowableUtils.toThrowable(e)
    }

    /**
     * With no try block, any exception from isSignedIn, including PagingException, goes to the
     * caller unconverted.
     */
    override suspend fun isEnabled(): Boolean = withContext(remoteSource.dispatcher) {
        remoteSource.isSignedIn()
    }

    override suspend fun clearSession() {
        withContext(remoteSource.dispatcher) {
            remoteSource.clearRemoteSession()
        }
    }

    /**
     * The remote reply is mapped with toStop, and the result is returned as the imported State
     * type.
     */
    override suspend fun updateLocation(latitude: Double, longitude: Double, accuracy: Float): LocationState = try {
        withContext(remoteSource.dispatcher) {
            remoteSource.sendLocation(latitude, longitude, accuracy)
        }.toStop()
    } catch (e: PagingException) {
        throw ThrowableUtils.toThrowable(e)
    }

    /**
     * The return type is inferred from sendProfile, so whatever it returns is passed through
     * without conversion.
     */
    override suspend fun updateProfile(source: String, firstName: String, phone: Phone, lastName: String) =
        try {
            withContext(remoteSource.dispatcher) {
                remoteSource.sendProfile(source, firstName, phone, lastName)
            }
        } catch (e: PagingException) {
            throw ThrowableUtils.toThrowable(e)
        }
}
