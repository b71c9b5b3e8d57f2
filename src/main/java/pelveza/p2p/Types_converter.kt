/*
 * For five p2p message types (ProtocolVersion, NodeInfo, NodeInfoOther, PeerInfo,
 * PeerAddressInfo), each type gets three helpers: its converter object reachable from the
 * companion, a packer into a protobuf Any, and an unpacker back from an Any. Packing stores a
 * fixed type URL with the converter's bytes. Unpacking checks that same URL before decoding, so a
 * round trip only works when both sides use the identical string. The parse overloads share one
 * receiver and differ only in the converter type, which selects which message comes back.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.p2p

import google.protobuf.Any
import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

public val ProtocolVersion.Companion.converter: ProtocolVersionConverter
  get() = ProtocolVersionConverter

/**
 * The converter serializes this message to bytes, and the URL is stored beside them so parse can
 * reject an Any holding a different type.
 */
public fun ProtocolVersion.toAny(): Any {
  return Any(
      "/pelveza.p2p.ProtocolVersion",
      ProtocolVersionConverter.toByteArray(this)
  )
}

public fun Any.parse(converter: ProtobufConverter<ProtocolVersion> =
    ProtocolVersionConverter): ProtocolVersion {
  // A mismatched URL fails here with an IllegalStateException before any bytes are decoded.
  check(typeUrl == "/pelveza.p2p.ProtocolVersion") {
    "Please check the type_url"
  }
  // The raw value bytes are decoded with whichever converter was passed, which defaults to the
  // type's own converter.
  return this.value.parseProtobuf(converter)
}

public val NodeInfo.Companion.converter: NodeInfoConverter
  get() = NodeInfoConverter

public fun NodeInfo.toAny(): Any {
  return Any(
      "/pelveza.p2p.NodeInfo",
      NodeInfoConverter.toByteArray(this)
  )
}

public fun Any.parse(converter: ProtobufConverter<NodeInfo> =
    NodeInfoConverter): NodeInfo {
  check(typeUrl == "/pelveza.p2p.NodeInfo") {
    "Please check the type_url"
  }
  return this.value.parseProtobuf(converter)
}

public val NodeInfoOther.Companion.converter: NodeInfoOtherConverter
  get() = NodeInfoOtherConverter

public fun NodeInfoOther.toAny(): Any {
  return Any(
      "/pelveza.p2p.NodeInfoOther",
      NodeInfoOtherConverter.toByteArray(this)
  )
}

public fun Any.parse(converter: ProtobufConverter<NodeInfoOther> =
    NodeInfoOtherConverter): NodeInfoOther {
  check(typeUrl == "/pelveza.p2p.NodeInfoOther") {
    "Please check the type_url"
  }
  return this.value.parseProtobuf(converter)
}

public val PeerInfo.Companion.converter: PeerInfoConverter
  get() = PeerInfoConverter

public fun PeerInfo.toAny(): Any {
  return Any(
      "/pelveza.p2p.PeerInfo",
      PeerInfoConverter.toByteArray(this)
  )
}

public fun Any.parse(converter: ProtobufConverter<PeerInfo> =
    PeerInfoConverter): PeerInfo {
  check(typeUrl == "/pelveza.p2p.PeerInfo") {
    "Please check the type_url"
  }
  return this.value.parseProtobuf(converter)
}

public val PeerAddressInfo.Companion.converter: PeerAddressInfoConverter
  get() = PeerAddressInfoConverter

public fun PeerAddressInfo.toAny(): Any {
  return Any(
      "/pelveza.p2p.PeerAddressInfo",
      PeerAddressInfoConverter.toByteArray(this)
  )
}

public fun Any.parse(converter: ProtobufConverter<PeerAddressInfo> =
    PeerAddressInfoConverter): PeerAddressInfo {
  check(typeUrl == "/pelveza.p2p.PeerAddressInfo") {
    "Please check the type_url"
  }
  return this.value.parseProtobuf(converter)
}
