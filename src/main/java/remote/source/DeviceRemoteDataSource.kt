package remote.source

import kotlinx.coroutines.CoroutineDispatcher
import api.DriverDocService as DriverDocService2

/**
 * NotificationChannelCreator calls valreTecService through this property directly.
 */
internal class DeviceRemoteDataSource(val valreTecService: DriverDocService2,
                                      val dispatcher: CoroutineDispatcher)
