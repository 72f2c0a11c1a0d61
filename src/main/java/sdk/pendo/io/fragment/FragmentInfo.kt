package sdk.pendo.io.fragment

/**
 * Data class to store fragment information
 */
data class FragmentInfo(
    val fragmentName: String,
    val fragmentLevel: Int,
    val rootViewHashCode: Int
)
