/*
 * Converts between the Kotlin Message wrapper and the generated protobuf Types.Message in both
 * directions. Each direction looks at which member of the sum oneof is set and hands that payload
 * to the member's own converter object, such as PingRequestConverter, then wraps the result. The
 * class is open so that the MessageConverter singleton can extend it and add the ProtobufConverter
 * interface.
 */
package pelveza.privval

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class MessageJvmConverter: ProtobufTypeMapper<Message, Types.Message> {

    /**
     * The descriptor, parser and default instance all come from the generated Types.Message class,
     * so they stay in step with the schema.
     */
    override val descriptor: Descriptors.Descriptor = Types.Message.getDescriptor()
    override val parser: Parser<Types.Message> = Types.Message.parser()
    override val default: Types.Message = Types.Message.getDefaultInstance()

    override fun convert(obj: Types.Message): Message {
        // Keys are matched against sumCase.number, the field number of the set oneof member, so
        // each key must equal that member's field number. The values are lambdas, so only the
        // chosen branch reads and converts its payload. An unset oneof has case number 0, which
        // has no key, so getValue throws NoSuchElementException.
        return mapOf(
            1 to { Message.SumOneOf.PubKeyRequest(PubKeyRequestConverter.convert(obj.pubKeyRequest)) },
            2 to { Message.SumOneOf.PubKeyResponse(PubKeyResponseConverter.convert(obj.pubKeyResponse)) },
            3 to { Message.SumOneOf.SignVoteRequest(SignVoteRequestConverter.convert(obj.signVoteRequest)) },
            4 to { Message.SumOneOf.SignedVoteResponse(SignedVoteResponseConverter.convert(obj.signedVoteResponse)) },
            5 to { Message.SumOneOf.SignProposalRequest(SignProposalRequestConverter.convert(obj.signProposalRequest)) },
            6 to { Message.SumOneOf.SignedProposalResponse(SignedProposalResponseConverter.convert(obj.signedProposalResponse)) },
            7 to { Message.SumOneOf.PingRequest(PingRequestConverter.convert(obj.pingRequest)) },
            8 to { Message.SumOneOf.PingResponse(PingResponseConverter.convert(obj.pingResponse)) }
        ).getValue(obj.sumCase.number).invoke().let { Message(it) }
    }

    override fun convert(obj: Message): Types.Message {
        return Types.Message.newBuilder()
            .apply {
                // Only one setter runs, because exactly one branch matches the wrapper's sum. Any
                // sum subtype outside these eight throws IllegalArgumentException before build is
                // reached.
                when (val sum = obj.sum) {
                    is Message.SumOneOf.PubKeyRequest -> setPubKeyRequest(PubKeyRequestConverter.convert(sum.value))
                    is Message.SumOneOf.PubKeyResponse -> setPubKeyResponse(PubKeyResponseConverter.convert(sum.value))
                    is Message.SumOneOf.SignVoteRequest -> setSignVoteRequest(SignVoteRequestConverter.convert(sum.value))
                    is Message.SumOneOf.SignedVoteResponse -> setSignedVoteResponse(SignedVoteResponseConverter.convert(sum.value))
                    is Message.SumOneOf.SignProposalRequest -> setSignProposalRequest(SignProposalRequestConverter.convert(sum.value))
                    is Message.SumOneOf.SignedProposalResponse -> setSignedProposalResponse(SignedProposalResponseConverter.convert(sum.value))
                    is Message.SumOneOf.PingRequest -> setPingRequest(PingRequestConverter.convert(sum.value))
                    is Message.SumOneOf.PingResponse -> setPingResponse(PingResponseConverter.convert(sum.value))
                    else -> throw IllegalArgumentException()
                }
            }
            .build()
    }

}
