/*
 * Singleton exposing the Validator mapping as a ProtobufConverter<Validator>.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object ValidatorConverter : ValidatorJvmConverter(), ProtobufConverter<Validator>
