package ui.frame

import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * A main dispatcher that runs its blocks on a looper's handler.
 */
abstract class LooperDispatcher : MainCoroutineDispatcher()
