package mc;

/** Stands in for the logging interceptor's Level (the same names as HttpLoggingInterceptor.Level). */
public enum b_2 {
    NONE,
    BASIC
}
