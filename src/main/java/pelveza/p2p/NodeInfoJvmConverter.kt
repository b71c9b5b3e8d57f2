/*
 * Converts between the Kotlin NodeInfo model and the protobuf Types.NodeInfo message in both
 * directions. The nested protocol version is handed to ProtocolVersionConverter and the other
 * field to NodeInfoOtherConverter.
 */
package pelveza.p2p

import com.google.protobuf.ByteString

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class NodeInfoJvmConverter : ProtobufTypeMapper<NodeInfo, Types.NodeInfo> {

    override val descriptor = Types.NodeInfo.getDescriptor()!!
    override val parser = Types.NodeInfo.parser()!!
    override val default: Types.NodeInfo = Types.NodeInfo.getDefaultInstance()!!

    override fun convert(obj: Types.NodeInfo): NodeInfo {
        // Arguments are positional, so their order must match the NodeInfo constructor's parameter
        // order.
        return NodeInfo(
            ProtocolVersionConverter.convert(
                obj.getProtocolVersion()
            ),
            obj.getNodeId(),
            obj.getListenAddr(),
            obj.getNetwork(),
            obj.getVersion(),
            obj.getChannels().toByteArray(),
            obj.getMoniker(),
            NodeInfoOtherConverter.convert(
                obj.getOther()
            )
        )
    }

    override fun convert(obj: NodeInfo): Types.NodeInfo {
        val builder = Types.NodeInfo.newBuilder()

        builder.setProtocolVersion(ProtocolVersionConverter
            .convert(obj.protocolVersion)
        )
        builder.setNodeId(obj.nodeId)
        builder.setListenAddr(obj.listenAddr)
        builder.setNetwork(obj.network)
        builder.setVersion(obj.version)
        // The protobuf side stores channels as a ByteString, so the array is copied in here.
        // Decoding copies it back out with toByteArray, so neither side shares the other's buffer.
        builder.setChannels(ByteString.copyFrom(obj.channels))
        builder.setMoniker(obj.moniker)
        builder.setOther(NodeInfoOtherConverter.convert(obj.other))

        return builder.build()
    }
}
