package app.documents.ui

import app.createdocument.LogoutSuccessConsumer

/**
 * Signs the driver out after an account, token or permission error: the screens' one sign-out
 * (session, stored driver, Room tables), then the documents screen leaves offline mode and runs
 * its onComplete (the restart).
 */
internal typealias LoadSuccessHandler = LogoutSuccessConsumer
