// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: the marker every
// service interface extends.
package kr.jadekim.protobuf.type

interface ProtobufService
