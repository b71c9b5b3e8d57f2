package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class VoteJvmConverter : ProtobufTypeMapper<Vote, Types.Vote> {

    override val descriptor: Descriptors.Descriptor = Types.Vote.getDescriptor()
    override val parser: Parser<Types.Vote> = Types.Vote.parser()
    /**
     * Default instance serves as the empty message when no value is present.
     */
    override val default: Types.Vote = Types.Vote.getDefaultInstance()

    override fun convert(obj: Types.Vote): Vote {
        // The inner vote is delegated to the pelveza.types converter; this wrapper only adds
        // the consensus message envelope.
        return Vote(vote = pelveza.types.VoteConverter.convert(obj.vote))
    }

    override fun convert(obj: Vote): Types.Vote {
        return Types.Vote.newBuilder().apply {
            vote = pelveza.types.VoteConverter.convert(obj.vote)
        }.build()
    }

}
