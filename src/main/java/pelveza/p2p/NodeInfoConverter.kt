/*
 * Singleton NodeInfo protobuf converter whose implementation comes from NodeInfoJvmConverter.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

public object NodeInfoConverter : NodeInfoJvmConverter(), ProtobufConverter<NodeInfo>
