package app.ads

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule

/**
 * Encodes the elements of a structure, each one addressed by its descriptor and index.
 */
public interface ElementEncoder {
    /**
     * Returns a [SerializersModule] of this encoder.
     */
    public val serializersModule: SerializersModule

    /**
     * Finishes encoding of an object.
     */
    public fun endStructure(descriptor: SerialDescriptor)

    /**
     * Each encodeXElement method writes value as element index of descriptor. index must lie in 0
     * until descriptor.elementsCount, and the call belongs between beginning the structure and
     * endStructure.
     */
    public fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    public fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte)

    public fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short)

    public fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int)

    public fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    public fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    public fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    public fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char)

    /**
     * String elements go through this method, not through encodeSerializableElement.
     */
    public fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    /**
     * Inline encode.
     */
    @ExperimentalSerializationApi
    public fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder

    /**
     * Encodes the value with given [serializer].
     */
    public fun <T : Any?> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T,
    )

    /**
     * Encodes a value that may be null with given [serializer].
     */
    @ExperimentalSerializationApi
    public fun <T : Any?> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?,
    )

    /**
     * Decides whether the element with the given [index] should be encoded; `true` by default.
     */
    @ExperimentalSerializationApi
    public fun shouldEncodeElementDefault(
        descriptor: SerialDescriptor,
        index: Int,
    ): Boolean = true
}
