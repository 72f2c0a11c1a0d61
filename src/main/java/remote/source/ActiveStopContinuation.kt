/*
 * Returns the service's active stop data, converting any i_2 failure with toAppException and
 * rethrowing it.
 */
package remote.source

import errors.toAppException
import vk.i_2

suspend fun StopRemoteDataSource.getActiveStop() = try {
    valreTecService.getActiveStop().data
} catch (e: i_2) {
    throw e.toAppException()
}
