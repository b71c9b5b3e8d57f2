/*
 * Singleton mapper that EventAttribute's serializer hands to protobuf encoders and decoders.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object EventAttributeConverter : EventAttributeJvmConverter(), ProtobufConverter<EventAttribute>
