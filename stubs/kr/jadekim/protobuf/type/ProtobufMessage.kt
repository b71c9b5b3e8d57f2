// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: the marker every
// message class implements.
package kr.jadekim.protobuf.type

interface ProtobufMessage
