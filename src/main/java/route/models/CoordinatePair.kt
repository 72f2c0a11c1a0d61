package route.models

/**
 * Latitude first, longitude second.
 */
typealias CoordinatePair = Pair<Double, Double>
