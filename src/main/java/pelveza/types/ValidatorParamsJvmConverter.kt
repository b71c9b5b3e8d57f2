/*
 * Maps validator params between the Kotlin type and its protobuf message by copying the public key
 * type list both ways.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.types.Params.ValidatorParams as ValidatorParamsProto

open class ValidatorParamsJvmConverter : ProtobufTypeMapper<ValidatorParams, ValidatorParamsProto> {

    open override val descriptor: Descriptors.Descriptor = ValidatorParamsProto.getDescriptor()
    open override val parser: Parser<ValidatorParamsProto> = ValidatorParamsProto.parser()
    override val default: ValidatorParamsProto = ValidatorParamsProto.getDefaultInstance()

    /**
     * An empty repeated field gives an empty list.
     */
    override fun convert(obj: ValidatorParamsProto): ValidatorParams = ValidatorParams(
        obj.pubKeyTypesList.map { it },
    )

    /**
     * Builds a new message on each call from the copied list.
     */
    override fun convert(obj: ValidatorParams): ValidatorParamsProto = ValidatorParamsProto.newBuilder().also{ b ->
        b.addAllPubKeyTypes(obj.pubKeyTypes.map { it })
    }.build()
}
