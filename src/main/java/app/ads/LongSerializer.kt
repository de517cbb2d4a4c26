/*
 * Serializes a Long as a primitive LONG value named kotlin.Long: serialize writes it with
 * encodeLong and deserialize reads it back with decodeLong, so formats treat it as their built-in
 * long.
 */
package app.ads

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object LongSerializer : KSerializer<Long> {
    public override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG)
    public override fun serialize(encoder: Encoder, value: Long) { encoder.encodeLong(value) }
    public override fun deserialize(decoder: Decoder): Long = decoder.decodeLong()
}
