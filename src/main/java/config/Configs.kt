/*
 * Holds a status string together with a maximum speed value.
 */
package config

data class Configs(
    val status: String, val maxSpeed: Double
)
