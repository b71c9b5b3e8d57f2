/*
 * Exposes the ValidatorSet protobuf mapping as one shared converter object.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object ValidatorSetConverter : ValidatorSetJvmConverter(), ProtobufConverter<ValidatorSet>
