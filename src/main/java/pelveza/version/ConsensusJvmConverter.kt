/*
 * Maps the Kotlin Consensus value to and from the protobuf Types.Consensus message, and the only
 * fields it converts are block and app. Each direction passes those two fields through the
 * library's asKotlinType or asJavaType extension. The descriptor, parser and default instance are
 * taken from Types.Consensus.
 */
package pelveza.version

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public open class ConsensusJvmConverter : ProtobufTypeMapper<Consensus, Types.Consensus> {
  override val descriptor: Descriptors.Descriptor = Types.Consensus.getDescriptor()

  override val parser: Parser<Types.Consensus> = Types.Consensus.parser()

  override val `default`: Types.Consensus = Types.Consensus.getDefaultInstance()

  override fun convert(obj: Types.Consensus): Consensus = Consensus(
    obj.block.asKotlinType,
    obj.app.asKotlinType
  )

  override fun convert(obj: Consensus): Types.Consensus {
    val builder = Types.Consensus.newBuilder()
    with(builder) {
      block = obj.block.asJavaType
      app = obj.app.asJavaType
    }
    return builder.build()
  }
}
