package io.valretec.testapp.ui.main.stop

/**
 * The stop screen was opened without a stop id, so there is nothing to load.
 */
class NoIdException : IllegalArgumentException("No stop id was given")
