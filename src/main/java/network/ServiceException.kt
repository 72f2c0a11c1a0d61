package network

/**
 * The failure Retrofit throws for an answer that is not 2xx: the data sources catch it under this
 * name.
 */
typealias ServiceException = retrofit2.HttpException
