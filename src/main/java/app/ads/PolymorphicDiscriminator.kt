package app.ads

/**
 * Sets the name of the class discriminator property.
 */
@SerialInfo
@Target(AnnotationTarget.CLASS)
@ExperimentalSerializationApi
public annotation class PolymorphicDiscriminator(val discriminator: String)
