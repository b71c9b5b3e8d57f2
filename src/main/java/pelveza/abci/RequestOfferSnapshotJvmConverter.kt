/*
 * Maps offer-snapshot requests both ways between the Kotlin class and the generated protobuf
 * message. The nested snapshot goes through SnapshotConverter, and the app hash is carried as raw
 * bytes.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class RequestOfferSnapshotJvmConverter : ProtobufTypeMapper<RequestOfferSnapshot, Types.RequestOfferSnapshot> {

    override val descriptor: Descriptors.Descriptor = Types.RequestOfferSnapshot.getDescriptor()

    override val parser: Parser<Types.RequestOfferSnapshot> = Types.RequestOfferSnapshot.parser()

    override val default: Types.RequestOfferSnapshot =
        Types.RequestOfferSnapshot.getDefaultInstance()

    /**
     * Protobuf getters return defaults for unset fields, so a missing app hash becomes an empty
     * array.
     */
    override fun convert(obj: Types.RequestOfferSnapshot): RequestOfferSnapshot =
        RequestOfferSnapshot(
            snapshot = SnapshotConverter.convert(obj.snapshot),
            appHash = obj.appHash.toByteArray(),
        )

    override fun convert(obj: RequestOfferSnapshot): Types.RequestOfferSnapshot =
        Types.RequestOfferSnapshot.newBuilder()
            .setSnapshot(SnapshotConverter.convert(obj.snapshot))
            .setAppHash(ByteString.copyFrom(obj.appHash))
            .build()

}
