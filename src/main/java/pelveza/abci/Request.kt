/*
 * Wraps one request of any supported kind in a single envelope. The kind is modelled as a sealed
 * interface whose cases each wrap one concrete request message and carry that case's protobuf
 * oneof field number. This means exactly one case is present at a time, and a when expression over
 * it can be exhaustive. Protobuf converter encoders and decoders get RequestConverter; other
 * formats use the plugin-generated serializer, which writes the case polymorphically.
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

@Serializable(with = Request.KotlinxSerializer::class)
@SerialName(Request.TYPE_URL)
@ProtobufMessage(typeUrl = Request.TYPE_URL)
data class Request(
    val value: ValueOneOf = ValueOneOf.Echo(pelveza.abci.RequestEcho()),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Sealed, so the set of cases is fixed at compile time and a when over value needs no else
     * branch. For non-protobuf formats, the generated serializer records the chosen case by its
     * serial name; for example, Echo is recorded as pelveza.abci.Request.ValueOneOf.Echo.
     */
    @Serializable
    sealed interface ValueOneOf {

        /**
         * Each case is an inline value class over one message, and the ProtobufIndex on its
         * property is the oneof field number, which is 1 here.
         */
        @Serializable
        @JvmInline
        value class Echo(@ProtobufIndex(1) val value: pelveza.abci.RequestEcho) : ValueOneOf

        @Serializable
        @JvmInline
        value class Flush(@ProtobufIndex(2) val value: pelveza.abci.RequestFlush) : ValueOneOf

        @Serializable
        @JvmInline
        value class Info(@ProtobufIndex(3) val value: pelveza.abci.RequestInfo) : ValueOneOf

        @Serializable
        @JvmInline
        value class InitChain(@ProtobufIndex(4) val value: pelveza.abci.RequestInitChain) : ValueOneOf

        @Serializable
        @JvmInline
        value class Query(@ProtobufIndex(5) val value: pelveza.abci.RequestQuery) : ValueOneOf

        /**
         * The numbering jumps from 5 to 7 here and from 7 to 10 at Commit, so no case uses field
         * numbers 6, 8 or 9.
         */
        @Serializable
        @JvmInline
        value class CheckTx(@ProtobufIndex(7) val value: pelveza.abci.RequestCheckTx) : ValueOneOf

        @Serializable
        @JvmInline
        value class Commit(@ProtobufIndex(10) val value: pelveza.abci.RequestCommit) : ValueOneOf

        @Serializable
        @JvmInline
        value class ListSnapshots(@ProtobufIndex(11) val value: pelveza.abci.RequestListSnapshots) : ValueOneOf

        @Serializable
        @JvmInline
        value class OfferSnapshot(@ProtobufIndex(12) val value: pelveza.abci.RequestOfferSnapshot) : ValueOneOf

        @Serializable
        @JvmInline
        value class LoadSnapshotChunk(@ProtobufIndex(13) val value: pelveza.abci.RequestLoadSnapshotChunk) : ValueOneOf

        @Serializable
        @JvmInline
        value class ApplySnapshotChunk(@ProtobufIndex(14) val value: pelveza.abci.RequestApplySnapshotChunk) : ValueOneOf

        @Serializable
        @JvmInline
        value class PrepareProposal(@ProtobufIndex(15) val value: pelveza.abci.RequestPrepareProposal) : ValueOneOf

        @Serializable
        @JvmInline
        value class ProcessProposal(@ProtobufIndex(16) val value: pelveza.abci.RequestProcessProposal) : ValueOneOf

        @Serializable
        @JvmInline
        value class ExtendVote(@ProtobufIndex(17) val value: pelveza.abci.RequestExtendVote) : ValueOneOf

        @Serializable
        @JvmInline
        value class VerifyVoteExtension(@ProtobufIndex(18) val value: pelveza.abci.RequestVerifyVoteExtension) : ValueOneOf

        @Serializable
        @JvmInline
        value class FinalizeBlock(@ProtobufIndex(19) val value: pelveza.abci.RequestFinalizeBlock) : ValueOneOf

        @Serializable
        @JvmInline
        value class BeginBlock(@ProtobufIndex(20) val value: pelveza.abci.RequestBeginBlock) : ValueOneOf

        @Serializable
        @JvmInline
        value class DeliverTx(@ProtobufIndex(21) val value: pelveza.abci.RequestDeliverTx) : ValueOneOf

        @Serializable
        @JvmInline
        value class EndBlock(@ProtobufIndex(22) val value: pelveza.abci.RequestEndBlock) : ValueOneOf

        /**
         * LoadLatest, at 23, carries the highest field number of the cases.
         */
        @Serializable
        @JvmInline
        value class LoadLatest(@ProtobufIndex(23) val value: pelveza.abci.RequestLoadLatest) : ValueOneOf
    }

    /**
     * Generated serializer for the envelope, kept separate from KotlinxSerializer, which would
     * otherwise call itself on the fallback path.
     */
    @Serializer(forClass = Request::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Request> {

        private val delegator: KSerializer<Request> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * Protobuf converter encoders are given RequestConverter along with the whole envelope,
         * whichever case is set; other encoders get the generated serializer.
         */
        override fun serialize(encoder: Encoder, value: Request) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Request {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Doubles as the serial name and the protobuf type URL.
         */
        const val TYPE_URL = "/pelveza.abci.Request"
    }
}
