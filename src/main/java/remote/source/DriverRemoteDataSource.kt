package remote.source

import com.amazonaws.mobile.client.AWSMobileClient
import api.DriverDocService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * mobileClient supplies the token that updateProfile sends as googleCloudMessagingId.
 */
class DriverRemoteDataSource(val mobileClient: AWSMobileClient,
                             val valreTecService: DriverDocService,
                             val dispatcher: CoroutineDispatcher)
