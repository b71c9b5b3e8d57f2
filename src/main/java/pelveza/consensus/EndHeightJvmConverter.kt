/*
 * Maps between the Kotlin EndHeight value and the generated Wal.EndHeight protobuf message,
 * copying only the height field in each direction.
 */
package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class EndHeightJvmConverter : ProtobufTypeMapper<EndHeight, Wal.EndHeight> {

    override val descriptor: Descriptors.Descriptor = Wal.EndHeight.getDescriptor()

    override val parser: Parser<Wal.EndHeight> = Wal.EndHeight.parser()

    override val default: Wal.EndHeight = Wal.EndHeight.getDefaultInstance()

    override fun convert(obj: Wal.EndHeight): EndHeight = EndHeight(obj.height)

    /**
     * Builds a new message on each call instead of changing the shared default instance.
     */
    override fun convert(obj: EndHeight): Wal.EndHeight = Wal.EndHeight.newBuilder()
        .apply {
            height = obj.height
        }
        .build()

}
