/*
 * RequestEndBlock is a message value holding a block height and the gas used, together with its
 * kotlinx serialization. KotlinxSerializer is the registered serializer. When the encoder or
 * decoder is a protobuf converter one, it hands the work to RequestEndBlockConverter. Otherwise it
 * falls back to ReflectSerializer, which writes and reads the two fields by element index.
 * TYPE_URL serves as the protobuf type URL, the serial name and the descriptor name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder
import kr.jadekim.protobuf.type.ProtobufMessage

@kr.jadekim.protobuf.annotation.ProtobufMessage(typeUrl = RequestEndBlock.TYPE_URL)
@Serializable(with = RequestEndBlock.KotlinxSerializer::class)
@SerialName(RequestEndBlock.TYPE_URL)
public data class RequestEndBlock(
    @ProtobufIndex(1) public val height: Long = 0L,
    @ProtobufIndex(2) public val blockGasUsed: Long = 0L,
) : ProtobufMessage {
    public object KotlinxSerializer : KSerializer<RequestEndBlock> {
        /**
         * Both paths report the reflective descriptor, so they share the name TYPE_URL and the
         * element names height and blockGasUsed.
         */
        public override val descriptor: SerialDescriptor
            get() = ReflectSerializer.descriptor

        /**
         * The instance check chooses the path on each call, so one value can go through the
         * protobuf converter or through any other kotlinx format.
         */
        public override fun serialize(encoder: Encoder, `value`: RequestEndBlock) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestEndBlockConverter, value)
            } else {
                ReflectSerializer.serialize(encoder, value)
            }
        }

        public override fun deserialize(decoder: Decoder): RequestEndBlock = if (decoder is
                ProtobufConverterDecoder) {
            decoder.deserialize(RequestEndBlockConverter)
        } else {
            ReflectSerializer.deserialize(decoder)
        }
    }

    @Serializer(forClass = RequestEndBlock::class)
    private object ReflectSerializer : KSerializer<RequestEndBlock> {
        /**
         * Element 0 is height and element 1 is blockGasUsed. Both are optional, matching the 0L
         * constructor defaults, so an absent element is not an error.
         */
        public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(TYPE_URL,
                null, 2).apply {
            addElement("height", isOptional = true)
            addElement("blockGasUsed", isOptional = true)
        }

        public override fun serialize(encoder: Encoder, `value`: RequestEndBlock) {
            val composite = encoder.beginStructure(descriptor)
            // A zero value is skipped unless the format asks to encode defaults. For example,
            // height 0 with defaults off writes nothing for element 0, while height 5 is written
            // in every case.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || value.height != 0L)
                    composite.encodeLongElement(descriptor, 0, value.height)
            if (composite.shouldEncodeElementDefault(descriptor, 1) || value.blockGasUsed != 0L)
                    composite.encodeLongElement(descriptor, 1, value.blockGasUsed)
            composite.endStructure(descriptor)
        }

        public override fun deserialize(decoder: Decoder): RequestEndBlock {
            // Bit 0x1 marks that height was read and bit 0x2 that blockGasUsed was read; the
            // checks after endStructure test them.
            var flags: Int = 0

            var height: Long = 0L
            var blockGasUsed: Long = 0L

            val composite = decoder.beginStructure(descriptor)
            // A sequential decoder yields every element in descriptor order, so both fields are
            // read without asking for indices.
            if (composite.decodeSequentially()) {
                height = composite.decodeLongElement(descriptor, 0)
                flags = flags or 0x00000001
                blockGasUsed = composite.decodeLongElement(descriptor, 1)
                flags = flags or 0x00000002
            } else while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        height = composite.decodeLongElement(descriptor, 0)
                        flags = flags or 0x00000001
                    }

                    1 -> {
                        blockGasUsed = composite.decodeLongElement(descriptor, 1)
                        flags = flags or 0x00000002
                    }

                    else -> {
                        // Any index other than 0 or 1 is an element this descriptor does not
                        // declare.
                        throw UnknownFieldException(index)
                    }
                }
            }

            composite.endStructure(descriptor)

            // No field is required, so the required-field mask is empty
            if ((flags and 0x00000000) != 0) {
                throwMissingFieldException(flags, 0, descriptor)
            }
            // A clear bit means the element was absent, so the field keeps the 0L default.
            if ((flags and 0x00000001) == 0) {
                height = 0L
            }
            if ((flags and 0x00000002) == 0) {
                blockGasUsed = 0L
            }

            return RequestEndBlock(height, blockGasUsed)
        }
    }

    public companion object {
        public const val TYPE_URL: String = "/pelveza.abci.RequestEndBlock"
    }
}
