package app.ads

/** POST to the path, relative to the config's base URL; map parameters go as form fields. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class HttpPost(val value: String)

/** GET from the path; map parameters go as the query. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class HttpGet(val value: String)

/** GET from the path, as HttpGet. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiPath(val value: String)

/** A Map<String, *> parameter sent as form fields (POST) or as the query (GET). */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class MapParam

/** A Map<String, *> parameter sent as the query, values URL-encoded. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class EncodedParam

/** A Map<String, *> parameter sent as form fields. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class FormFieldMap

/** A parameter sent as the JSON body. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestData

/** Marks a parameter that must not be null. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class NonNull2

/** An API interface, with the config that gives its base URL and HTTP client. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiService(val config: kotlin.reflect.KClass<out BaseApiConfig>)
