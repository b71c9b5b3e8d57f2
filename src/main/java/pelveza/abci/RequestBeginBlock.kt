/*
 * Defines a serializable message holding a block hash, a header, last-commit info, a list of
 * Evidence and a simulate flag. Its KotlinxSerializer picks a route on each call: encoders and
 * decoders from the protobuf converter layer go through RequestBeginBlockConverter, and any other
 * format uses a plugin-generated serializer for the same class. TYPE_URL feeds both the serial
 * name and the protobuf type URL, so one constant names the message in every format.
 */
package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

/**
 * Each ProtobufIndex is that property's field number. Every property has a default, so
 * RequestBeginBlock() can be built with no arguments.
 */
@Serializable(with = RequestBeginBlock.KotlinxSerializer::class)
@SerialName(RequestBeginBlock.TYPE_URL)
@ProtobufMessage(typeUrl = RequestBeginBlock.TYPE_URL)
data class RequestBeginBlock(
    @ProtobufIndex(1)
    val hash: ByteArray = byteArrayOf(),
    @ProtobufIndex(2)
    val header: pelveza.types.Header = pelveza.types.Header(),
    @ProtobufIndex(3)
    val lastCommitInfo: LastCommitInfo = LastCommitInfo(),
    @ProtobufIndex(4)
    val byzantineValidators: List<Evidence> = emptyList(),
    @ProtobufIndex(5)
    val simulate: Boolean = false,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The serialization plugin generates this serializer for the class. It is private, so only
     * KotlinxSerializer can delegate to it.
     */
    @Serializer(forClass = RequestBeginBlock::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestBeginBlock> {

        private val delegator: KSerializer<RequestBeginBlock> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestBeginBlock) {
            // The runtime type check alone picks the route. The same value can be written by the
            // converter for one encoder and by the generated serializer for another.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestBeginBlockConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestBeginBlock {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestBeginBlockConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.RequestBeginBlock"
    }
}
