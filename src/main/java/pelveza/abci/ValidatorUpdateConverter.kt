/*
 * Singleton that combines ValidatorUpdateJvmConverter with ProtobufConverter for ValidatorUpdate
 * values.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ValidatorUpdateConverter : ValidatorUpdateJvmConverter(), ProtobufConverter<ValidatorUpdate>
