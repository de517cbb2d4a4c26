/*
 * Serializes a BooleanArray element by element, building it through BooleanArrayBuilder when
 * decoding and yielding an empty array by default.
 */
package app.ads

@PublishedApi
internal object BooleanArraySerializer : ArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(Boolean.serializer()),
    KSerializer<BooleanArray> {
    override fun empty(): BooleanArray = BooleanArray(0)

    override fun BooleanArray.toBuilder(): BooleanArrayBuilder = BooleanArrayBuilder(this)

    override fun readElement(decoder: Decoder, index: Int, builder: BooleanArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeBooleanElement(descriptor, index))
    }

    override fun BooleanArray.getSize(): Int = size

    /**
     * Writes only the first size elements, each at its own index, matching the index readElement
     * decodes.
     */
    override fun writeContent(encoder: CompositeEncoder, content: BooleanArray, size: Int) {
        for (i in 0 until size) encoder.encodeBooleanElement(descriptor, i, content[i])
    }
}
