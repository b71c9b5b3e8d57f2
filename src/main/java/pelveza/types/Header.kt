/*
 * Describes a block header of fourteen properties, from version and chain id through a set of
 * byte-array hashes to the proposer address, and makes it serializable in two ways.
 * KotlinxSerializer sends protobuf converter encoders and decoders to HeaderConverter; any other
 * format goes to the private plugin serializer, which hands the nested Consensus, Timestamp and
 * BlockID values to their own serializers. The descriptor comes from that plugin serializer on
 * both paths.
 */
package pelveza.types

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
 * The protobuf indices run from 1 to 14 in declaration order. Every ByteArray property defaults to
 * a new empty array, height defaults to 0L, and the nested values default to their no-argument
 * constructors, so Header() can be built with no arguments.
 */
@Serializable(with = Header.KotlinxSerializer::class)
@SerialName(Header.TYPE_URL)
@ProtobufMessage(typeUrl = Header.TYPE_URL)
data class Header(
    @ProtobufIndex(1)
    val version: pelveza.version.Consensus = pelveza.version.Consensus(),
    @ProtobufIndex(2)
    val chainId: String = "",
    @ProtobufIndex(3)
    val height: Long = 0L,
    @ProtobufIndex(4)
    val time: google.protobuf.Timestamp = google.protobuf.Timestamp(),
    @ProtobufIndex(5)
    val lastBlockId: BlockID = BlockID(),
    @ProtobufIndex(6)
    val lastCommitHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(7)
    val dataHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(8)
    val validatorsHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(9)
    val nextValidatorsHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(10)
    val consensusHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(11)
    val appHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(12)
    val lastResultsHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(13)
    val evidenceHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(14)
    val proposerAddress: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Private, plugin-generated serializer over all fourteen properties; it serves only as
     * KotlinxSerializer's delegator.
     */
    @Serializer(forClass = Header::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Header> {

        private val delegator: KSerializer<Header> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Header) {
            // On the protobuf path HeaderConverter receives the complete Header, so none of the
            // fourteen properties is encoded one by one here.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(HeaderConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Header {
            // For non-protobuf decoders the plugin serializer rebuilds the Header from its
            // properties and uses the constructor defaults for any it may omit.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(HeaderConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.Header"
    }
}
