package app.renbeza

import app.createdocument.LogoutSuccessConsumer

/**
 * Signs the driver out after an account, token or permission error: the screens' one sign-out
 * (session, stored driver, Room tables, queued uploads), then the search screen stops loading and
 * runs its onComplete (the restart).
 */
internal typealias LoadSuccessConsumer = LogoutSuccessConsumer
