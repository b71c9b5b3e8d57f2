/*
 * Holds the Kotlin model of a deliver-transaction request, with two protobuf-indexed fields, and a
 * kotlinx serializer that chooses its path by the type of encoder or decoder. Protobuf converter
 * encoders and decoders go through RequestDeliverTxConverter. Every other format falls back to the
 * plugin-generated serializer, and both paths share its descriptor.
 */
package pelveza.abci

import kotlinx.serialization.ExperimentalSerializationApi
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
 * TYPE_URL feeds both the serial name and the protobuf type URL, so the two annotations always
 * carry the same identifier.
 */
@Serializable(with = RequestDeliverTx.KotlinxSerializer::class)
@SerialName(RequestDeliverTx.TYPE_URL)
@ProtobufMessage(typeUrl = RequestDeliverTx.TYPE_URL)
data class RequestDeliverTx(
    @ProtobufIndex(1)
    val tx: ByteArray = byteArrayOf(),
    @ProtobufIndex(2)
    val sigVerified: Boolean = false,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    // Plugin-generated field-by-field serializer used outside protobuf encoding
    @Serializer(forClass = RequestDeliverTx::class)
    private object ReflectSerializer

    object KotlinxSerializer: KSerializer<RequestDeliverTx>{

        /**
         * Kept as the fallback so that the descriptor and all non-protobuf formats reuse the
         * generated field-by-field handling.
         */
        private val delegator: KSerializer<RequestDeliverTx> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestDeliverTx) {

            // Only protobuf converter encoders take this branch; the converter maps the value to
            // the generated Types.RequestDeliverTx message.
            if (encoder is ProtobufConverterEncoder) {

                return encoder.serialize(RequestDeliverTxConverter, value)
            }
            else {
                delegator.serialize(encoder, value)
            }
        }

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): RequestDeliverTx {

            // This mirrors serialize: only the decoder's type selects the converter or the
            // generated path, so both methods must change together.
            return if (decoder is ProtobufConverterDecoder) {

                decoder.deserialize(RequestDeliverTxConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.RequestDeliverTx"
    }
}
