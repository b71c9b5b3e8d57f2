/*
 * Provides one shared converter object that reuses NodeInfoOtherJvmConverter's mappings.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

object NodeInfoOtherConverter: NodeInfoOtherJvmConverter(), ProtobufConverter<NodeInfoOther>
