/*
 * Maps TimeoutParams to and from the protobuf-java Params.TimeoutParams message, field by field,
 * as the JVM side of TimeoutParamsConverter. Duration fields pass through DurationConverter in
 * both directions, and the flag is copied as it is. descriptor, parser and default give the mapper
 * the message's schema, its parser and its empty instance.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.DurationConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Converter between the Protobuf data type and the Kotlin data type.
 */
public open class TimeoutParamsJvmConverter : ProtobufTypeMapper<TimeoutParams, Params.TimeoutParams> {
    override val descriptor: Descriptors.Descriptor = Params.TimeoutParams.getDescriptor()

    override val parser: Parser<Params.TimeoutParams> = Params.TimeoutParams.parser()

    override val default: Params.TimeoutParams = Params.TimeoutParams.getDefaultInstance()

    /**
     * protobuf-java getters return the default Duration for unset fields, so an empty message
     * converts to Durations produced by DurationConverter from that default.
     */
    override fun convert(obj: Params.TimeoutParams): TimeoutParams = TimeoutParams(
        propose = DurationConverter.convert(obj.propose),
        proposeDelta = DurationConverter.convert(obj.proposeDelta),
        vote = DurationConverter.convert(obj.vote),
        voteDelta = DurationConverter.convert(obj.voteDelta),
        commit = DurationConverter.convert(obj.commit),
        bypassCommitTimeout = obj.bypassCommitTimeout,
    )

    /**
     * Every field is set, defaults included, and build() returns the finished message.
     */
    override fun convert(obj: TimeoutParams): Params.TimeoutParams {
        val builder = Params.TimeoutParams.newBuilder()
        builder.setPropose(DurationConverter.convert(obj.propose))
        builder.setProposeDelta(DurationConverter.convert(obj.proposeDelta))
        builder.setVote(DurationConverter.convert(obj.vote))
        builder.setVoteDelta(DurationConverter.convert(obj.voteDelta))
        builder.setCommit(DurationConverter.convert(obj.commit))
        builder.setBypassCommitTimeout(obj.bypassCommitTimeout)
        return builder.build()
    }
}
