package vk

// Stands in for Retrofit's HttpException: the name is Retrofit's own class, so the exception that
// Retrofit throws for a non-2xx response is the one caught under this name.
typealias i_2 = retrofit2.HttpException
