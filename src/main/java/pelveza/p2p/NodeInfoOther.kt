/*
 * Kotlin form of the p2p NodeInfoOther message with two string fields, txIndex and rpcAddress.
 * KotlinxSerializer chooses NodeInfoOtherConverter for protobuf-converter encoders and decoders
 * and the plugin-generated serializer for every other format.
 */
package pelveza.p2p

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
 * Both strings default to empty, the same value protobuf reports for an unset string, so an
 * omitted field and an empty one look alike here.
 */
@Serializable(with = NodeInfoOther.KotlinxSerializer::class)
@SerialName(NodeInfoOther.TYPE_URL)
@ProtobufMessage(typeUrl = NodeInfoOther.TYPE_URL)
data class NodeInfoOther(
    @ProtobufIndex(1)
    val txIndex: String = "",
    @ProtobufIndex(2)
    val rpcAddress: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer reached only through the fallback branches below.
     */
    @Serializer(forClass = NodeInfoOther::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<NodeInfoOther> {

        private val delegator: KSerializer<NodeInfoOther> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: NodeInfoOther) {
            // The encoder's type alone picks the path; field contents never affect the choice.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(NodeInfoOtherConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): NodeInfoOther {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(NodeInfoOtherConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.p2p.NodeInfoOther"
    }
}
