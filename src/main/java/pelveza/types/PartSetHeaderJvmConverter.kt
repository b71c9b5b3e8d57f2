/*
 * Maps part-set headers between the generated protobuf message and the Kotlin model, in both
 * directions. The descriptor, parser and default instance come straight from the generated message
 * class. The two convert overloads copy total and hash across. Nothing changes after construction,
 * so one instance can serve every caller.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

@Suppress(
    "ClassName",
    "NAME_SHADOWING",
    "RemoveExplicitTypeArguments",
    "EXPERIMENTAL_API_USAGE",
    "LocalVariableName",
)
@OptIn(ExperimentalUnsignedTypes::class, ExperimentalStdlibApi::class)
public open class PartSetHeaderJvmConverter : ProtobufTypeMapper<PartSetHeader, Types.PartSetHeader> {
    public override val descriptor: Descriptors.Descriptor = Types.PartSetHeader.getDescriptor()

    public override val parser: Parser<Types.PartSetHeader> = Types.PartSetHeader.parser()

    public override val default: Types.PartSetHeader = Types.PartSetHeader.getDefaultInstance()

    @OptIn(ExperimentalUnsignedTypes::class, ExperimentalStdlibApi::class)
    public override fun convert(obj: Types.PartSetHeader): PartSetHeader {
        // asKotlinType gives the UInt that the model declares for total.
        val total: UInt = obj.total.asKotlinType
        // toByteArray returns a new array, so later edits to the model's hash do not reach the
        // message.
        val hash: ByteArray = obj.hash.toByteArray()

        return PartSetHeader(
            total = total,
            hash = hash,
        )
    }

    @OptIn(ExperimentalUnsignedTypes::class, ExperimentalStdlibApi::class)
    public override fun convert(obj: PartSetHeader): Types.PartSetHeader {
        val builder: Types.PartSetHeader.Builder = Types.PartSetHeader.newBuilder()
        builder.setTotal(obj.total.asJavaType)
        // copyFrom copies the array, so changing the model's hash after this call leaves the built
        // message unchanged.
        builder.setHash(ByteString.copyFrom(obj.hash))
        return builder.build()
    }
}
