/*
 * Converts the empty flush request between its protobuf message and Kotlin model. Neither side has
 * fields, so each direction only creates a new empty value.
 */
package pelveza.abci

open class RequestFlushJvmConverter : kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper<pelveza.abci.RequestFlush, pelveza.abci.Types.RequestFlush> {

    override val default: pelveza.abci.Types.RequestFlush = pelveza.abci.Types.RequestFlush.getDefaultInstance()
    override val descriptor: com.google.protobuf.Descriptors.Descriptor = pelveza.abci.Types.RequestFlush.getDescriptor()
    override val parser: com.google.protobuf.Parser<pelveza.abci.Types.RequestFlush> = pelveza.abci.Types.RequestFlush.parser()

    /**
     * The incoming message is not read, because the model has nothing to fill.
     */
    override  fun convert(obj: pelveza.abci.Types.RequestFlush): pelveza.abci.RequestFlush = pelveza.abci.RequestFlush(

    )

    /**
     * Returns a freshly built message on each call rather than the shared default instance.
     */
    override  fun convert(obj: pelveza.abci.RequestFlush): pelveza.abci.Types.RequestFlush{
        return pelveza.abci.Types.RequestFlush.newBuilder().build()
    }
}
