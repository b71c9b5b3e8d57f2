/*
 * Converts between the Kotlin ValidatorUpdate value and the protobuf Types.ValidatorUpdate message
 * in both directions, sending the public key through PublicKeyConverter each way and copying power
 * unchanged; descriptor, parser and default instance come from the generated message class.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.crypto.PublicKeyConverter

open class ValidatorUpdateJvmConverter: ProtobufTypeMapper<ValidatorUpdate, Types.ValidatorUpdate> {

    override val descriptor: Descriptors.Descriptor = Types.ValidatorUpdate.getDescriptor()
    override val parser: Parser<Types.ValidatorUpdate> = Types.ValidatorUpdate.parser()
    override val default: Types.ValidatorUpdate = Types.ValidatorUpdate.getDefaultInstance()

    /**
     * An unset pubKey field reads as the protobuf default instance, which reaches
     * PublicKeyConverter unchanged.
     */
    override fun convert(obj: Types.ValidatorUpdate) = ValidatorUpdate(
        PublicKeyConverter.convert(obj.pubKey),
        obj.power
    )

    override fun convert(obj: ValidatorUpdate): Types.ValidatorUpdate {
        return Types.ValidatorUpdate.newBuilder().apply {
            pubKey = PublicKeyConverter.convert(obj.pubKey)
            power = obj.power
        }.build()
    }

}
