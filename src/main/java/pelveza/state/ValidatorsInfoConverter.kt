/*
 * Singleton ValidatorsInfo converter whose mapping comes entirely from ValidatorsInfoJvmConverter.
 */
package pelveza.state

import kr.jadekim.protobuf.converter.ProtobufConverter

object ValidatorsInfoConverter : ValidatorsInfoJvmConverter(), ProtobufConverter<ValidatorsInfo>
