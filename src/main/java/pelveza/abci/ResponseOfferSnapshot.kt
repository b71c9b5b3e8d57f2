/*
 * Holds a single enum field, result, as a protobuf message. Result pairs each constant with the
 * wire number it is written under. KotlinxSerializer sends protobuf converter streams to
 * ResponseOfferSnapshotConverter and all other formats to the property-based ReflectSerializer.
 * TYPE_URL is shared by the serial name and the protobuf type URL.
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

@Serializable(with = ResponseOfferSnapshot.KotlinxSerializer::class)
@SerialName(ResponseOfferSnapshot.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseOfferSnapshot.TYPE_URL)
data class ResponseOfferSnapshot(
    @ProtobufIndex(1)
    val result: ResponseOfferSnapshot.Result = ResponseOfferSnapshot.Result.UNKNOWN,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @SerialName("/pelveza.abci.ResponseOfferSnapshot.Result")
    @Serializable
    enum class Result(val number: Int) {
        @ProtobufIndex(0)
        UNKNOWN(0),
        @ProtobufIndex(1)
        ACCEPT(1),
        @ProtobufIndex(2)
        ABORT(2),
        @ProtobufIndex(3)
        REJECT(3),
        @ProtobufIndex(4)
        REJECT_FORMAT(4),
        @ProtobufIndex(5)
        REJECT_SENDER(5),
        ;

        companion object {
            /**
             * This does a linear search over values(); for example, forNumber(2) returns ABORT. A
             * number with no match, such as 9, makes first throw NoSuchElementException rather
             * than return a default.
             */
            fun forNumber(number: Int): Result = values().first {
                it.number == number
            }
        }
    }

    @Serializer(forClass = ResponseOfferSnapshot::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseOfferSnapshot> {

        private val delegator: KSerializer<ResponseOfferSnapshot> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseOfferSnapshot) {
            // Protobuf converter encoders are handed the whole value; every other encoder falls
            // through to the property-based delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseOfferSnapshotConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseOfferSnapshot {
            // Converter decoders rebuild the value through ResponseProcessProposalConverter's
            // sibling for this type, ResponseOfferSnapshotConverter; any other decoder uses
            // ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseOfferSnapshotConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseOfferSnapshot"
    }
}
