/*
 * Describes a peer node as eight indexed fields, each defaulting to an empty value, and serializes
 * it two ways. The custom KotlinxSerializer checks the encoder or decoder type: protobuf converter
 * encoders and decoders go through NodeInfoConverter, and every other format falls back to the
 * plugin-generated ReflectSerializer.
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
 * The same TYPE_URL serves as the protobuf message type and the kotlinx serial name, so both
 * formats identify the class by one string.
 */
@ProtobufMessage(NodeInfo.TYPE_URL)
@Serializable(with = NodeInfo.KotlinxSerializer::class)
@SerialName(NodeInfo.TYPE_URL)
public data class NodeInfo(
    @ProtobufIndex(1) public val protocolVersion: ProtocolVersion = ProtocolVersion(),
    @ProtobufIndex(2) public val nodeId: String = "",
    @ProtobufIndex(3) public val listenAddr: String = "",
    @ProtobufIndex(4) public val network: String = "",
    @ProtobufIndex(5) public val version: String = "",
    @ProtobufIndex(6) public val channels: ByteArray = byteArrayOf(),
    @ProtobufIndex(7) public val moniker: String = "",
    @ProtobufIndex(8) public val other: NodeInfoOther = NodeInfoOther(),
): kr.jadekim.protobuf.type.ProtobufMessage {

    public companion object {
        public const val TYPE_URL: String = "/pelveza.p2p.NodeInfo"
    }

    // Plugin-generated serializer used for non-protobuf formats
    @Serializer(forClass = NodeInfo::class)
    private object ReflectSerializer

    public object KotlinxSerializer : KSerializer<NodeInfo> {

        /**
         * The descriptor is taken from the generated serializer, so non-protobuf formats see the
         * plugin's field layout.
         */
        private val delegator: KSerializer<NodeInfo> = ReflectSerializer
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: NodeInfo) {
            // Returning early after the converter writes the value keeps the generic path from
            // encoding it a second time.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(NodeInfoConverter, value)
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): NodeInfo {
            // This mirrors serialize: protobuf decoders read through NodeInfoConverter, and any
            // other decoder uses the generated serializer.
            if (decoder is ProtobufConverterDecoder) {
                return decoder.deserialize(NodeInfoConverter)
            }

            return delegator.deserialize(decoder)
        }

    }
}
