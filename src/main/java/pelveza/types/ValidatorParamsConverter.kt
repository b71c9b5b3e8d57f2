/*
 * Shared singleton that exposes the validator-params mapping as a protobuf converter.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object ValidatorParamsConverter : ValidatorParamsJvmConverter(), ProtobufConverter<ValidatorParams>
