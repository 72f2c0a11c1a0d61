package errors

import app.callbacks.ThrowableUtils
import app.paging.PagingException
import network.ServiceException

/**
 * A failed call as a PagingException carrying the server's error code and message.
 */
fun ServiceException.toAppException(): PagingException = ThrowableUtils.wrap(this)
