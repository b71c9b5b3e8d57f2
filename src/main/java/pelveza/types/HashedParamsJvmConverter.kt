/*
 * Converts HashedParams between the Kotlin class and the generated Params.HashedParams message.
 * Its two block limits are copied unchanged in each direction. The descriptor, parser and default
 * instance come from the generated class.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class HashedParamsJvmConverter : ProtobufTypeMapper<HashedParams, Params.HashedParams> {

    override val descriptor: Descriptors.Descriptor = Params.HashedParams.getDescriptor()
    override val parser: Parser<Params.HashedParams> = Params.HashedParams.parser()
    override val default: Params.HashedParams = Params.HashedParams.getDefaultInstance()

    /**
     * Values pass through as read, with no range check. An unset proto3 scalar arrives as zero.
     */
    override fun convert(obj: Params.HashedParams): HashedParams {
        return HashedParams(
            blockMaxBytes = obj.blockMaxBytes,
            blockMaxGas = obj.blockMaxGas
        )
    }

    override fun convert(obj: HashedParams): Params.HashedParams {
        return Params.HashedParams.newBuilder().apply {
            blockMaxBytes = obj.blockMaxBytes
            blockMaxGas = obj.blockMaxGas
        }.build()
    }
}
