/*
 * Converts evidence parameters both ways between the generated protobuf message and the Kotlin
 * EvidenceParams type. Block count and byte limit are copied directly, while the age duration goes
 * through DurationConverter. Descriptor, parser and default come from the generated message class.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.DurationConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class EvidenceParamsJvmConverter: ProtobufTypeMapper<EvidenceParams, Params.EvidenceParams> {

  override val descriptor: Descriptors.Descriptor = Params.EvidenceParams.getDescriptor()

  override val parser: Parser<Params.EvidenceParams> = Params.EvidenceParams.parser()

  private val defaultInstance: Params.EvidenceParams = Params.EvidenceParams.getDefaultInstance()

  /**
   * Returns the cached default instance rather than looking it up on each access.
   */
  override val default: Params.EvidenceParams get() = this.defaultInstance

  override fun convert(obj: Params.EvidenceParams): EvidenceParams = EvidenceParams(
    maxAgeNumBlocks = obj.maxAgeNumBlocks,
    maxAgeDuration = DurationConverter.convert(obj.maxAgeDuration),
    maxBytes = obj.maxBytes
  )

  /**
   * Uses a fresh builder on each call, then build() yields the finished message.
   */
  override fun convert(obj: EvidenceParams): Params.EvidenceParams = Params.EvidenceParams.newBuilder().let {
    it.setMaxAgeNumBlocks(obj.maxAgeNumBlocks)
    it.setMaxAgeDuration(DurationConverter.convert(obj.maxAgeDuration))
    it.setMaxBytes(obj.maxBytes)
    it.build()
  }

}
