/*
 * Describes a state-sync request for parameters at a given height and makes it serializable in two
 * ways. Its kotlinx serializer checks the encoder or decoder: protobuf converter ones are handed
 * to ParamsRequestConverter, and any other format falls back to a plugin-generated field
 * serializer. TYPE_URL serves as both the serial name and the protobuf message name.
 */
package pelveza.statesync

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

@Serializable(ParamsRequest.KotlinxSerializer::class)
@SerialName(ParamsRequest.TYPE_URL)
@ProtobufMessage(ParamsRequest.TYPE_URL)
data class ParamsRequest(
    @ProtobufIndex(1) val height: ULong = 0UL
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated field-by-field serializer, kept private so that the class-level serializer can
     * delegate to it without pointing back to itself.
     */
    @Serializer(ParamsRequest::class)
    private object ReflectSerializer : KSerializer<ParamsRequest>

    internal object KotlinxSerializer : KSerializer<ParamsRequest> {

        private val delegator = ReflectSerializer

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        /**
         * For example, a protobuf converter encoder gets the message built by
         * ParamsRequestConverter, while a JSON encoder writes the height field through the
         * delegate.
         */
        override fun serialize(encoder: Encoder, value: ParamsRequest) {
            when (encoder) {
                is ProtobufConverterEncoder ->
                    encoder.serialize(ParamsRequestConverter, value)
                else ->
                    delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ParamsRequest =
            when (decoder) {
                is ProtobufConverterDecoder ->
                    decoder.deserialize(ParamsRequestConverter)
                else ->
                    delegator.deserialize(decoder)
            }

    }

    companion object {
        const val TYPE_URL = "/pelveza.statesync.ParamsRequest"
    }

}
