/*
 * Converts NodeInfoOther between its Kotlin form and the protobuf Types.NodeInfoOther message,
 * copying txIndex and rpcAddress field by field in each direction.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class NodeInfoOtherJvmConverter : ProtobufTypeMapper<NodeInfoOther, Types.NodeInfoOther> {

    /**
     * The descriptor, parser and default instance come from the generated message class, and !!
     * asserts that these Java calls return non-null.
     */
    override val descriptor = Types.NodeInfoOther.getDescriptor()!!
    override val parser = Types.NodeInfoOther.parser()!!
    override val default: Types.NodeInfoOther = Types.NodeInfoOther.getDefaultInstance()!!

    override fun convert(obj: Types.NodeInfoOther): NodeInfoOther {
        return NodeInfoOther(
            obj.getTxIndex(),
            obj.getRpcAddress()
        )
    }

    override fun convert(obj: NodeInfoOther): Types.NodeInfoOther {
        val builder = Types.NodeInfoOther.newBuilder()

        builder.setTxIndex(obj.txIndex)
        builder.setRpcAddress(obj.rpcAddress)

        return builder.build()
    }
}
