/*
 * Models a version record: a Consensus value from the pelveza.version package and a software
 * string. They default to an empty Consensus and an empty string. KotlinxSerializer routes
 * protobuf converter encoders and decoders to VersionConverter. Any other format goes to the
 * generated ReflectSerializer, which also supplies the descriptor.
 */
package pelveza.state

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
 * The class name Version coexists with the pelveza.version package, so Consensus is referenced by
 * its full name.
 */
@Serializable(with = Version.KotlinxSerializer::class)
@SerialName(Version.TYPE_URL)
@ProtobufMessage(typeUrl = Version.TYPE_URL)
data class Version(
    @ProtobufIndex(1)
    val consensus: pelveza.version.Consensus = pelveza.version.Consensus(),
    @ProtobufIndex(2)
    val software: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = Version::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Version> {

        private val delegator: KSerializer<Version> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Version) {
            if (encoder is ProtobufConverterEncoder) {
                // VersionConverter receives the whole Version, including the nested Consensus.
                encoder.serialize(VersionConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Version {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(VersionConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Carries the state package, which keeps it distinct from names under pelveza.version.
         */
        const val TYPE_URL = "/pelveza.state.Version"
    }
}
