/*
 * Maps Evidence to and from the generated Types.Evidence message, and exposes that message's
 * descriptor, parser and default instance. In each direction the oneof case picks the variant. The
 * inner message is then handed to that variant's own converter.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class EvidenceJvmConverter : ProtobufTypeMapper<Evidence, Types.Evidence> {
  override val descriptor: Descriptors.Descriptor = Types.Evidence.getDescriptor()

  override val parser: Parser<Types.Evidence> = Types.Evidence.parser()

  override val default: Types.Evidence = Types.Evidence.getDefaultInstance()

  override fun convert(obj: Types.Evidence): Evidence {
    // Lambdas keyed by case number, so only the matching getter and converter run. Case 1 yields
    // DuplicateVoteEvidence and case 2 yields LightClientAttackEvidence.
    val sumByCase = mapOf(
      1 to {
          Evidence.SumOneOf.DuplicateVoteEvidence(DuplicateVoteEvidenceConverter.convert(obj.getDuplicateVoteEvidence()))
        },
      2 to {
          Evidence.SumOneOf.LightClientAttackEvidence(LightClientAttackEvidenceConverter.convert(obj.getLightClientAttackEvidence()))
        }
    )
    // getValue throws NoSuchElementException for any other case number, including the unset case,
    // whose number is 0.
    return Evidence(
      sum = sumByCase.getValue(obj.getSumCase().number)()
    )
  }

  /**
   * Sets only the builder field that matches the sealed subtype, so the built message's case
   * follows the variant.
   */
  override fun convert(obj: Evidence): Types.Evidence = Types.Evidence.newBuilder().also { builder ->
    when (val sumOneOf = obj.sum) {
      is Evidence.SumOneOf.DuplicateVoteEvidence -> builder.duplicateVoteEvidence =
              DuplicateVoteEvidenceConverter.convert(sumOneOf.value)

      is Evidence.SumOneOf.LightClientAttackEvidence -> builder.lightClientAttackEvidence =
              LightClientAttackEvidenceConverter.convert(sumOneOf.value)

      else -> throw IllegalArgumentException()
    }
  }.build()
}
