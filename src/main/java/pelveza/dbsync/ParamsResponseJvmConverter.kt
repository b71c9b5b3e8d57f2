/*
 * Converts between the protobuf Types.ParamsResponse message and the Kotlin ParamsResponse class,
 * and supplies the message's descriptor, parser and default instance that the ProtobufTypeMapper
 * contract asks for. Both convert directions move height through asKotlinType or asJavaType and
 * hand consensusParams to ConsensusParamsConverter, so the two directions mirror each other.
 */
package pelveza.dbsync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

import pelveza.types.ConsensusParamsConverter

public open class ParamsResponseJvmConverter :
    ProtobufTypeMapper<ParamsResponse, Types.ParamsResponse> {
    public override val descriptor: Descriptors.Descriptor = Types.ParamsResponse.getDescriptor()

    public override val parser: Parser<Types.ParamsResponse> = Types.ParamsResponse.parser()

    public override val default: Types.ParamsResponse = Types.ParamsResponse.getDefaultInstance()

    public override fun convert(obj: Types.ParamsResponse): ParamsResponse = ParamsResponse(
            height = obj.height.asKotlinType,
            consensusParams = ConsensusParamsConverter.convert(obj.consensusParams)
        )

    public override fun convert(obj: ParamsResponse): Types.ParamsResponse =
            Types.ParamsResponse.newBuilder().apply {
        // Inside apply, height and consensusParams are the builder's own properties, so these
        // assignments set fields on the message being built.
        height = obj.height.asJavaType
        consensusParams = ConsensusParamsConverter.convert(obj.consensusParams)
    }.build()
}
