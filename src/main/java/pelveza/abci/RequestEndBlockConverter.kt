/*
 * Shared singleton of RequestEndBlockJvmConverter, also typed as ProtobufConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

public object RequestEndBlockConverter : RequestEndBlockJvmConverter(), ProtobufConverter<RequestEndBlock>
