/*
 * Models a response as exactly one of many payload messages, held in the sealed ValueOneOf
 * interface. Each case is an inline value class wrapping one Response message, and the
 * ProtobufIndex on its single property gives the oneof field number for that case. Protobuf
 * converter encoders and decoders go through ResponseConverter, while other formats use the
 * plugin-generated ReflectSerializer. The default value wraps an empty ResponseException, so
 * Response() holds a case.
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
 * The message has a single value rather than one property per case, so a Response cannot carry two
 * payloads at once. For example, Response(ValueOneOf.Echo(x)) selects field 2 and no other.
 */
@Serializable(with = Response.KotlinxSerializer::class)
@SerialName(Response.TYPE_URL)
@ProtobufMessage(typeUrl = Response.TYPE_URL)
data class Response(
    val value: ValueOneOf = ValueOneOf.Exception(pelveza.abci.ResponseException()),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Because the interface is sealed, the cases are limited to those declared here, and a when
     * over ValueOneOf can be exhaustive without an else branch.
     */
    @Serializable
    sealed interface ValueOneOf {

        /**
         * Each case wraps exactly one payload in its value property. Field numbers run from 1 to
         * 6, then 8, then 11 to 24, so 7, 9 and 10 have no case here.
         */
        @Serializable
        @JvmInline
        value class Exception(@ProtobufIndex(1) val value: pelveza.abci.ResponseException) : ValueOneOf

        @Serializable
        @JvmInline
        value class Echo(@ProtobufIndex(2) val value: pelveza.abci.ResponseEcho) : ValueOneOf

        @Serializable
        @JvmInline
        value class Flush(@ProtobufIndex(3) val value: pelveza.abci.ResponseFlush) : ValueOneOf

        @Serializable
        @JvmInline
        value class Info(@ProtobufIndex(4) val value: pelveza.abci.ResponseInfo) : ValueOneOf

        @Serializable
        @JvmInline
        value class InitChain(@ProtobufIndex(5) val value: pelveza.abci.ResponseInitChain) : ValueOneOf

        @Serializable
        @JvmInline
        value class Query(@ProtobufIndex(6) val value: pelveza.abci.ResponseQuery) : ValueOneOf

        /**
         * Field 8 comes directly after 6, so a new case needs a number that no other case in this
         * list already uses.
         */
        @Serializable
        @JvmInline
        value class CheckTx(@ProtobufIndex(8) val value: pelveza.abci.ResponseCheckTx) : ValueOneOf

        @Serializable
        @JvmInline
        value class Commit(@ProtobufIndex(11) val value: pelveza.abci.ResponseCommit) : ValueOneOf

        @Serializable
        @JvmInline
        value class ListSnapshots(@ProtobufIndex(12) val value: pelveza.abci.ResponseListSnapshots) : ValueOneOf

        @Serializable
        @JvmInline
        value class OfferSnapshot(@ProtobufIndex(13) val value: pelveza.abci.ResponseOfferSnapshot) : ValueOneOf

        @Serializable
        @JvmInline
        value class LoadSnapshotChunk(@ProtobufIndex(14) val value: pelveza.abci.ResponseLoadSnapshotChunk) : ValueOneOf

        @Serializable
        @JvmInline
        value class ApplySnapshotChunk(@ProtobufIndex(15) val value: pelveza.abci.ResponseApplySnapshotChunk) : ValueOneOf

        @Serializable
        @JvmInline
        value class PrepareProposal(@ProtobufIndex(16) val value: pelveza.abci.ResponsePrepareProposal) : ValueOneOf

        @Serializable
        @JvmInline
        value class ProcessProposal(@ProtobufIndex(17) val value: pelveza.abci.ResponseProcessProposal) : ValueOneOf

        @Serializable
        @JvmInline
        value class ExtendVote(@ProtobufIndex(18) val value: pelveza.abci.ResponseExtendVote) : ValueOneOf

        @Serializable
        @JvmInline
        value class VerifyVoteExtension(@ProtobufIndex(19) val value: pelveza.abci.ResponseVerifyVoteExtension) : ValueOneOf

        @Serializable
        @JvmInline
        value class FinalizeBlock(@ProtobufIndex(20) val value: pelveza.abci.ResponseFinalizeBlock) : ValueOneOf

        @Serializable
        @JvmInline
        value class BeginBlock(@ProtobufIndex(21) val value: pelveza.abci.ResponseBeginBlock) : ValueOneOf

        @Serializable
        @JvmInline
        value class DeliverTx(@ProtobufIndex(22) val value: pelveza.abci.ResponseDeliverTx) : ValueOneOf

        @Serializable
        @JvmInline
        value class EndBlock(@ProtobufIndex(23) val value: pelveza.abci.ResponseEndBlock) : ValueOneOf

        @Serializable
        @JvmInline
        value class LoadLatest(@ProtobufIndex(24) val value: pelveza.abci.ResponseLoadLatest) : ValueOneOf
    }

    /**
     * Private plugin-generated serializer for Response, used for every encoder and decoder that is
     * not a protobuf converter one.
     */
    @Serializer(forClass = Response::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Response> {

        private val delegator: KSerializer<Response> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Response) {
            // On the protobuf path, ResponseConverter receives the whole Response, including which
            // ValueOneOf case is set.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Response {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Used as the SerialName and the protobuf type URL.
         */
        const val TYPE_URL = "/pelveza.abci.Response"
    }
}
