// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: the annotations the
// generated message classes carry.
package kr.jadekim.protobuf.annotation

/** The protobuf field number of a property, oneof case or enum entry. */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class ProtobufIndex(val index: Int)

/** The type URL of a message class. */
@Target(AnnotationTarget.CLASS)
annotation class ProtobufMessage(val typeUrl: String)

/** The version of the generator that wrote a file. */
@Target(AnnotationTarget.FILE)
annotation class GeneratorVersion(val version: String)
