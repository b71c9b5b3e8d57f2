/*
 * Builds the test fixtures. Every top-level message of the listed files is filled through a
 * DynamicMessage with distinct values, serialized, and reparsed by the Java parser of the
 * message's Kotlin converter object, found by the message name with Converter appended. A message
 * with oneofs yields one sample per case. The values come from one counter that never resets, so
 * they depend on the order of files, messages and fields; the list is built once, on first use.
 */
package pelveza

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors.Descriptor
import com.google.protobuf.Descriptors.FieldDescriptor
import com.google.protobuf.Descriptors.FileDescriptor
import com.google.protobuf.DynamicMessage
import com.google.protobuf.Message

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * One protobuf-java instance of a message, every field set to a distinct non-default value, with
 * the Kotlin converter object of its message.
 */
class Sample(val name: String, val java: Message, val converter: ProtobufTypeMapper<Any, Message>) {

    /**
     * Relies on the Kotlin class having the same name as the protobuf full name, such as
     * pelveza.types.Vote.
     */
    val kotlinClass: Class<*> = Class.forName(java.descriptorForType.fullName)

    override fun toString() = name
}

object Samples {

    /** The protobuf outer classes whose messages are in the build. */
    val files: List<FileDescriptor> = listOf(
        pelveza.version.Types.getDescriptor(),
        pelveza.crypto.Keys.getDescriptor(),
        pelveza.crypto.ProofOuterClass.getDescriptor(),
        pelveza.libs.bits.Types.getDescriptor(),
        pelveza.types.Types.getDescriptor(),
        pelveza.types.Params.getDescriptor(),
        pelveza.types.Canonical.getDescriptor(),
        pelveza.types.Events.getDescriptor(),
        pelveza.types.BlockOuterClass.getDescriptor(),
        pelveza.types.ValidatorOuterClass.getDescriptor(),
        pelveza.abci.Types.getDescriptor(),
        pelveza.consensus.Types.getDescriptor(),
        pelveza.consensus.Wal.getDescriptor(),
        pelveza.blocksync.Types.getDescriptor(),
        pelveza.mempool.Types.getDescriptor(),
        pelveza.store.Types.getDescriptor(),
        pelveza.statesync.Types.getDescriptor(),
        pelveza.dbsync.Types.getDescriptor(),
        pelveza.state.Types.getDescriptor(),
        pelveza.p2p.Conn.getDescriptor(),
        pelveza.p2p.Pex.getDescriptor(),
        pelveza.p2p.Types.getDescriptor(),
        pelveza.privval.Types.getDescriptor(),
    )

    /** One sample a message, and one a case of each of its oneofs. */
    val all: List<Sample> by lazy { files.flatMap { it.messageTypes }.flatMap { type ->
        @Suppress("UNCHECKED_CAST")
        val converter = Class.forName(type.fullName + "Converter").getField("INSTANCE").get(null) as ProtobufTypeMapper<Any, Message>
        val cases = type.realOneofs.flatMap { it.fields }
        if (cases.isEmpty()) {
            // Reparsing the DynamicMessage bytes through the converter's parser yields the
            // generated Java message type, so later equality checks compare like with like.
            listOf(Sample(type.fullName, converter.parser.parseFrom(fill(type, null).toByteString()), converter))
        } else {
            cases.map {
                Sample("${type.fullName}[${it.name}]", converter.parser.parseFrom(fill(type, it).toByteString()), converter)
            }
        }
    }}

    /** The Kotlin form of the first sample of a message class. */
    fun <T> of(type: Class<T>): T = type.cast(all.first { it.kotlinClass == type }.let { it.converter.convert(it.java) })

    /** The protobuf-java form of a Kotlin message, through its converter object. */
    fun javaOf(value: Any): Message = all.first { it.kotlinClass == value.javaClass }.converter.convert(value)

    private var counter = 0

    private val unsigned = setOf(
        FieldDescriptor.Type.UINT32, FieldDescriptor.Type.FIXED32, FieldDescriptor.Type.UINT64, FieldDescriptor.Type.FIXED64,
    )

    private fun fill(type: Descriptor, case: FieldDescriptor?): DynamicMessage {
        val builder = DynamicMessage.newBuilder(type)
        for (field in type.fields) {
            val oneof = field.realContainingOneof
            // Keeps one field per oneof: the requested case if it belongs to this oneof, otherwise
            // the oneof's first field. With oneofs A of a1, a2 and B of b1, b2 and case a2, the
            // message gets a2 and b1.
            if (oneof != null && field != (if (case?.realContainingOneof == oneof) case else oneof.fields.first())) continue
            if (field.isRepeated) {
                // Two elements, so a repeated field is checked with more than one value and in
                // order.
                repeat(2) { builder.addRepeatedField(field, value(field)) }
            } else {
                builder.setField(field, value(field))
            }
        }
        return builder.build()
    }

    private fun value(field: FieldDescriptor): Any {
        // Pre-increment makes the first value 1, so no number is ever zero, the proto3 default
        // that would leave the field off the wire.
        val n = ++counter
        return when (field.javaType!!) {
            // Unsigned fields take their high bit, 64-bit fields more than 32 bits.
            FieldDescriptor.JavaType.INT -> if (field.type in unsigned) n or Int.MIN_VALUE else n
            // For example, n = 5 gives an unsigned 64-bit field Long.MIN_VALUE or 5, read unsigned
            // as 9223372036854775813, and a signed one 5 + 2^40.
            FieldDescriptor.JavaType.LONG -> if (field.type in unsigned) n.toLong() or Long.MIN_VALUE else n + (1L shl 40)
            FieldDescriptor.JavaType.FLOAT -> n.toFloat()
            FieldDescriptor.JavaType.DOUBLE -> n.toDouble()
            FieldDescriptor.JavaType.BOOLEAN -> true
            FieldDescriptor.JavaType.STRING -> "s$n"
            FieldDescriptor.JavaType.BYTE_STRING -> ByteString.copyFromUtf8("b$n")
            // The last enum value, which differs from the zero first value whenever the enum has
            // more than one.
            FieldDescriptor.JavaType.ENUM -> field.enumType.values.last()
            // Nested messages are filled recursively with no case chosen, so each of their oneofs
            // takes its first field.
            FieldDescriptor.JavaType.MESSAGE -> fill(field.messageType, null)
        }
    }
}
