/*
 * Shared singleton that pairs the State mapping from StateJvmConverter with the ProtobufConverter
 * interface.
 */
package pelveza.state

import kr.jadekim.protobuf.converter.ProtobufConverter

public object StateConverter : StateJvmConverter(), ProtobufConverter<State>
