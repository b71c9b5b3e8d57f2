/*
 * Maps VoteInfo to and from the protobuf Types.VoteInfo message, handing the nested validator to
 * ValidatorConverter in each direction and copying signedLastBlock directly.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class VoteInfoJvmConverter: ProtobufTypeMapper<VoteInfo, Types.VoteInfo> {

    override val descriptor: Descriptors.Descriptor = Types.VoteInfo.getDescriptor()
    override val parser: Parser<Types.VoteInfo> = Types.VoteInfo.parser()
    override val default: Types.VoteInfo = Types.VoteInfo.getDefaultInstance()

    override fun convert(obj: Types.VoteInfo) = VoteInfo(
        ValidatorConverter.convert(obj.validator),
        obj.signedLastBlock
    )

    override fun convert(obj: VoteInfo): Types.VoteInfo {
        // Fields are set on a fresh builder inside apply, then build() produces the finished
        // message.
        return Types.VoteInfo.newBuilder().apply {
            validator = ValidatorConverter.convert(obj.validator)
            signedLastBlock = obj.signedLastBlock
        }.build()
    }

}
