/*
 * Maps UShort to and from an inline Short by reusing the same 16 bits, so values above 32767 are
 * stored as negative shorts and read back unchanged.
 */
package app.ads

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of unsigned short integer type ([UShort]), written as an inline [Short].
 */
@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
public object UShortSerializer : KSerializer<UShort> {
    /**
     * Named kotlin.UShort but built on the Short descriptor; encodeInline and decodeInline take it
     * so a format writes one plain short value.
     */
    override val descriptor: SerialDescriptor = SerialDescriptor("kotlin.UShort", Short.serializer().descriptor)

    override fun serialize(encoder: Encoder, value: UShort) {
        // For example, 65535u is written as the Short -1.
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

    override fun deserialize(decoder: Decoder): UShort {
        // toUShort reverses the cast, so a stored -1 reads back as 65535u.
        return decoder.decodeInline(descriptor).decodeShort().toUShort()
    }
}
