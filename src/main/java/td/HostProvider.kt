package td

/** The error parser's name for the screen an API error navigates from. */
typealias HostProvider = navigation.NavigationSource
