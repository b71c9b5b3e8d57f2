/*
 * Loads the protobuf-java descriptors of the generated classes. It checks that they carry the
 * pelveza package and service names, and that every message-typed field resolves to a real message
 * type of its file.
 */
package pelveza

import com.google.protobuf.Descriptors.FieldDescriptor

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class DescriptorsTest {

    @Test
    fun `the kept Java classes initialise under the pelveza packages`() {
        assertEquals("pelveza.consensus", pelveza.consensus.Wal.getDescriptor().`package`)
        assertEquals("pelveza.types", pelveza.types.ValidatorOuterClass.getDescriptor().`package`)
        assertEquals(
            "pelveza.privval.PrivValidatorAPI",
            pelveza.privval.Service.getDescriptor().services.single().fullName,
        )
        // Cross-file link: LightBlock's validator_set field must point at the same ValidatorSet
        // descriptor its own file defines.
        assertEquals(
            pelveza.types.ValidatorOuterClass.ValidatorSet.getDescriptor(),
            pelveza.types.Types.LightBlock.getDescriptor().findFieldByName("validator_set").messageType,
        )
    }

    @Test
    fun `every message field links to the descriptor of its type`() {
        for (file in Samples.files) {
            for (type in file.messageTypes) {
                for (field in type.fields.filter { it.javaType == FieldDescriptor.JavaType.MESSAGE }) {
                    val target = field.messageType
                    assertFalse(target.file.name.endsWith(".placeholder.proto"), "${field.fullName} -> placeholder")
                    // The field's target must be exactly the type its file lists under that name,
                    // not a separate copy.
                    assertEquals(target, target.file.findMessageTypeByName(target.name), field.fullName)
                }
            }
        }
    }
}
