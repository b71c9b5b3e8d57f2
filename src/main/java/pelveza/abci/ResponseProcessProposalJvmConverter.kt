/*
 * Converts ABCI ProcessProposal responses in both directions between the Kotlin
 * ResponseProcessProposal model and the generated protobuf message. Nested transactions, validator
 * updates and consensus parameters are handed to their own converters.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.types.ConsensusParamsConverter

open class ResponseProcessProposalJvmConverter: ProtobufTypeMapper<ResponseProcessProposal, Types.ResponseProcessProposal> {

    /**
     * The default instance, descriptor and parser come from the generated message class and serve
     * the mapper interface.
     */
    override val default: Types.ResponseProcessProposal =
        Types.ResponseProcessProposal.getDefaultInstance()
    override val descriptor: Descriptors.Descriptor =
        Types.ResponseProcessProposal.getDescriptor()
    override val parser: Parser<Types.ResponseProcessProposal> =
        Types.ResponseProcessProposal.parser()

    override fun convert(obj: Types.ResponseProcessProposal): ResponseProcessProposal {
        return ResponseProcessProposal(
            status = ResponseProcessProposal.ProposalStatus.forNumber(obj.status.number),
            appHash = obj.appHash.toByteArray(),
            txResults = obj.txResultsList.map { ExecTxResultConverter.convert(it) },
            validatorUpdates = obj.validatorUpdatesList.map { ValidatorUpdateConverter.convert(it) },
            consensusParamUpdates = ConsensusParamsConverter.convert(obj.consensusParamUpdates),
        )
    }

    override fun convert(obj: ResponseProcessProposal): Types.ResponseProcessProposal {
        return Types.ResponseProcessProposal.newBuilder()
            .apply {
                status = Types.ResponseProcessProposal.ProposalStatus.forNumber(obj.status.number)
                appHash = ByteString.copyFrom(obj.appHash)
                // The builder starts empty, so these calls append the converted entries in their
                // original order.
                addAllTxResults(obj.txResults.map { ExecTxResultConverter.convert(it) })
                addAllValidatorUpdates(obj.validatorUpdates.map { ValidatorUpdateConverter.convert(it) })
                consensusParamUpdates = ConsensusParamsConverter.convert(obj.consensusParamUpdates)
            }
            .build()
    }
}
