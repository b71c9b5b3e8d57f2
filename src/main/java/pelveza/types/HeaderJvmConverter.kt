/*
 * Maps a block header both ways between the Kotlin Header class and the generated protobuf
 * Types.Header message. Nested values go through ConsensusConverter, TimestampConverter and
 * BlockIDConverter. Every hash and the proposer address travel as raw byte arrays, wrapped into or
 * copied out of ByteString.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.version.ConsensusConverter

/**
 * Declared open so it can be extended. The descriptor, parser and default instance all come from
 * the generated Types.Header class.
 */
open class HeaderJvmConverter : ProtobufTypeMapper<Header, Types.Header> {

    override val descriptor: Descriptors.Descriptor = Types.Header.getDescriptor()
    override val parser: Parser<Types.Header> = Types.Header.parser()
    override val default: Types.Header = Types.Header.getDefaultInstance()

    /**
     * Builds the message field by field. ByteString.copyFrom copies each array, so later writes to
     * the Header's arrays do not reach the built message.
     */
    override fun convert(obj: Header): Types.Header {
        return Types.Header.newBuilder()
            .setVersion(ConsensusConverter.convert(obj.version))
            .setChainId(obj.chainId)
            .setHeight(obj.height)
            .setTime(TimestampConverter.convert(obj.time))
            .setLastBlockId(BlockIDConverter.convert(obj.lastBlockId))
            .setLastCommitHash(ByteString.copyFrom(obj.lastCommitHash))
            .setDataHash(ByteString.copyFrom(obj.dataHash))
            .setValidatorsHash(ByteString.copyFrom(obj.validatorsHash))
            .setNextValidatorsHash(ByteString.copyFrom(obj.nextValidatorsHash))
            .setConsensusHash(ByteString.copyFrom(obj.consensusHash))
            .setAppHash(ByteString.copyFrom(obj.appHash))
            .setLastResultsHash(ByteString.copyFrom(obj.lastResultsHash))
            .setEvidenceHash(ByteString.copyFrom(obj.evidenceHash))
            .setProposerAddress(ByteString.copyFrom(obj.proposerAddress))
            .build()
    }

    /**
     * The constructor arguments are positional, so their order must match Header's parameter
     * order. Unset protobuf bytes fields read as empty ByteStrings, which gives zero-length arrays
     * rather than null.
     */
    override fun convert(obj: Types.Header): Header {
        return Header(
            ConsensusConverter.convert(obj.version),
            obj.chainId,
            obj.height,
            TimestampConverter.convert(obj.time),
            BlockIDConverter.convert(obj.lastBlockId),
            obj.lastCommitHash.toByteArray(),
            obj.dataHash.toByteArray(),
            obj.validatorsHash.toByteArray(),
            obj.nextValidatorsHash.toByteArray(),
            obj.consensusHash.toByteArray(),
            obj.appHash.toByteArray(),
            obj.lastResultsHash.toByteArray(),
            obj.evidenceHash.toByteArray(),
            obj.proposerAddress.toByteArray()
        )
    }
}
