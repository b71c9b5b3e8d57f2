/*
 * Maps between the Kotlin ResponseLoadLatest and its protobuf message in both directions, and
 * supplies the message descriptor, parser and default instance. Neither direction copies any
 * field, so each conversion yields a fresh empty object or message.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ResponseLoadLatestJvmConverter : ProtobufTypeMapper<ResponseLoadLatest, Types.ResponseLoadLatest> {

    override val descriptor: Descriptors.Descriptor = Types.ResponseLoadLatest.getDescriptor()

    override val parser: Parser<Types.ResponseLoadLatest> = Types.ResponseLoadLatest.parser()

    override val default: Types.ResponseLoadLatest = Types.ResponseLoadLatest.getDefaultInstance()

    override fun convert(obj: Types.ResponseLoadLatest): ResponseLoadLatest {
        return ResponseLoadLatest(
        )
    }

    /**
     * The builder has no setters, so every input, whatever it holds, turns into a message equal to
     * the default instance.
     */
    override fun convert(obj: ResponseLoadLatest): Types.ResponseLoadLatest {
        return Types.ResponseLoadLatest.newBuilder()
            
            .build()
    }

}
