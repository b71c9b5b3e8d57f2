/*
 * Maps begin-block requests both ways between the generated protobuf message and the Kotlin
 * RequestBeginBlock. The header, commit info and each evidence entry go through their own
 * converters. The descriptor, parser and default instance describe the protobuf type to the
 * mapper.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.HeaderConverter

open class RequestBeginBlockJvmConverter : ProtobufTypeMapper<RequestBeginBlock, Types.RequestBeginBlock> {

    override val descriptor: Descriptors.Descriptor = Types.RequestBeginBlock.getDescriptor()
    override val parser: Parser<Types.RequestBeginBlock> = Types.RequestBeginBlock.parser()
    override val default: Types.RequestBeginBlock = Types.RequestBeginBlock.getDefaultInstance()

    /**
     * toByteArray gives a fresh array, and the evidence list keeps its order.
     */
    override fun convert(obj: Types.RequestBeginBlock) = RequestBeginBlock(
        hash = obj.hash.toByteArray(),
        header = HeaderConverter.convert(obj.header),
        lastCommitInfo = LastCommitInfoConverter.convert(obj.lastCommitInfo),
        byzantineValidators = obj.byzantineValidatorsList.map { EvidenceConverter.convert(it) },
        simulate = obj.simulate
    )

    override fun convert(obj: RequestBeginBlock) = Types.RequestBeginBlock.newBuilder().apply {
        // copyFrom copies the bytes, so later edits to obj.hash leave the message unchanged.
        hash = ByteString.copyFrom(obj.hash)
        header = HeaderConverter.convert(obj.header)
        lastCommitInfo = LastCommitInfoConverter.convert(obj.lastCommitInfo)
        // A new builder starts with an empty list, so the message holds exactly these entries.
        addAllByzantineValidators(obj.byzantineValidators.map { EvidenceConverter.convert(it) })
        simulate = obj.simulate
    }.build()

}
