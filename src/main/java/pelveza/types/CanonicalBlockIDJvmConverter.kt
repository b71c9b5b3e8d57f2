/*
 * Converts block IDs between the Kotlin CanonicalBlockID and the generated protobuf
 * Canonical.CanonicalBlockID in both directions. The hash is copied as raw bytes, and the nested
 * part set header goes through CanonicalPartSetHeaderConverter. The class is open so that the
 * singleton converter can extend it.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class CanonicalBlockIDJvmConverter : ProtobufTypeMapper<CanonicalBlockID, Canonical.CanonicalBlockID> {
  override val descriptor: Descriptors.Descriptor = Canonical.CanonicalBlockID.getDescriptor()
  override val parser: Parser<Canonical.CanonicalBlockID> = Canonical.CanonicalBlockID.parser()
  override val default: Canonical.CanonicalBlockID = Canonical.CanonicalBlockID.getDefaultInstance()

  override fun convert(obj: Canonical.CanonicalBlockID): CanonicalBlockID {
    return CanonicalBlockID(
      hash = obj.hash.toByteArray(),
      partSetHeader = CanonicalPartSetHeaderConverter.convert(obj.partSetHeader)
    )
  }

  override fun convert(obj: CanonicalBlockID): Canonical.CanonicalBlockID {
    return Canonical.CanonicalBlockID.newBuilder().apply {
      // copyFrom copies the array, so later changes to obj.hash do not reach the built message.
      hash = ByteString.copyFrom(obj.hash)
      partSetHeader = CanonicalPartSetHeaderConverter.convert(obj.partSetHeader)
    }.build()
  }
}
