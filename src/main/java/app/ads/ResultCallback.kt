package app.ads

/**
 * The result of one request: a code (0 on success), a message and the data, which may be null.
 */
interface ResultCallback<T> : AdDataCallback<T>
