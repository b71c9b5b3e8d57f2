/*
 * Singleton that offers the Validator mapping as a ProtobufConverter for Validator.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ValidatorConverter : ValidatorJvmConverter(), ProtobufConverter<Validator>
