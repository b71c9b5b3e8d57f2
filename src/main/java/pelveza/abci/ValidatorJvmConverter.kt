/*
 * Converts Validator to and from protobuf Types.Validator, copying the address bytes and the
 * power; the descriptor, parser and default describe the message to the mapper.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class ValidatorJvmConverter : ProtobufTypeMapper<Validator, Types.Validator> {
    public override val descriptor: Descriptors.Descriptor = Types.Validator.getDescriptor()

    public override val parser: Parser<Types.Validator> = Types.Validator.parser()

    override val default: Types.Validator = Types.Validator.getDefaultInstance()

    /**
     * toByteArray copies the bytes, so editing the result leaves the message unchanged.
     */
    override fun convert(obj: Types.Validator): Validator {
        return Validator(
            address = obj.address.toByteArray(),
            power = obj.power
        )
    }

    override fun convert(obj: Validator): Types.Validator {
        return Types.Validator.newBuilder().apply {
            // copyFrom copies the array, so later edits to obj.address don't reach the built
            // message.
            address = ByteString.copyFrom(obj.address)
            power = obj.power
        }.build()
    }
}
