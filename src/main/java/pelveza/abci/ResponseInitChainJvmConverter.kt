/*
 * Maps ResponseInitChain both ways between its Kotlin form and the generated protobuf message.
 * Each direction hands consensus parameters and each validator update to their own converters and
 * copies the app hash bytes.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.Params

open class ResponseInitChainJvmConverter : ProtobufTypeMapper<ResponseInitChain, Types.ResponseInitChain> {

    override val descriptor = Types.ResponseInitChain.getDescriptor()

    override val parser = Types.ResponseInitChain.parser()

    override val default: Types.ResponseInitChain = Types.ResponseInitChain.getDefaultInstance()

    override fun convert(obj: Types.ResponseInitChain): ResponseInitChain = ResponseInitChain(
        consensusParams = pelveza.types.ConsensusParamsConverter.convert(obj.consensusParams),
        validators = obj.validatorsList.map {
            ValidatorUpdateConverter.convert(it)
        },
        appHash = obj.appHash.toByteArray()
    )

    override fun convert(obj: ResponseInitChain): Types.ResponseInitChain {
        val builder = Types.ResponseInitChain.newBuilder()

        builder.consensusParams = pelveza.types.ConsensusParamsConverter.convert(obj.consensusParams)
        builder.addAllValidators(obj.validators.map {
            ValidatorUpdateConverter.convert(it)
        })
        // copyFrom copies the array, so later changes to obj.appHash do not reach the built
        // message.
        builder.appHash = ByteString.copyFrom(obj.appHash)
        return builder.build()
    }
}
