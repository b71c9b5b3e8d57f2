/*
 * Shared converter instance that TxKey.KotlinxSerializer hands to protobuf encoders and decoders.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object TxKeyConverter: TxKeyJvmConverter(), ProtobufConverter<TxKey>
