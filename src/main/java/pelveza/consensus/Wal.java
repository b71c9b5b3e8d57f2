/*
 * Defines five protobuf message classes, each with a builder, and binds them all to one file
 * descriptor. The static block of the outer class builds that descriptor from serialized bytes and
 * five dependency descriptors. TimedWALMessage pairs a Timestamp with a WALMessage, and WALMessage
 * carries at most one of four payloads in the oneof named sum: MsgInfo, TimeoutInfo, EndHeight, or
 * an EventDataRoundState from Events. Values are staged in a nested Builder, and buildPartial
 * copies them into a new message instance; writeTo and getSerializedSize then serialize that
 * instance under the same field rules. Parsing runs the other way: a per-type PARSER feeds a fresh
 * builder's tag loop and returns that builder's buildPartial result.
 */
package pelveza.consensus;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.DurationProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GoGoProtos;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pelveza.types.Events;

/**
 * Holds the descriptor state shared by every nested message class. The constructor is private, so
 * the class is reached only through its static members and nested types.
 */
public final class Wal {

    /**
     * Each message type has one descriptor and one accessor table here. Its nested class's
     * getDescriptor and internalGetFieldAccessorTable read them, so the first use of any nested
     * class forces the static block below to run. All of them are final and assigned exactly once
     * in that block.
     */
    private static final Descriptors.Descriptor internal_static_pelveza_consensus_MsgInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pelveza_consensus_MsgInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_pelveza_consensus_TimeoutInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pelveza_consensus_TimeoutInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_pelveza_consensus_EndHeight_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pelveza_consensus_EndHeight_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_pelveza_consensus_WALMessage_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pelveza_consensus_WALMessage_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_pelveza_consensus_TimedWALMessage_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pelveza_consensus_TimedWALMessage_fieldAccessorTable;
    /**
     * Assigned only in the static block. Each message descriptor below is taken from it by index,
     * and getDescriptor at the end of the class hands it out.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // The serialized file descriptor, split into string chunks that Java concatenates at
        // compile time. The protobuf runtime reads it as raw bytes. Its message order must stay
        // consistent with the index lookups and the accessor-name arrays that follow.
        String[] descriptorData = {
      "\n\033pelveza/consensus/wal.proto\022\021pelveza.c" +
      "onsensus\032\024gogoproto/gogo.proto\032\035pelveza/" +
      "consensus/types.proto\032\032pelveza/types/eve" +
      "nts.proto\032\036google/protobuf/duration.prot" +
      "o\032\037google/protobuf/timestamp.proto\"C\n\007Ms" +
      "gInfo\022\'\n\003msg\030\001 \001(\0132\032.pelveza.consensus.M" +
      "essage\022\017\n\007peer_id\030\002 \001(\t\"g\n\013TimeoutInfo\022+" +
      "\n\010duration\030\001 \001(\0132\031.google.protobuf.Durat" +
      "ion\022\016\n\006height\030\002 \001(\003\022\r\n\005round\030\003 \001(\005\022\014\n\004st" +
      "ep\030\004 \001(\r\"\033\n\tEndHeight\022\016\n\006height\030\001 \001(\003\"\365\001" +
      "\n\nWALMessage\022D\n\026event_data_round_state\030\001" +
      " \001(\0132\".pelveza.types.EventDataRoundState" +
      "H\000\022.\n\010msg_info\030\002 \001(\0132\032.pelveza.consensus" +
      ".MsgInfoH\000\0226\n\014timeout_info\030\003 \001(\0132\036.pelve" +
      "za.consensus.TimeoutInfoH\000\0222\n\nend_height" +
      "\030\004 \001(\0132\034.pelveza.consensus.EndHeightH\000B\005" +
      "\n\003sum\"g\n\017TimedWALMessage\022(\n\004time\030\001 \001(\0132\032" +
      ".google.protobuf.Timestamp\022*\n\003msg\030\002 \001(\0132" +
      "\035.pelveza.consensus.WALMessageb\006proto3"
    };
        // Parses the serialized bytes into a FileDescriptor and resolves its type references
        // against the five dependency descriptors passed in. Each getDescriptor call here runs
        // that dependency class's own static setup first. A failure in any dependency therefore
        // surfaces during Wal's class initialization, before any nested message can be used.
        descriptor = FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new FileDescriptor[]{
                        GoGoProtos.getDescriptor(),
                        Types.getDescriptor(),
                        Events.getDescriptor(),
                        DurationProto.getDescriptor(),
                        TimestampProto.getDescriptor(),
                });
        // getMessageTypes lists top-level messages in declaration order. Indices 0 through 4 are
        // taken here in the order MsgInfo, TimeoutInfo, EndHeight, WALMessage, TimedWALMessage.
        // Each accessor table is paired with the descriptor fetched just before it.
        internal_static_pelveza_consensus_MsgInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names array gives camel-case property names in field order. When
        // ensureFieldAccessorsInitialized first runs, the table finds methods such as getMsg,
        // hasMsg and getPeerId from these names. Reflective calls like getField and setField
        // depend on the names matching the methods declared below.
        internal_static_pelveza_consensus_MsgInfo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_pelveza_consensus_MsgInfo_descriptor,
                new String[]{"Msg", "PeerId",});
        internal_static_pelveza_consensus_TimeoutInfo_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // The table for TimeoutInfo lists Duration for the message-typed field and Height, Round
        // and Step for the three scalars. These match the getters and setters in TimeoutInfo and
        // its Builder.
        internal_static_pelveza_consensus_TimeoutInfo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_pelveza_consensus_TimeoutInfo_descriptor,
                new String[]{"Duration", "Height", "Round", "Step",});
        internal_static_pelveza_consensus_EndHeight_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // EndHeight has a single scalar field, so its table needs only the name Height.
        internal_static_pelveza_consensus_EndHeight_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_pelveza_consensus_EndHeight_descriptor,
                new String[]{"Height",});
        internal_static_pelveza_consensus_WALMessage_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // The four oneof members are followed by Sum, the oneof's own name. The accessor table
        // treats trailing names beyond the field count as oneof names, which backs reflective
        // getSumCase and clearSum access.
        internal_static_pelveza_consensus_WALMessage_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_pelveza_consensus_WALMessage_descriptor,
                new String[]{"EventDataRoundState", "MsgInfo", "TimeoutInfo", "EndHeight", "Sum",});
        internal_static_pelveza_consensus_TimedWALMessage_descriptor =
                getDescriptor().getMessageTypes().get(4);
        // TimedWALMessage has two message-typed fields. Their names map to hasTime, getTime,
        // hasMsg and getMsg.
        internal_static_pelveza_consensus_TimedWALMessage_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_pelveza_consensus_TimedWALMessage_descriptor,
                new String[]{"Time", "Msg",});
        // A local registry holding the four gogoproto options that the descriptor's field options
        // refer to. It lets internalUpdateFileDescriptor read those options as known extensions
        // instead of unknown fields. The registry is not kept after the update.
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos.customname);
        registry.add(GoGoProtos.nullable);
        registry.add(GoGoProtos.stdduration);
        registry.add(GoGoProtos.stdtime);
        // Re-reads the options of the descriptor built above against the registry and updates that
        // descriptor in place. The descriptor objects already stored in the static fields stay the
        // ones used by the nested classes.
        FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        // The return values of these calls are discarded. Their effect is to make sure each
        // dependency class has finished its static initialization by the time Wal's static block
        // completes.
        GoGoProtos.getDescriptor();
        Types.getDescriptor();
        Events.getDescriptor();
        DurationProto.getDescriptor();
        TimestampProto.getDescriptor();
    }

    /**
     * Private and empty, so no Wal instance is ever created; all state lives in static fields.
     */
    private Wal() {
    }

    /**
     * The body is empty, so the given registry comes back unchanged. Callers can still invoke it
     * the same way as for other descriptor holders.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The cast makes overload resolution pick the lite overload above instead of this method.
     * Without the cast the call would resolve to itself and recurse until the stack overflows.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view implemented by both MsgInfo and MsgInfo.Builder, so code can accept either a
     * finished message or a builder in progress. The quoted field declarations carry gogoproto
     * options, but the Java signatures here are the usual protobuf accessors.
     */
    public interface MsgInfoOrBuilder extends MessageOrBuilder {

        /**
         * <code>.pelveza.consensus.Message msg = 1 [(.gogoproto.nullable) = false];</code>
         *
         * @return Whether the msg field is set.
         */
        boolean hasMsg();

        /**
         * <code>.pelveza.consensus.Message msg = 1 [(.gogoproto.nullable) = false];</code>
         *
         * @return The msg.
         */
        Types.Message getMsg();

        /**
         * <code>.pelveza.consensus.Message msg = 1 [(.gogoproto.nullable) = false];</code>
         */
        Types.MessageOrBuilder getMsgOrBuilder();

        /**
         * <code>string peer_id = 2 [(.gogoproto.customname) = "PeerID"];</code>
         *
         * @return The peerId.
         */
        String getPeerId();

        /**
         * <code>string peer_id = 2 [(.gogoproto.customname) = "PeerID"];</code>
         *
         * @return The bytes for peerId.
         */
        ByteString getPeerIdBytes();
    }

    /**
     * Protobuf type {@code pelveza.consensus.MsgInfo}
     */
    public static final class MsgInfo extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:pelveza.consensus.MsgInfo)
            MsgInfoOrBuilder {
        /**
         * One shared empty instance, created first in the static block. newBuilder and toBuilder
         * start from it and getDefaultInstanceForType returns it. Builder.mergeFrom compares
         * against it by identity so that merging an empty message returns at once.
         */
        private static final MsgInfo DEFAULT_INSTANCE;
        /**
         * One stateless parser shared by every static parse method. Each call of parsePartialFrom
         * makes its own builder, so separate parses never touch the same builder.
         */
        private static final Parser<MsgInfo> PARSER;
        private static final long serialVersionUID = 0L;
        /**
         * Wire field numbers. A tag in the Builder's parse loop is the field number shifted left
         * three bits, OR-ed with the wire type. For msg this is 1 << 3 | 2 = 10
         * (length-delimited); for peer_id it is 2 << 3 | 2 = 18.
         */
        public static final int MSG_FIELD_NUMBER = 1;
        public static final int PEER_ID_FIELD_NUMBER = 2;

        static {
            // Must be assigned before anything calls newBuilder, because newBuilder calls
            // DEFAULT_INSTANCE.toBuilder(). The parser below only calls newBuilder at parse time,
            // after this block has finished.
            DEFAULT_INSTANCE = new MsgInfo();
            PARSER = new AbstractParser<MsgInfo>() {
                // Merges the whole input into a fresh builder and returns buildPartial, so no
                // initialization check happens here. The AbstractParser entry points such as
                // parseFrom run that check afterwards. On every failure path, the fields read so
                // far are attached with setUnfinishedMessage, so a caller can inspect a truncated
                // record through getUnfinishedMessage.
                public MsgInfo parsePartialFrom(CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    Builder builder = MsgInfo.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // UninitializedMessageException is unchecked. It is converted into the
                        // checked InvalidProtocolBufferException that this method declares, still
                        // carrying the partial message.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Other I/O errors from the input are wrapped as well, because
                        // parsePartialFrom may only throw InvalidProtocolBufferException.
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };
        }

        /**
         * Holds either a String or a ByteString. getPeerId and getPeerIdBytes convert on demand
         * and write the converted form back here. Being volatile, a swapped reference written by
         * one reading thread is visible to other threads.
         */
        private volatile Object peerId_ = "";
        /**
         * Only bit 0 (0x1) is used, and it records whether msg is present. peer_id has no presence
         * bit; an empty string stands for absence when writing.
         */
        private int bitField0_;
        /**
         * Null when msg is absent. getMsg then returns Types.Message's default instance, so
         * hasMsg, not a null check on getMsg, is how callers tell absence apart.
         */
        private Types.Message msg_;
        /**
         * Three-state cache for isInitialized: -1 means not yet computed, 1 means true. Both
         * constructors start it at -1.
         */
        private byte memoizedIsInitialized;

        // Use MsgInfo.newBuilder() to construct.
        private MsgInfo(GeneratedMessageV3.Builder<?> builder) {
            // The superclass constructor takes the builder's unknown fields. The typed fields are
            // filled in afterwards by Builder.buildPartial0, which writes directly into the new
            // instance.
            super(builder);
            memoizedIsInitialized = -1;
        }

        // Instantiate
        private MsgInfo() {
            // Used for DEFAULT_INSTANCE and newInstance. peer_id starts as the empty String, so
            // getPeerId never has to handle a null.
            memoizedIsInitialized = (byte) -1;
            peerId_ = "";
        }

        public static Descriptor getDescriptor() {
            return Wal.internal_static_pelveza_consensus_MsgInfo_descriptor;
        }

        public static MsgInfo getDefaultInstance() {
            return MsgInfo.DEFAULT_INSTANCE;
        }

        public static Parser<MsgInfo> parser() {
            return PARSER;
        }

        /**
         * Each parseFrom overload delegates to PARSER, which checks initialization after parsing.
         * isInitialized here can only return true, so any well-formed input passes that check.
         */
        public static MsgInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return MsgInfo.PARSER.parseFrom(data);
        }

        public static MsgInfo parseFrom(ByteBuffer data,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (MsgInfo) MsgInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return MsgInfo.PARSER.parseFrom(data);
        }

        public static MsgInfo parseFrom(ByteString data,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (MsgInfo) MsgInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses the whole array as one message with no length prefix. Concatenated messages in
         * one array would be merged into a single result rather than split.
         */
        public static MsgInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return MsgInfo.PARSER.parseFrom(data);
        }

        public static MsgInfo parseFrom(byte[] data,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (MsgInfo) MsgInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads until the stream ends. parseWithIOException unwraps a parse exception that wraps
         * an I/O failure, so stream errors reach the caller as their own IOException.
         */
        public static MsgInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(MsgInfo.PARSER, input);
        }

        public static MsgInfo parseFrom(InputStream input,
                                        ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(MsgInfo.PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * sit back to back in one stream. If the stream ends cleanly before a prefix, the result
         * is null instead of an exception.
         */
        public static MsgInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(MsgInfo.PARSER, input);
        }

        public static MsgInfo parseDelimitedFrom(InputStream input,
                                                 ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(MsgInfo.PARSER, input,
                    extensionRegistry);
        }

        /**
         * Reads from a caller-owned CodedInputStream, sharing its position and limits. The stream
         * must be positioned at the first field of a MsgInfo.
         */
        public static MsgInfo parseFrom(
                CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(MsgInfo.PARSER, input);
        }

        public static MsgInfo parseFrom(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(MsgInfo.PARSER, input, extensionRegistry);
        }

        /**
         * ensureFieldAccessorsInitialized binds the table to MsgInfo and its Builder on first use
         * and returns the same table afterwards. The reflective lookup therefore runs once per
         * class, not once per call.
         */
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Wal.internal_static_pelveza_consensus_MsgInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgInfo.class, MsgInfo.Builder.class);
        }

        public Parser<MsgInfo> getParserForType() {
            return MsgInfo.PARSER;
        }

        /**
         * No field of this proto3 type is required, and the only value ever stored in the cache is
         * 1. The first call takes the last branch and memoizes true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes fields in field-number order, then the unknown fields kept from parsing, so data
         * this class does not recognise survives a parse-and-write round trip. msg is written
         * whenever its presence bit is set, even if it equals the default instance. peer_id is
         * skipped when empty.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeMessage(1, this.getMsg());
            }
            if (!GeneratedMessageV3.isStringEmpty(peerId_)) {
                GeneratedMessageV3.writeString(output, 2, peerId_);
            }
            this.getUnknownFields().writeTo(output);
        }

        /**
         * memoizedSize starts at -1 in the protobuf base class, so the first call computes and
         * caches the size. Later calls reuse it, which is valid only because a built MsgInfo
         * offers no way to change its fields. The field rules here mirror writeTo, and
         * length-prefixed output relies on the two agreeing.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((bitField0_ & 0x00000001) != 0) {
                    // Counts the tag byte, the varint length prefix and the nested message's own
                    // bytes. For an empty nested message this is 1 + 1 + 0 = 2 bytes.
                    size += CodedOutputStream.computeMessageSize(1, this.getMsg());
                }
                if (!GeneratedMessageV3.isStringEmpty(peerId_)) {
                    // Uses the UTF-8 byte length. A ten-character ASCII peer ID costs 1 tag byte +
                    // 1 length byte + 10 bytes = 12 bytes.
                    size += GeneratedMessageV3.computeStringSize(2, peerId_);
                }
                size += this.getUnknownFields().getSerializedSize();
                memoizedSize = size;
                return size;
            }
        }

        @Override
        public boolean equals(Object obj) {
            // Presence of msg is compared before its contents. A message whose msg is set to the
            // default instance is therefore unequal to one with no msg, even though getMsg returns
            // equal values for both. peer_id is compared by value and unknown fields take part.
            // Objects of other types fall back to the base class comparison.
            if (obj == this) {
                return true;
            } else if (!(obj instanceof MsgInfo)) {
                return super.equals(obj);
            } else {
                MsgInfo other = (MsgInfo) obj;
                if (hasMsg() != other.hasMsg()) {
                    return false;
                } else if (hasMsg()) {
                    if (!this.getMsg().equals(other.getMsg())) {
                        return false;
                    }
                }
                if (!this.getPeerId().equals(other.getPeerId())) {
                    return false;
                } else if (!this.getUnknownFields().equals(other.getUnknownFields())) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Mixes the descriptor, then each present field as its number followed by its value, then
         * the unknown fields. This follows what equals compares, so equal messages hash alike. A
         * result of exactly zero is stored but still reads as uncached, so such a message
         * recomputes on every call.
         */
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (hasMsg()) {
                    // The field number is mixed in before the value, so equal values in different
                    // fields give different contributions.
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getMsg().hashCode();
                }
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getPeerId().hashCode();
                hash = 29 * hash + this.getUnknownFields().hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder() returns a blank Builder without any merge, so a new builder
         * costs no field copying.
         */
        public static Builder newBuilder() {
            return MsgInfo.DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts blank and merges prototype in. msg is copied only when present, and peer_id only
         * when non-empty.
         */
        public static Builder newBuilder(MsgInfo prototype) {
            return MsgInfo.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Creates a builder linked to a parent. Changes made through it reach the parent via
         * onChanged; this is used when a MsgInfo is edited in place inside an enclosing builder.
         */
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * The default instance has nothing to copy, so it gets a plain new Builder. Any other
         * message is merged field by field into a new builder, and later builder edits never reach
         * this message.
         */
        public Builder toBuilder() {
            return this == MsgInfo.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public MsgInfo getDefaultInstanceForType() {
            return MsgInfo.DEFAULT_INSTANCE;
        }

        /**
         * Lets the runtime create an empty MsgInfo reflectively without a builder. It starts with
         * the same defaults as DEFAULT_INSTANCE.
         */
        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new MsgInfo();
        }

        /**
         * Reads bit 0 only. peer_id has no has-method because its presence is not tracked.
         */
        public boolean hasMsg() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public Types.Message getMsg() {
            return msg_ == null ? Types.Message.getDefaultInstance() : msg_;
        }

        public Types.MessageOrBuilder getMsgOrBuilder() {
            return msg_ == null ? Types.Message.getDefaultInstance() : msg_;
        }

        /**
         * If the field holds bytes, decodes them as UTF-8 and stores the resulting String back, so
         * later calls return it directly. For example, bytes 0x61 0x62 decode to "ab", after which
         * peerId_ holds that String.
         */
        @Override
        public String getPeerId() {
            Object ref = peerId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                peerId_ = s;
                return s;
            }
        }

        /**
         * Encodes a String value as UTF-8 and stores the ByteString in its place. The field thus
         * holds whichever form was last requested; both forms carry the same text.
         */
        @Override
        public ByteString getPeerIdBytes() {
            Object ref = peerId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                peerId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Protobuf type {@code pelveza.consensus.MsgInfo}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:pelveza.consensus.MsgInfo)
                MsgInfoOrBuilder {
            /**
             * Bit 0 (0x1) marks msg as set and bit 1 (0x2) marks peer_id as set on the builder.
             * buildPartial0 copies only the fields whose bits are on.
             */
            private int bitField0_;
            /**
             * Holds msg until a nested builder is requested. At most one of msg_ and msgBuilder_
             * holds the value at a time. Once getMsgFieldBuilder runs, the value moves into
             * msgBuilder_, msg_ becomes null, and every accessor checks msgBuilder_ first.
             */
            private Types.Message msg_;
            private SingleFieldBuilderV3<Types.Message, Types.Message.Builder, Types.MessageOrBuilder> msgBuilder_;
            /**
             * Holds a String or a ByteString, like the message's field. setPeerIdBytes stores
             * bytes only after checking that they are valid UTF-8.
             */
            private Object peerId_ = "";

            public static Descriptor getDescriptor() {
                return Wal.internal_static_pelveza_consensus_MsgInfo_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Wal.internal_static_pelveza_consensus_MsgInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgInfo.class, MsgInfo.Builder.class);
            }

            // Construct using Wal.MsgInfo.newBuilder()
            private Builder() {
                // Field builders are created at construction only when the runtime's
                // alwaysUseFieldBuilders flag is on. Otherwise they appear lazily, on the first
                // getMsgBuilder call or the first parsed msg.
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (MsgInfo.alwaysUseFieldBuilders) {
                    this.getMsgFieldBuilder();
                }
            }

            /**
             * Resets every field and bit. A live nested builder is disposed and dropped rather
             * than cleared, so a Types.Message.Builder handed out earlier by getMsgBuilder is
             * detached and its later edits no longer reach this builder.
             */
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                if (msgBuilder_ == null) {
                    msg_ = null;
                } else {
                    msgBuilder_.dispose();
                    msgBuilder_ = null;
                }
                peerId_ = "";
                return this;
            }

            public Descriptor getDescriptorForType() {
                return Wal.internal_static_pelveza_consensus_MsgInfo_descriptor;
            }

            public MsgInfo getDefaultInstanceForType() {
                return MsgInfo.getDefaultInstance();
            }

            /**
             * Checks initialization after buildPartial. For this type the check always passes, so
             * build and buildPartial return equivalent messages.
             */
            public MsgInfo build() {
                MsgInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Creates the message from the builder, then copies the typed fields only when at
             * least one bit is set. With no bits set, the result keeps the constructor defaults.
             * onBuilt records that the current state has been built, which affects how later edits
             * notify a parent.
             */
            public MsgInfo buildPartial() {
                MsgInfo result = new MsgInfo(this);
                if (bitField0_ != 0) {
                    this.buildPartial0(result);
                }
                this.onBuilt();
                return result;
            }

            /**
             * Copies msg from whichever of msg_ or msgBuilder_ holds it, building the nested
             * builder if present, and sets bit 0 on the message. peer_id is copied when bit 1 is
             * set but gets no presence bit in the message. For example, after setPeerId("n1")
             * alone, bitField0_ is 0x2, so only peerId_ is copied and result.bitField0_ stays 0.
             */
            private void buildPartial0(MsgInfo result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    // Building the nested builder yields an immutable Types.Message. Later changes
                    // through that builder therefore affect only messages built afterwards.
                    result.msg_ = msgBuilder_ == null ? msg_ : (Types.Message) msgBuilder_.build();
                    to_bitField0_ |= 0x00000001;
                }
                if ((from_bitField0_ & 0x00000002) != 0) {
                    result.peerId_ = peerId_;
                }
                // The result is freshly constructed with no bits set, so OR-ing leaves it with
                // exactly the presence bits collected above.
                result.bitField0_ |= to_bitField0_;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * This override and the reflective ones after it only narrow the return type to
             * Builder for chaining. The work is done by the base class through the accessor table.
             */
            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed path when other is a MsgInfo. Otherwise the base class merges
             * reflectively by descriptor, which rejects a message of a different type.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof MsgInfo) {
                    return mergeFrom((MsgInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Follows proto3 merge rules. A present msg is merged recursively via mergeMsg, a
             * non-empty peer_id replaces the current one, and unknown fields are appended. Merging
             * the default instance returns at once, and an empty peer_id in other leaves this
             * builder's value alone.
             */
            public Builder mergeFrom(MsgInfo other) {
                if (other == MsgInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasMsg()) {
                        this.mergeMsg(other.getMsg());
                    }
                    if (!other.getPeerId().isEmpty()) {
                        // Copies the raw field, which may still be a ByteString, so no UTF-8
                        // decode happens during the merge.
                        peerId_ = other.peerId_;
                        bitField0_ |= 0x00000002;
                        onChanged();
                    }
                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Always true, matching the message's check, so build never throws an
             * uninitialized-message error for this type.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until readTag returns 0 at end of input, or until the unknown-field
             * handler reports a group end. A repeated msg tag merges into the same nested builder;
             * a repeated peer_id tag overwrites. For msg the merged value results, and for peer_id
             * the last value wins.
             */
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) throws IOException {
                // A null registry is rejected up front. Callers without extensions pass
                // ExtensionRegistryLite.getEmptyRegistry() instead.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    input.readMessage(
                                            getMsgFieldBuilder().getBuilder(),
                                            extensionRegistry);
                                    bitField0_ |= 0x00000001;
                                    break;
                                case 18:
                                    // readStringRequireUtf8 throws on invalid UTF-8, so a
                                    // successfully parsed peer_id is a valid String.
                                    peerId_ = input.readStringRequireUtf8();
                                    bitField0_ |= 0x00000002;
                                    break;
                                default:
                                    // Unrecognised fields are stored for re-serialization. The
                                    // handler returns false only for an end-group tag, which ends
                                    // the loop.
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException rethrows the original IOException when the parse error
                        // wrapped one, so callers see stream failures with their own type.
                        throw e.unwrapIOException();
                    } finally {
                        // Runs even when parsing fails, so a parent builder learns of whatever
                        // fields were read before the error.
                        this.onChanged();
                    }

                    return this;
                }
            }

            public boolean hasMsg() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public Types.Message getMsg() {
                // Prefers the nested builder's current state, then msg_, then the default
                // instance. This reflects the rule that at most one of msgBuilder_ and msg_ holds
                // the value.
                return msgBuilder_ == null ? (msg_ == null ? Types.Message.getDefaultInstance() : msg_) : (Types.Message) msgBuilder_.getMessage();
            }

            /**
             * The null check here applies only when there is no nested builder. With one, the
             * value goes to SingleFieldBuilderV3.setMessage instead.
             */
            public Builder setMsg(Types.Message value) {
                if (msgBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    msg_ = value;
                } else {
                    msgBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                this.onChanged();
                return this;
            }

            /**
             * Builds builderForValue immediately, so later changes to that builder do not reach
             * this one.
             */
            public Builder setMsg(Types.Message.Builder builderForValue) {
                if (msgBuilder_ == null) {
                    msg_ = builderForValue.build();
                } else {
                    msgBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                this.onChanged();
                return this;
            }

            /**
             * Merges into the existing value only when msg is set and not the default instance;
             * otherwise the incoming value replaces it. For example, with msg unset, mergeMsg(m)
             * stores m by reference. With a non-default msg already set, getMsgBuilder moves the
             * old value into a nested builder and m's fields are merged into it.
             */
            public Builder mergeMsg(Types.Message value) {
                if (msgBuilder_ == null) {
                    if ((bitField0_ & 0x00000001) != 0 && msg_ != null && msg_ != Types.Message.getDefaultInstance()) {
                        getMsgBuilder().mergeFrom(value);
                    } else {
                        msg_ = value;
                    }
                } else {
                    msgBuilder_.mergeFrom(value);
                }

                if (msg_ != null) {
                    bitField0_ |= 0x00000001;
                    this.onChanged();
                }

                return this;
            }

            /**
             * -2 is the bitwise complement of 0x1, so only bit 0 is cleared. A nested builder is
             * disposed, so builders handed out earlier no longer write into this one.
             */
            public Builder clearMsg() {
                bitField0_ &= -2;
                msg_ = null;
                if (msgBuilder_ != null) {
                    msgBuilder_.dispose();
                    msgBuilder_ = null;
                }

                this.onChanged();
                return this;
            }

            /**
             * Marks msg as set before handing out the nested builder. Even an untouched builder
             * therefore makes hasMsg true, and the built message carries an empty msg that writeTo
             * emits.
             */
            public Types.Message.Builder getMsgBuilder() {
                bitField0_ |= 0x00000001;
                this.onChanged();
                return (Types.Message.Builder) getMsgFieldBuilder().getBuilder();
            }

            /**
             * Returns the live nested builder when one exists, so a caller can read current values
             * without building.
             */
            public Types.MessageOrBuilder getMsgOrBuilder() {
                if (msgBuilder_ != null) {
                    return (Types.MessageOrBuilder) msgBuilder_.getMessageOrBuilder();
                } else {
                    return msg_ == null ? Types.Message.getDefaultInstance() : msg_;
                }
            }

            /**
             * Lazily wraps the current msg value in a SingleFieldBuilderV3 linked to this
             * builder's parent hook and clean flag, then nulls msg_. From then on the field
             * builder owns the value, and edits made through it propagate upward via onChanged.
             */
            private SingleFieldBuilderV3<Types.Message, Types.Message.Builder, Types.MessageOrBuilder> getMsgFieldBuilder() {
                if (msgBuilder_ == null) {
                    msgBuilder_ = new SingleFieldBuilderV3(
                            getMsg(),
                            getParentForChildren(),
                            isClean());
                    msg_ = null;
                }

                return msgBuilder_;
            }

            /**
             * Same caching as the message's getPeerId: bytes are decoded once and the String
             * replaces them in the field.
             */
            public String getPeerId() {
                Object ref = peerId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    peerId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getPeerIdBytes() {
                Object ref = peerId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    peerId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores the String and sets bit 1. An empty string is accepted and sets the bit, but
             * the built message still omits an empty peer_id on the wire.
             */
            public Builder setPeerId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    peerId_ = value;
                    bitField0_ |= 0x00000002;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Restores the empty string taken from the default instance. -3 is the complement of
             * 0x2, so only the peer_id bit is cleared.
             */
            public Builder clearPeerId() {
                peerId_ = MsgInfo.getDefaultInstance().getPeerId();
                bitField0_ &= -3;
                this.onChanged();
                return this;
            }

            /**
             * checkByteStringIsUtf8 throws on invalid UTF-8 before anything is stored, so
             * getPeerId can always decode the field.
             */
            public Builder setPeerIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    MsgInfo.checkByteStringIsUtf8(value);
                    peerId_ = value;
                    bitField0_ |= 0x00000002;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Replaces all unknown fields carried by the builder, whereas mergeUnknownFields below
             * adds to them.
             */
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read view of TimeoutInfo shared with its builder. step is uint32 on the wire but a Java int
     * here, so values above 2147483647 read back negative; for example, 3000000000 appears as
     * -1294967296.
     */
    public interface TimeoutInfoOrBuilder extends MessageOrBuilder {

        /**
         * <code>.google.protobuf.Duration duration = 1 [(.gogoproto.nullable) = false,   (.gogoproto.stdduration) = true];</code>
         *
         * @return Whether the duration field is set.
         */
        boolean hasDuration();

        /**
         * <code>.google.protobuf.Duration duration = 1 [(.gogoproto.nullable) = false,   (.gogoproto.stdduration) = true];</code>
         *
         * @return The duration.
         */
        Duration getDuration();

        /**
         * <code>.google.protobuf.Duration duration = 1 [(.gogoproto.nullable) = false,   (.gogoproto.stdduration) = true];</code>
         */
        DurationOrBuilder getDurationOrBuilder();

        /**
         * <code>int64 height = 2;</code>
         *
         * @return The height.
         */
        long getHeight();

        /**
         * <code>int32 round = 3;</code>
         *
         * @return The round.
         */
        int getRound();

        /**
         * <code>uint32 step = 4;</code>
         *
         * @return The step.
         */
        int getStep();
    }

    /**
     * Protobuf type {@code pelveza.consensus.TimeoutInfo}
     */
    public static final class TimeoutInfo extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:pelveza.consensus.TimeoutInfo)
            TimeoutInfoOrBuilder {
        /**
         * Shared empty instance used by newBuilder, toBuilder and the identity check in
         * Builder.mergeFrom, the same as in MsgInfo.
         */
        private static final TimeoutInfo DEFAULT_INSTANCE;
        private static final Parser<TimeoutInfo> PARSER;
        private static final long serialVersionUID = 0L;
        /**
         * Field numbers 1 to 4 give the parse loop's tags. duration is 1 << 3 | 2 = 10
         * (length-delimited), and the varint scalars are 2 << 3 = 16, 3 << 3 = 24 and 4 << 3 = 32.
         */
        public static final int DURATION_FIELD_NUMBER = 1;
        public static final int HEIGHT_FIELD_NUMBER = 2;
        public static final int ROUND_FIELD_NUMBER = 3;
        public static final int STEP_FIELD_NUMBER = 4;

        static {
            DEFAULT_INSTANCE = new TimeoutInfo();
            // Same partial-parse pattern as MsgInfo's parser: each failure carries the fields read
            // so far.
            PARSER = new AbstractParser<TimeoutInfo>() {
                public TimeoutInfo parsePartialFrom(CodedInputStream input,
                                                    ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    TimeoutInfo.Builder builder = TimeoutInfo.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };
        }

        /**
         * Only bit 0 is used in the message, for duration's presence. height, round and step count
         * as present exactly when non-zero.
         */
        private int bitField0_;
        /**
         * Null when duration is absent. getDuration then returns Duration's default instance.
         */
        private Duration duration_;
        private long height_;
        private int round_;
        private int step_;
        private byte memoizedIsInitialized;

        // Use TimeoutInfo.newBuilder() to construct.
        private TimeoutInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        // Instantiate
        private TimeoutInfo() {
            // All three scalars start at zero, the value that writeTo treats as absent.
            memoizedIsInitialized = (byte) -1;
            height_ = 0L;
            round_ = 0;
            step_ = 0;
        }

        public static Descriptor getDescriptor() {
            return Wal.internal_static_pelveza_consensus_TimeoutInfo_descriptor;
        }

        public static TimeoutInfo getDefaultInstance() {
            return TimeoutInfo.DEFAULT_INSTANCE;
        }

        public static Parser<TimeoutInfo> parser() {
            return TimeoutInfo.PARSER;
        }

        /**
         * Parses a whole buffer as one TimeoutInfo. PARSER runs the initialization check, which
         * always passes for this type.
         */
        public static TimeoutInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return TimeoutInfo.PARSER.parseFrom(data);
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Wal.internal_static_pelveza_consensus_TimeoutInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TimeoutInfo.class, TimeoutInfo.Builder.class);
        }

        public static TimeoutInfo parseFrom(ByteBuffer data,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TimeoutInfo) TimeoutInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TimeoutInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return TimeoutInfo.PARSER.parseFrom(data);
        }

        public static TimeoutInfo parseFrom(ByteString data,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TimeoutInfo) TimeoutInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public Parser<TimeoutInfo> getParserForType() {
            return TimeoutInfo.PARSER;
        }

        public static TimeoutInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return TimeoutInfo.PARSER.parseFrom(data);
        }

        public static TimeoutInfo parseFrom(byte[] data,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TimeoutInfo) TimeoutInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TimeoutInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TimeoutInfo.PARSER, input);
        }

        /**
         * Only 1 is ever cached, so after the first call this returns true straight from the memo.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes duration when present, then each scalar only when non-zero. A TimeoutInfo with
         * height, round and step all 0 encodes the same as one where they were never set.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeMessage(1, this.getDuration());
            }
            if (height_ != 0L) {
                output.writeInt64(2, this.height_);
            }
            if (round_ != 0) {
                // A negative round is sign-extended to 64 bits, taking 10 bytes on the wire
                // instead of 1 to 5.
                output.writeInt32(3, this.round_);
            }
            if (step_ != 0) {
                // Writes the int's 32 bits as unsigned, so a negative Java value encodes as a
                // large positive number in 5 bytes.
                output.writeUInt32(4, this.step_);
            }
            this.getUnknownFields().writeTo(output);
        }

        public static TimeoutInfo parseFrom(InputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TimeoutInfo.PARSER, input, extensionRegistry);
        }

        /**
         * Example: height 5, round 1, step 2, with no duration and no unknown fields, gives 2 + 2
         * + 2 = 6 bytes, one tag byte and one value byte each. Mask 1 here is the same bit as
         * 0x00000001 in writeTo.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeMessageSize(1, this.getDuration());
                }
                if (height_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(2, this.height_);
                }
                if (round_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.round_);
                }
                if (step_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(4, this.step_);
                }
                size += this.getUnknownFields().getSerializedSize();
                memoizedSize = size;
                return size;
            }
        }

        /**
         * Reads a varint length prefix first, so TimeoutInfo records written with writeDelimitedTo
         * can be read one at a time from one stream.
         */
        public static TimeoutInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TimeoutInfo.PARSER, input);
        }

        /**
         * duration is compared together with its presence. The scalars are compared by value only,
         * since they have no presence.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof TimeoutInfo)) {
                return super.equals(obj);
            } else {
                TimeoutInfo other = (TimeoutInfo) obj;
                if (hasDuration() != other.hasDuration()) {
                    return false;
                } else if (hasDuration()) {
                    if (!this.getDuration().equals(other.getDuration())) {
                        return false;
                    }
                }

                if (this.getHeight() != other.getHeight()) {
                    return false;
                } else if (this.getRound() != other.getRound()) {
                    return false;
                } else if (this.getStep() != other.getStep()) {
                    return false;
                } else if (!this.getUnknownFields().equals(other.getUnknownFields())) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public static TimeoutInfo parseDelimitedFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TimeoutInfo.PARSER, input, extensionRegistry);
        }

        /**
         * Internal.hashLong folds the 64-bit height to an int by XOR-ing its high and low halves.
         * round and step are mixed in as their raw int values after their field numbers.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (hasDuration()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getDuration().hashCode();
                }
                hash = 37 * hash + 2;
                hash = 53 * hash + Internal.hashLong(this.getHeight());
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getRound();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getStep();
                hash = 29 * hash + this.getUnknownFields().hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }

        public static TimeoutInfo parseFrom(
                CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TimeoutInfo.PARSER, input);
        }

        public static TimeoutInfo parseFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TimeoutInfo.PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Tests bit 0, the only presence bit the message keeps; the scalars have no has-method.
         */
        public boolean hasDuration() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public Duration getDuration() {
            return duration_ == null ? Duration.getDefaultInstance() : duration_;
        }

        public DurationOrBuilder getDurationOrBuilder() {
            return duration_ == null ? Duration.getDefaultInstance() : duration_;
        }

        @Override
        public long getHeight() {
            return height_;
        }

        @Override
        public int getRound() {
            return round_;
        }

        @Override
        public int getStep() {
            return step_;
        }

        public static Builder newBuilder() {
            return TimeoutInfo.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TimeoutInfo prototype) {
            return TimeoutInfo.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance maps to a blank builder; any other instance is merged into a new
         * one, so builder edits never reach this message.
         */
        public Builder toBuilder() {
            return this == TimeoutInfo.DEFAULT_INSTANCE ? new TimeoutInfo.Builder() : new TimeoutInfo.Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public TimeoutInfo getDefaultInstanceForType() {
            return TimeoutInfo.DEFAULT_INSTANCE;
        }

        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TimeoutInfo();
        }

        /**
         * Protobuf type {@code pelveza.consensus.TimeoutInfo}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:pelveza.consensus.TimeoutInfo)
                TimeoutInfoOrBuilder {
            /**
             * Bits 0x1, 0x2, 0x4 and 0x8 mark duration, height, round and step as set. They matter
             * only in buildPartial0, which copies the flagged fields.
             */
            private int bitField0_;
            private Duration duration_;
            /**
             * Null until a nested Duration builder is needed. Once created, it holds duration and
             * duration_ is null, mirroring msg in MsgInfo.Builder.
             */
            private SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> durationBuilder_;
            private long height_;
            private int round_;
            private int step_;

            public static Descriptor getDescriptor() {
                return Wal.internal_static_pelveza_consensus_TimeoutInfo_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Wal.internal_static_pelveza_consensus_TimeoutInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TimeoutInfo.class, TimeoutInfo.Builder.class);
            }

            // Construct using Wal.TimeoutInfo.newBuilder()
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * Creates the duration field builder eagerly only when alwaysUseFieldBuilders is on.
             */
            private void maybeForceBuilderInitialization() {
                if (TimeoutInfo.alwaysUseFieldBuilders) {
                    this.getDurationFieldBuilder();
                }
            }

            /**
             * Resets all four fields and their bits. An existing duration field builder is
             * disposed, detaching any Duration.Builder handed out earlier.
             */
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                if (durationBuilder_ == null) {
                    duration_ = null;
                } else {
                    durationBuilder_.dispose();
                    durationBuilder_ = null;
                }
                height_ = 0L;
                round_ = 0;
                step_ = 0;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return Wal.internal_static_pelveza_consensus_TimeoutInfo_descriptor;
            }

            public TimeoutInfo getDefaultInstanceForType() {
                return TimeoutInfo.getDefaultInstance();
            }

            /**
             * The initialization check always passes here, so build never throws for missing
             * fields.
             */
            public TimeoutInfo build() {
                TimeoutInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * With no bits set, the result keeps the constructor's zeros and an absent duration,
             * and the copy step is skipped.
             */
            public TimeoutInfo buildPartial() {
                TimeoutInfo result = new TimeoutInfo(this);
                if (bitField0_ != 0) {
                    this.buildPartial0(result);
                }
                this.onBuilt();
                return result;
            }

            /**
             * Copies each scalar only when its builder bit is set; unset ones keep the
             * constructor's zero. Only duration's bit is carried over to the message, because the
             * scalars' presence is their non-zero value. For example, setRound(0) sets bit 0x4 and
             * copies 0, which writeTo then skips.
             */
            private void buildPartial0(TimeoutInfo result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    result.duration_ = durationBuilder_ == null ? duration_ : (Duration) durationBuilder_.build();
                    to_bitField0_ |= 0x00000001;
                }
                if ((from_bitField0_ & 0x00000002) != 0) {
                    result.height_ = height_;
                }
                if ((from_bitField0_ & 0x00000004) != 0) {
                    result.round_ = round_;
                }
                if ((from_bitField0_ & 0x00000008) != 0) {
                    result.step_ = step_;
                }
                result.bitField0_ |= to_bitField0_;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed merge for a TimeoutInfo and otherwise falls back to the base class's
             * reflective merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof TimeoutInfo) {
                    return this.mergeFrom((TimeoutInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Non-zero scalars overwrite; zero ones leave this builder unchanged, so a merge can
             * never reset height, round or step to 0. clearHeight, clearRound and clearStep do
             * that. duration is merged recursively when present.
             */
            public Builder mergeFrom(TimeoutInfo other) {
                if (other == TimeoutInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasDuration()) {
                        this.mergeDuration(other.getDuration());
                    }
                    if (other.getHeight() != 0L) {
                        this.setHeight(other.getHeight());
                    }
                    if (other.getRound() != 0) {
                        this.setRound(other.getRound());
                    }
                    if (other.getStep() != 0) {
                        this.setStep(other.getStep());
                    }
                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;
                        while (!done) {
                            // Each scalar read overwrites the previous value and sets its bit, so
                            // if height appears twice the second value wins. Tag 10 merges into
                            // the duration field builder, so two duration entries combine field by
                            // field.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    input.readMessage(
                                            getDurationFieldBuilder().getBuilder(),
                                            extensionRegistry);
                                    bitField0_ |= 0x00000001;
                                    break;
                                case 16:
                                    height_ = input.readInt64();
                                    bitField0_ |= 0x00000002;
                                    break;
                                case 24:
                                    round_ = input.readInt32();
                                    bitField0_ |= 0x00000004;
                                    break;
                                case 32:
                                    // Reads the varint into an int, so values above
                                    // Integer.MAX_VALUE come back negative.
                                    step_ = input.readUInt32();
                                    bitField0_ |= 0x00000008;
                                    break;
                                default:
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            public boolean hasDuration() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public Duration getDuration() {
                return durationBuilder_ == null ? (duration_ == null ? Duration.getDefaultInstance() : duration_) : durationBuilder_.getMessage();
            }

            /**
             * Stores the value by reference and marks duration present. null is rejected when no
             * field builder exists.
             */
            public Builder setDuration(Duration value) {
                if (durationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    duration_ = value;
                } else {
                    durationBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                this.onChanged();
                return this;
            }

            /**
             * Builds the given Duration.Builder at once; later edits to it do not reach this
             * builder.
             */
            public Builder setDuration(Duration.Builder builderForValue) {
                if (durationBuilder_ == null) {
                    duration_ = builderForValue.build();
                } else {
                    durationBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                this.onChanged();
                return this;
            }

            /**
             * Merges only into a set, non-default duration and otherwise replaces it. For example,
             * with duration at 5 seconds, merging a Duration holding only 7 nanos gives 5 seconds
             * and 7 nanos, since the merge keeps fields that the incoming value leaves at zero.
             */
            public Builder mergeDuration(Duration value) {
                if (durationBuilder_ == null) {
                    if ((bitField0_ & 0x00000001) != 0 && duration_ != null && duration_ != Duration.getDefaultInstance()) {
                        getDurationBuilder().mergeFrom(value);
                    } else {
                        duration_ = value;
                    }
                } else {
                    durationBuilder_.mergeFrom(value);
                }

                if (duration_ != null) {
                    bitField0_ |= 0x00000001;
                    this.onChanged();
                }

                return this;
            }

            /**
             * -2 clears only bit 0. Disposing the field builder detaches any Duration.Builder
             * handed out before.
             */
            public Builder clearDuration() {
                bitField0_ &= -2;
                duration_ = null;
                if (durationBuilder_ != null) {
                    durationBuilder_.dispose();
                    durationBuilder_ = null;
                }

                this.onChanged();
                return this;
            }

            /**
             * Sets the presence bit before returning, so merely asking for the builder makes
             * hasDuration true.
             */
            public Duration.Builder getDurationBuilder() {
                bitField0_ |= 0x00000001;
                this.onChanged();
                return getDurationFieldBuilder().getBuilder();
            }

            public DurationOrBuilder getDurationOrBuilder() {
                if (durationBuilder_ != null) {
                    return (DurationOrBuilder) durationBuilder_.getMessageOrBuilder();
                } else {
                    return duration_ == null ? Duration.getDefaultInstance() : duration_;
                }
            }

            /**
             * Moves the current duration into a new field builder linked to this builder's parent
             * hook and nulls duration_, leaving the field builder as the single owner of the
             * value.
             */
            private SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> getDurationFieldBuilder() {
                if (durationBuilder_ == null) {
                    durationBuilder_ = new SingleFieldBuilderV3(
                            getDuration(),
                            getParentForChildren(),
                            isClean());
                    duration_ = null;
                }

                return durationBuilder_;
            }

            public long getHeight() {
                return height_;
            }

            /**
             * Accepts any value, including 0 and negatives. Setting 0 still sets the bit but
             * produces no bytes on the wire.
             */
            public Builder setHeight(long value) {
                height_ = value;
                bitField0_ |= 0x00000002;
                this.onChanged();
                return this;
            }

            /**
             * -3 is the complement of 0x2 and clears only height's bit; height returns to 0.
             */
            public Builder clearHeight() {
                bitField0_ &= -3;
                height_ = 0L;
                this.onChanged();
                return this;
            }

            public int getRound() {
                return round_;
            }

            public Builder setRound(int value) {
                round_ = value;
                bitField0_ |= 0x00000004;
                this.onChanged();
                return this;
            }

            /**
             * -5 is the complement of 0x4 and clears only round's bit.
             */
            public Builder clearRound() {
                bitField0_ &= -5;
                round_ = 0;
                this.onChanged();
                return this;
            }

            public int getStep() {
                return step_;
            }

            public Builder setStep(int value) {
                step_ = value;
                bitField0_ |= 0x00000008;
                this.onChanged();
                return this;
            }

            /**
             * -9 is the complement of 0x8 and clears only step's bit.
             */
            public Builder clearStep() {
                bitField0_ &= -9;
                step_ = 0;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read view shared by EndHeight and its builder. It has a single scalar and no has-method, so
     * a height of 0 cannot be told apart from an unset one.
     */
    public interface EndHeightOrBuilder extends MessageOrBuilder {

        /**
         * <code>int64 height = 1;</code>
         *
         * @return The height.
         */
        long getHeight();
    }

    /**
     * Protobuf type {@code pelveza.consensus.EndHeight}
     */
    public static final class EndHeight extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:pelveza.consensus.EndHeight)
            EndHeightOrBuilder {
        private static final EndHeight DEFAULT_INSTANCE;
        private static final Parser<EndHeight> PARSER;
        private static final long serialVersionUID = 0L;
        /**
         * Field 1 as a varint gives tag 1 << 3 | 0 = 8, the case the builder's parse loop matches.
         */
        public static final int HEIGHT_FIELD_NUMBER = 1;

        static {
            DEFAULT_INSTANCE = new EndHeight();
            // Same partial-parse pattern as the other parsers: failures carry what was read so
            // far.
            PARSER = new AbstractParser<EndHeight>() {
                public EndHeight parsePartialFrom(CodedInputStream input,
                                                  ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    EndHeight.Builder builder = EndHeight.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };
        }

        /**
         * EndHeight keeps no presence bits at all. A height of 0 is indistinguishable from an
         * absent one on the wire, in equals and in hashCode.
         */
        private long height_;
        private byte memoizedIsInitialized;

        // Use EndHeight.newBuilder() to construct.
        private EndHeight(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        // Instantiate
        private EndHeight() {
            memoizedIsInitialized = (byte) -1;
            height_ = 0L;
        }

        public static Descriptor getDescriptor() {
            return Wal.internal_static_pelveza_consensus_EndHeight_descriptor;
        }

        public static EndHeight getDefaultInstance() {
            return EndHeight.DEFAULT_INSTANCE;
        }

        public static Parser<EndHeight> parser() {
            return EndHeight.PARSER;
        }

        public static EndHeight parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return EndHeight.PARSER.parseFrom(data);
        }

        public static EndHeight parseFrom(ByteBuffer data,
                                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (EndHeight) EndHeight.PARSER.parseFrom(data, extensionRegistry);
        }

        public static EndHeight parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return EndHeight.PARSER.parseFrom(data);
        }

        public static EndHeight parseFrom(ByteString data,
                                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (EndHeight) EndHeight.PARSER.parseFrom(data, extensionRegistry);
        }

        public static EndHeight parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return EndHeight.PARSER.parseFrom(data);
        }

        public static EndHeight parseFrom(byte[] data,
                                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (EndHeight) EndHeight.PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one EndHeight. Use parseDelimitedFrom when records are
         * length-prefixed.
         */
        public static EndHeight parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(EndHeight.PARSER, input);
        }

        public static EndHeight parseFrom(InputStream input,
                                          ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(EndHeight.PARSER, input, extensionRegistry);
        }

        public static EndHeight parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(EndHeight.PARSER, input);
        }

        public static EndHeight parseDelimitedFrom(InputStream input,
                                                   ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(EndHeight.PARSER, input,
                    extensionRegistry);
        }

        public static EndHeight parseFrom(
                CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(EndHeight.PARSER, input);
        }

        public static EndHeight parseFrom(CodedInputStream input,
                                          ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(EndHeight.PARSER, input, extensionRegistry);
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Wal.internal_static_pelveza_consensus_EndHeight_fieldAccessorTable.ensureFieldAccessorsInitialized(EndHeight.class, EndHeight.Builder.class);
        }

        public Parser<EndHeight> getParserForType() {
            return EndHeight.PARSER;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Example: height 300 is written as tag byte 8 followed by the varint bytes 0xAC 0x02, 3
         * bytes in total. A height of 0 writes nothing.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (height_ != 0L) {
                output.writeInt64(1, this.height_);
            }
            this.getUnknownFields().writeTo(output);
        }

        /**
         * Counts the tag and the varint for a non-zero height, plus unknown fields. The cached
         * value is reused on later calls.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (height_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.height_);
                }
                size += this.getUnknownFields().getSerializedSize();
                memoizedSize = size;
                return size;
            }
        }

        /**
         * Compares height by value and then unknown fields. Two EndHeight values with equal
         * heights but different unrecognised data are unequal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof EndHeight)) {
                return super.equals(obj);
            } else {
                EndHeight other = (EndHeight) obj;
                if (this.getHeight() != other.getHeight()) {
                    return false;
                } else if (!this.getUnknownFields().equals(other.getUnknownFields())) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Mixes field number 1 and the folded height between the descriptor hash and the
         * unknown-field hash.
         */
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(this.getHeight());
                hash = 29 * hash + this.getUnknownFields().hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return EndHeight.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EndHeight prototype) {
            return EndHeight.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * The default instance gets a blank builder; otherwise mergeFrom copies only a non-zero
         * height.
         */
        public Builder toBuilder() {
            return this == EndHeight.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public EndHeight getDefaultInstanceForType() {
            return EndHeight.DEFAULT_INSTANCE;
        }

        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new EndHeight();
        }

        public long getHeight() {
            return height_;
        }

        /**
         * Protobuf type {@code pelveza.consensus.EndHeight}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:pelveza.consensus.EndHeight)
                EndHeightOrBuilder {
            /**
             * Bit 0 marks height as set on the builder. It is read only by buildPartial0, since
             * the message has no bit field.
             */
            private int bitField0_;
            private long height_;

            public static Descriptor getDescriptor() {
                return Wal.internal_static_pelveza_consensus_EndHeight_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Wal.internal_static_pelveza_consensus_EndHeight_fieldAccessorTable.ensureFieldAccessorsInitialized(EndHeight.class, EndHeight.Builder.class);
            }

            // Construct using Wal.EndHeight.newBuilder()
            private Builder() {
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            /**
             * Resets height to 0 and clears its bit. There are no nested builders to dispose.
             */
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                height_ = 0L;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return Wal.internal_static_pelveza_consensus_EndHeight_descriptor;
            }

            public EndHeight getDefaultInstanceForType() {
                return EndHeight.getDefaultInstance();
            }

            public EndHeight build() {
                EndHeight result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Skips the copy step when height was never set, leaving the result at 0.
             */
            public EndHeight buildPartial() {
                EndHeight result = new EndHeight(this);
                if (bitField0_ != 0) {
                    this.buildPartial0(result);
                }
                this.onBuilt();
                return result;
            }

            /**
             * Copies height when its bit is set. No presence bit is written, because the message
             * has no bitField0_.
             */
            private void buildPartial0(EndHeight result) {
                int from_bitField0_ = bitField0_;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    result.height_ = height_;
                }
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof EndHeight) {
                    return this.mergeFrom((EndHeight) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A zero height in other leaves this builder's height unchanged.
             */
            public Builder mergeFrom(EndHeight other) {
                if (other == EndHeight.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getHeight() != 0L) {
                        this.setHeight(other.getHeight());
                    }
                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads varint tag 8 as height, later values overwriting earlier ones, and keeps
             * anything else as unknown fields.
             */
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.height_ = input.readInt64();
                                    bitField0_ |= 0x00000001;
                                    break;
                                default:
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            public long getHeight() {
                return height_;
            }

            /**
             * Any long is accepted; 0 sets the bit but is not written.
             */
            public Builder setHeight(long value) {
                height_ = value;
                bitField0_ |= 0x00000001;
                this.onChanged();
                return this;
            }

            /**
             * -2 clears bit 0 and height returns to 0.
             */
            public Builder clearHeight() {
                bitField0_ &= -2;
                height_ = 0L;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * At most one of the four has-methods returns true at a time, and getSumCase names which one
     * or SUM_NOT_SET. Getters for a member that is not selected return that type's default
     * instance rather than null.
     */
    public interface WALMessageOrBuilder
            extends
            // @@protoc_insertion_point(interface_extends:pelveza.consensus.WALMessage)
            MessageOrBuilder {

        /**
         * <code>.pelveza.types.EventDataRoundState event_data_round_state = 1;</code>
         *
         * @return Whether the eventDataRoundState field is set.
         */
        boolean hasEventDataRoundState();

        /**
         * <code>.pelveza.types.EventDataRoundState event_data_round_state = 1;</code>
         *
         * @return The eventDataRoundState.
         */
        Events.EventDataRoundState getEventDataRoundState();

        /**
         * <code>.pelveza.types.EventDataRoundState event_data_round_state = 1;</code>
         */
        Events.EventDataRoundStateOrBuilder getEventDataRoundStateOrBuilder();

        /**
         * <code>.pelveza.consensus.MsgInfo msg_info = 2;</code>
         *
         * @return Whether the msgInfo field is set.
         */
        boolean hasMsgInfo();

        /**
         * <code>.pelveza.consensus.MsgInfo msg_info = 2;</code>
         *
         * @return The msgInfo.
         */
        MsgInfo getMsgInfo();

        /**
         * <code>.pelveza.consensus.MsgInfo msg_info = 2;</code>
         */
        MsgInfoOrBuilder getMsgInfoOrBuilder();

        /**
         * <code>.pelveza.consensus.TimeoutInfo timeout_info = 3;</code>
         *
         * @return Whether the timeoutInfo field is set.
         */
        boolean hasTimeoutInfo();

        /**
         * <code>.pelveza.consensus.TimeoutInfo timeout_info = 3;</code>
         *
         * @return The timeoutInfo.
         */
        TimeoutInfo getTimeoutInfo();

        /**
         * <code>.pelveza.consensus.TimeoutInfo timeout_info = 3;</code>
         */
        TimeoutInfoOrBuilder getTimeoutInfoOrBuilder();

        /**
         * <code>.pelveza.consensus.EndHeight end_height = 4;</code>
         *
         * @return Whether the endHeight field is set.
         */
        boolean hasEndHeight();

        /**
         * <code>.pelveza.consensus.EndHeight end_height = 4;</code>
         *
         * @return The endHeight.
         */
        EndHeight getEndHeight();

        /**
         * <code>.pelveza.consensus.EndHeight end_height = 4;</code>
         */
        EndHeightOrBuilder getEndHeightOrBuilder();

        WALMessage.SumCase getSumCase();
    }

    /**
     * Protobuf type {@code pelveza.consensus.WALMessage}
     */
    public static final class WALMessage extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:pelveza.consensus.WALMessage)
            WALMessageOrBuilder {
        /**
         * Shared empty instance with no member selected.
         */
        private static final WALMessage DEFAULT_INSTANCE;
        private static final Parser<WALMessage> PARSER;
        private static final long serialVersionUID = 0L;
        public static final int EVENT_DATA_ROUND_STATE_FIELD_NUMBER = 1;
        public static final int MSG_INFO_FIELD_NUMBER = 2;
        public static final int TIMEOUT_INFO_FIELD_NUMBER = 3;
        /**
         * Field numbers 1 to 4 give length-delimited tags n << 3 | 2: 10, 18, 26 and 34.
         */
        public static final int END_HEIGHT_FIELD_NUMBER = 4;

        static {
            DEFAULT_INSTANCE = new WALMessage();
            // Same partial-parse pattern as the other parsers: failures carry what was read so
            // far.
            PARSER = new AbstractParser<WALMessage>() {
                public WALMessage parsePartialFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    WALMessage.Builder builder = WALMessage.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };
        }

        private byte memoizedIsInitialized;

        // Use WALMessage.newBuilder() to construct.
        private WALMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        // Instantiate
        private WALMessage() {
            memoizedIsInitialized = (byte) -1;
            // A case of 0 means no member is selected; sum_ stays null in that state.
            sumCase_ = 0;
        }

        public static Descriptor getDescriptor() {
            return Wal.internal_static_pelveza_consensus_WALMessage_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Wal.internal_static_pelveza_consensus_WALMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(WALMessage.class, WALMessage.Builder.class);
        }

        /**
         * Maps the stored number through forNumber. sumCase_ only ever receives 0 to 4 in this
         * class, so the result is never null.
         */
        public WALMessage.SumCase getSumCase() {
            return WALMessage.SumCase.forNumber(sumCase_);
        }

        /**
         * <code>.pelveza.types.EventDataRoundState event_data_round_state = 1;</code>
         *
         * @return Whether the eventDataRoundState field is set.
         */
        public boolean hasEventDataRoundState() {
            // Only the case number is tested, so this is true whenever case 1 is selected,
            // whatever the payload holds.
            return sumCase_ == 1;
        }

        public Events.EventDataRoundState getEventDataRoundState() {
            // The cast is valid because sum_ holds an EventDataRoundState whenever case 1 is
            // selected; buildPartialOneofs writes case and value together.
            return sumCase_ == 1 ? ((Events.EventDataRoundState) sum_) : Events.EventDataRoundState.getDefaultInstance();
        }

        /**
         * <code>.pelveza.types.EventDataRoundState event_data_round_state = 1;</code>
         */
        public Events.EventDataRoundStateOrBuilder getEventDataRoundStateOrBuilder() {
            return sumCase_ == 1 ? ((Events.EventDataRoundState) sum_) : Events.EventDataRoundState.getDefaultInstance();
        }

        @Override
        public boolean hasMsgInfo() {
            return sumCase_ == 2;
        }

        /**
         * <code>.pelveza.consensus.MsgInfo msg_info = 2;</code>
         *
         * @return The msgInfo.
         */
        @Override
        public MsgInfo getMsgInfo() {
            // Returns MsgInfo's default instance for any other case, so callers cannot tell an
            // empty selected MsgInfo from an unselected one without hasMsgInfo or getSumCase.
            return sumCase_ == 2 ? (MsgInfo) sum_ : MsgInfo.getDefaultInstance();
        }

        /**
         * <code>.pelveza.consensus.MsgInfo msg_info = 2;</code>
         */
        @Override
        public MsgInfoOrBuilder getMsgInfoOrBuilder() {
            return sumCase_ == 2 ? (MsgInfo) sum_ : MsgInfo.getDefaultInstance();
        }

        @Override
        public boolean hasTimeoutInfo() {
            return sumCase_ == 3;
        }

        /**
         * <code>.pelveza.consensus.TimeoutInfo timeout_info = 3;</code>
         *
         * @return The timeoutInfo.
         */
        @Override
        public TimeoutInfo getTimeoutInfo() {
            return sumCase_ == 3 ? (TimeoutInfo) sum_ : TimeoutInfo.getDefaultInstance();
        }

        /**
         * <code>.pelveza.consensus.TimeoutInfo timeout_info = 3;</code>
         */
        @Override
        public TimeoutInfoOrBuilder getTimeoutInfoOrBuilder() {
            return sumCase_ == 3 ? (TimeoutInfo) sum_ : TimeoutInfo.getDefaultInstance();
        }

        @Override
        public boolean hasEndHeight() {
            return sumCase_ == 4;
        }

        /**
         * <code>.pelveza.consensus.EndHeight end_height = 4;</code>
         *
         * @return The endHeight.
         */
        @Override
        public EndHeight getEndHeight() {
            return sumCase_ == 4 ? (EndHeight) sum_ : EndHeight.getDefaultInstance();
        }

        /**
         * <code>.pelveza.consensus.EndHeight end_height = 4;</code>
         */
        @Override
        public EndHeightOrBuilder getEndHeightOrBuilder() {
            return sumCase_ == 4 ? (EndHeight) sum_ : EndHeight.getDefaultInstance();
        }

        /**
         * These two encode the oneof. sumCase_ holds the selected member's field number, or 0, and
         * sum_ holds that member's message as an Object, cast by each getter according to the
         * case.
         */
        private int sumCase_;
        private Object sum_;

        /**
         * Protobuf enum {@code pelveza.consensus.WALMessage.SumCase}
         */
        public enum SumCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
            /**
             * Each constant carries its member's field number, with SUM_NOT_SET as 0. getNumber
             * returns the number and forNumber maps it back.
             */
            EVENT_DATA_ROUND_STATE(1), MSG_INFO(2),
            TIMEOUT_INFO(3), END_HEIGHT(4),
            SUM_NOT_SET(0);
            private final int value;

            private SumCase(int value) {
                this.value = value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static SumCase valueOf(int value) {
                // Forwards to forNumber, so it likewise returns null for numbers outside 0 to 4.
                return forNumber(value);
            }

            /**
             * Returns null for any number outside 0 to 4; for example, 5 maps to null.
             */
            public static SumCase forNumber(int value) {
                switch (value) {
                    case 1:
                        return EVENT_DATA_ROUND_STATE;
                    case 2:
                        return MSG_INFO;
                    case 3:
                        return TIMEOUT_INFO;
                    case 4:
                        return END_HEIGHT;
                    case 0:
                        return SUM_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }

        public static WALMessage getDefaultInstance() {
            return WALMessage.DEFAULT_INSTANCE;
        }

        public static Parser<WALMessage> parser() {
            return WALMessage.PARSER;
        }

        @Override
        public Parser<WALMessage> getParserForType() {
            return WALMessage.PARSER;
        }

        /**
         * Only 1 is ever cached, so this returns true on every call.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes only the selected member, so the output never holds more than one of fields 1 to
         * 4. When sumCase_ is 0 only unknown fields are written, and an unset WALMessage without
         * them encodes as zero bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (sumCase_ == 1) {
                output.writeMessage(1, (Events.EventDataRoundState) sum_);
            }
            if (sumCase_ == 2) {
                output.writeMessage(2, (MsgInfo) sum_);
            }
            if (sumCase_ == 3) {
                output.writeMessage(3, (TimeoutInfo) sum_);
            }
            if (sumCase_ == 4) {
                output.writeMessage(4, (EndHeight) sum_);
            }
            this.getUnknownFields().writeTo(output);
        }

        /**
         * Adds the size of the selected member only. Because the checks are exclusive, at most one
         * of these branches contributes.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (sumCase_ == 1) {
                    size += CodedOutputStream.computeMessageSize(1, (Events.EventDataRoundState) sum_);
                }
                if (sumCase_ == 2) {
                    size += CodedOutputStream.computeMessageSize(2, (MsgInfo) sum_);
                }
                if (sumCase_ == 3) {
                    size += CodedOutputStream.computeMessageSize(3, (TimeoutInfo) sum_);
                }
                if (sumCase_ == 4) {
                    size += CodedOutputStream.computeMessageSize(4, (EndHeight) sum_);
                }
                size += this.getUnknownFields().getSerializedSize();
                memoizedSize = size;
                return size;
            }
        }

        /**
         * Compares the case first, then only the selected member, then unknown fields. Two unset
         * messages therefore differ only by their unknown fields.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof WALMessage)) {
                return super.equals(obj);
            } else {
                WALMessage other = (WALMessage) obj;
                // SumCase constants are enum singletons, so this equals call amounts to an
                // identity check.
                if (!this.getSumCase().equals(other.getSumCase())) {
                    return false;
                }
                switch (sumCase_) {
                    case 1:
                        if (!this.getEventDataRoundState().equals(other.getEventDataRoundState())) {
                            return false;
                        }
                        break;
                    case 2:
                        if (!this.getMsgInfo().equals(other.getMsgInfo())) {
                            return false;
                        }
                        break;
                    case 3:
                        if (!this.getTimeoutInfo().equals(other.getTimeoutInfo())) {
                            return false;
                        }
                        break;
                    case 4:
                        if (!this.getEndHeight().equals(other.getEndHeight())) {
                            return false;
                        }
                        break;
                    default:
                        break;
                }
                if (!this.getUnknownFields().equals(other.getUnknownFields())) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Only the selected member contributes, as field number then value. An unset oneof adds
         * nothing beyond the descriptor and unknown fields.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                switch (sumCase_) {
                    case 1:
                        hash = 37 * hash + 1;
                        hash = 53 * hash + this.getEventDataRoundState().hashCode();
                        break;
                    case 2:
                        hash = 37 * hash + 2;
                        hash = 53 * hash + this.getMsgInfo().hashCode();
                        break;
                    case 3:
                        hash = 37 * hash + 3;
                        hash = 53 * hash + this.getTimeoutInfo().hashCode();
                        break;
                    case 4:
                        hash = 37 * hash + 4;
                        hash = 53 * hash + this.getEndHeight().hashCode();
                        break;
                    default:
                        break;
                }
                hash = 29 * hash + this.getUnknownFields().hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Parses a whole buffer. If the input holds several oneof members, the parse loop keeps
         * the last one on the wire.
         */
        public static WALMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return WALMessage.PARSER.parseFrom(data);
        }

        public static WALMessage parseFrom(ByteBuffer data,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (WALMessage) WALMessage.PARSER.parseFrom(data, extensionRegistry);
        }

        public static WALMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return WALMessage.PARSER.parseFrom(data);
        }

        public static WALMessage parseFrom(ByteString data,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (WALMessage) WALMessage.PARSER.parseFrom(data, extensionRegistry);
        }

        public static WALMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return WALMessage.PARSER.parseFrom(data);
        }

        public static WALMessage parseFrom(byte[] data,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (WALMessage) WALMessage.PARSER.parseFrom(data, extensionRegistry);
        }

        public static WALMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(WALMessage.PARSER, input);
        }

        public static WALMessage parseFrom(InputStream input,
                                           ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(WALMessage.PARSER, input, extensionRegistry);
        }

        public static WALMessage parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(WALMessage.PARSER, input);
        }

        public static WALMessage parseDelimitedFrom(InputStream input,
                                                    ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(WALMessage.PARSER, input,
                    extensionRegistry);
        }

        public static WALMessage parseFrom(
                CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(WALMessage.PARSER, input);
        }

        public static WALMessage parseFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(WALMessage.PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return WALMessage.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(WALMessage prototype) {
            return WALMessage.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance gets a blank builder; otherwise mergeFrom copies the selected
         * member into a new builder.
         */
        public Builder toBuilder() {
            return this == WALMessage.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public WALMessage getDefaultInstanceForType() {
            return WALMessage.DEFAULT_INSTANCE;
        }

        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new WALMessage();
        }

        /**
         * Protobuf type {@code pelveza.consensus.WALMessage}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:pelveza.consensus.WALMessage)
                WALMessageOrBuilder {
            /**
             * Mirror the message's pair. While a member with an existing field builder is
             * selected, that member's value lives in the field builder and sum_ is null.
             */
            private int sumCase_ = 0;
            private Object sum_;
            private int bitField0_;
            /**
             * There is one lazy field builder per member, and several can exist at once. The
             * getters and buildPartialOneofs read only the one matching sumCase_.
             */
            private SingleFieldBuilderV3<Events.EventDataRoundState, Events.EventDataRoundState.Builder, Events.EventDataRoundStateOrBuilder> eventDataRoundStateBuilder_;
            private SingleFieldBuilderV3<MsgInfo, MsgInfo.Builder, MsgInfoOrBuilder> msgInfoBuilder_;
            private SingleFieldBuilderV3<TimeoutInfo, TimeoutInfo.Builder, TimeoutInfoOrBuilder> timeoutInfoBuilder_;
            private SingleFieldBuilderV3<EndHeight, EndHeight.Builder, EndHeightOrBuilder> endHeightBuilder_;

            public static Descriptor getDescriptor() {
                return Wal.internal_static_pelveza_consensus_WALMessage_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Wal.internal_static_pelveza_consensus_WALMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(WALMessage.class, WALMessage.Builder.class);
            }

            // Construct using Wal.WALMessage.newBuilder()
            private Builder() {
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            /**
             * Clears the content of each existing field builder but keeps the builder objects,
             * then unsets the oneof. A later getXBuilder call reuses the cleared builder.
             */
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                if (eventDataRoundStateBuilder_ != null) {
                    eventDataRoundStateBuilder_.clear();
                }
                if (msgInfoBuilder_ != null) {
                    msgInfoBuilder_.clear();
                }
                if (timeoutInfoBuilder_ != null) {
                    timeoutInfoBuilder_.clear();
                }
                if (endHeightBuilder_ != null) {
                    endHeightBuilder_.clear();
                }
                sumCase_ = 0;
                sum_ = null;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return Wal.internal_static_pelveza_consensus_WALMessage_descriptor;
            }

            public WALMessage getDefaultInstanceForType() {
                return WALMessage.getDefaultInstance();
            }

            public WALMessage build() {
                WALMessage result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Oneof state is copied by buildPartialOneofs, separately from the bit-driven copy.
             */
            public WALMessage buildPartial() {
                WALMessage result = new WALMessage(this);
                if (bitField0_ != 0) {
                    this.buildPartial0(result);
                }
                this.buildPartialOneofs(result);
                this.onBuilt();
                return result;
            }

            private void buildPartial0(WALMessage result) {
                int from_bitField0_ = bitField0_;
            }

            /**
             * Copies the case and raw value first. If the selected member has a field builder,
             * sum_ is replaced with that builder's build result, since sum_ is null in that state.
             * For example, after getMsgInfoBuilder().setPeerId("p"), sumCase_ is 2, sum_ is null,
             * and the result's sum_ becomes the MsgInfo that msgInfoBuilder_ builds.
             */
            private void buildPartialOneofs(WALMessage result) {
                result.sumCase_ = sumCase_;
                result.sum_ = sum_;
                if (sumCase_ == 1 && eventDataRoundStateBuilder_ != null) {
                    result.sum_ = eventDataRoundStateBuilder_.build();
                }
                if (sumCase_ == 2 && msgInfoBuilder_ != null) {
                    result.sum_ = msgInfoBuilder_.build();
                }
                if (sumCase_ == 3 && timeoutInfoBuilder_ != null) {
                    result.sum_ = timeoutInfoBuilder_.build();
                }
                if (sumCase_ == 4 && endHeightBuilder_ != null) {
                    result.sum_ = endHeightBuilder_.build();
                }
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed merge for a WALMessage and otherwise the base class's reflective
             * merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof WALMessage) {
                    return this.mergeFrom((WALMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Dispatches on other's case and merges that member. If this builder had a different
             * member selected, the merge method replaces it rather than combining. An unset case
             * in other leaves this builder's oneof untouched.
             */
            public Builder mergeFrom(WALMessage other) {
                if (other == WALMessage.getDefaultInstance()) {
                    return this;
                } else {
                    switch (other.getSumCase()) {
                        case EVENT_DATA_ROUND_STATE:
                            this.mergeEventDataRoundState(other.getEventDataRoundState());
                            break;
                        case MSG_INFO:
                            this.mergeMsgInfo(other.getMsgInfo());
                            break;
                        case TIMEOUT_INFO:
                            this.mergeTimeoutInfo(other.getTimeoutInfo());
                            break;
                        case END_HEIGHT:
                            this.mergeEndHeight(other.getEndHeight());
                            break;
                        default:
                            break;
                    }
                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Asking for a member's field builder switches sumCase_ to that member before the
             * nested read. If several members appear, the last one on the wire ends up selected. A
             * repeated entry for the same member merges into its existing field builder.
             */
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    input.readMessage(
                                            getEventDataRoundStateFieldBuilder().getBuilder(),
                                            extensionRegistry);
                                    sumCase_ = 1;
                                    break;
                                case 18:
                                    input.readMessage(
                                            getMsgInfoFieldBuilder().getBuilder(),
                                            extensionRegistry);
                                    sumCase_ = 2;
                                    break;
                                case 26:
                                    input.readMessage(
                                            getTimeoutInfoFieldBuilder().getBuilder(),
                                            extensionRegistry);
                                    sumCase_ = 3;
                                    break;
                                case 34:
                                    input.readMessage(
                                            getEndHeightFieldBuilder().getBuilder(),
                                            extensionRegistry);
                                    sumCase_ = 4;
                                    break;
                                default:
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            /**
             * Same mapping as the message's getSumCase; the builder's case is also kept within 0
             * to 4.
             */
            public SumCase getSumCase() {
                return SumCase.forNumber(sumCase_);
            }

            /**
             * Unsets the oneof without disposing any field builder. Getters then see case 0 and
             * return defaults.
             */
            public Builder clearSum() {
                sumCase_ = 0;
                sum_ = null;
                this.onChanged();
                return this;
            }

            public boolean hasEventDataRoundState() {
                return sumCase_ == 1;
            }

            /**
             * Reads through the field builder when one exists, but only while case 1 is selected.
             * Otherwise it returns the default instance.
             */
            public Events.EventDataRoundState getEventDataRoundState() {
                if (eventDataRoundStateBuilder_ == null) {
                    return sumCase_ == 1 ? (Events.EventDataRoundState) sum_ : Events.EventDataRoundState.getDefaultInstance();
                } else {
                    return sumCase_ == 1 ? eventDataRoundStateBuilder_.getMessage() : Events.EventDataRoundState.getDefaultInstance();
                }
            }

            /**
             * Switches the case to 1 whatever member was selected before, and the earlier member
             * is dropped from what gets built. null is rejected when no field builder exists.
             */
            public Builder setEventDataRoundState(Events.EventDataRoundState value) {
                if (eventDataRoundStateBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    sum_ = value;
                    this.onChanged();
                } else {
                    eventDataRoundStateBuilder_.setMessage(value);
                }
                sumCase_ = 1;
                return this;
            }

            /**
             * Builds builderForValue at once and selects case 1; later changes to that builder are
             * not seen here.
             */
            public Builder setEventDataRoundState(Events.EventDataRoundState.Builder builderForValue) {
                if (eventDataRoundStateBuilder_ == null) {
                    sum_ = builderForValue.build();
                    this.onChanged();
                } else {
                    eventDataRoundStateBuilder_.setMessage(builderForValue.build());
                }
                sumCase_ = 1;
                return this;
            }

            /**
             * Without a field builder, merges only when case 1 holds a non-default value, by
             * building a merged copy; otherwise the incoming value replaces whatever member was
             * there. With a field builder, it merges while case 1 is selected and replaces the
             * builder's content when it is not.
             */
            public Builder mergeEventDataRoundState(Events.EventDataRoundState value) {
                if (eventDataRoundStateBuilder_ == null) {
                    if (sumCase_ == 1 && sum_ != Events.EventDataRoundState.getDefaultInstance()) {
                        sum_ = Events.EventDataRoundState.newBuilder((Events.EventDataRoundState) sum_).mergeFrom(value)
                                .buildPartial();
                    } else {
                        sum_ = value;
                    }
                    this.onChanged();
                } else if (sumCase_ == 1) {
                    eventDataRoundStateBuilder_.mergeFrom(value);
                } else {
                    eventDataRoundStateBuilder_.setMessage(value);
                }
                sumCase_ = 1;
                return this;
            }

            /**
             * Does nothing to the oneof when another member is selected, so it never clears an
             * unrelated member. An existing field builder is cleared in either case.
             */
            public Builder clearEventDataRoundState() {
                if (eventDataRoundStateBuilder_ == null) {
                    if (sumCase_ == 1) {
                        sumCase_ = 0;
                        sum_ = null;
                        this.onChanged();
                    }
                } else {
                    if (sumCase_ == 1) {
                        sumCase_ = 0;
                        sum_ = null;
                    }
                    eventDataRoundStateBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 1 as a side effect, dropping any other member from what will be built,
             * even if the caller then changes nothing.
             */
            public Events.EventDataRoundState.Builder getEventDataRoundStateBuilder() {
                return getEventDataRoundStateFieldBuilder().getBuilder();
            }

            /**
             * Returns the live field builder only while case 1 is selected; otherwise it reads
             * sum_ or falls back to the default instance.
             */
            public Events.EventDataRoundStateOrBuilder getEventDataRoundStateOrBuilder() {
                if (sumCase_ == 1 && eventDataRoundStateBuilder_ != null) {
                    return eventDataRoundStateBuilder_.getMessageOrBuilder();
                } else {
                    return sumCase_ == 1 ? (Events.EventDataRoundState) sum_ : Events.EventDataRoundState.getDefaultInstance();
                }
            }

            /**
             * When another member is selected, the new field builder starts from the default
             * instance instead of casting the unrelated sum_ value. After the hand-over sum_ is
             * nulled, so buildPartialOneofs must read case 1 from this field builder.
             */
            private SingleFieldBuilderV3<Events.EventDataRoundState, Events.EventDataRoundState.Builder, Events.EventDataRoundStateOrBuilder> getEventDataRoundStateFieldBuilder() {
                if (eventDataRoundStateBuilder_ == null) {
                    if (sumCase_ != 1) {
                        sum_ = Events.EventDataRoundState.getDefaultInstance();
                    }
                    eventDataRoundStateBuilder_ = new SingleFieldBuilderV3(
                            (Events.EventDataRoundState) sum_,
                            getParentForChildren(),
                            isClean());
                    sum_ = null;
                }
                sumCase_ = 1;
                this.onChanged();
                return eventDataRoundStateBuilder_;
            }

            public boolean hasMsgInfo() {
                return sumCase_ == 2;
            }

            /**
             * Reads the MsgInfo from sum_ or the field builder only while case 2 is selected.
             */
            public MsgInfo getMsgInfo() {
                if (msgInfoBuilder_ == null) {
                    return sumCase_ == 2 ? (MsgInfo) sum_ : MsgInfo.getDefaultInstance();
                } else {
                    return sumCase_ == 2 ? msgInfoBuilder_.getMessage() : MsgInfo.getDefaultInstance();
                }
            }

            /**
             * Selects case 2, dropping any other member. The MsgInfo is stored by reference when
             * there is no field builder.
             */
            public Builder setMsgInfo(MsgInfo value) {
                if (msgInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    sum_ = value;
                    this.onChanged();
                } else {
                    msgInfoBuilder_.setMessage(value);
                }
                sumCase_ = 2;
                return this;
            }

            /**
             * Builds the given MsgInfo.Builder immediately and selects case 2.
             */
            public Builder setMsgInfo(MsgInfo.Builder builderForValue) {
                if (msgInfoBuilder_ == null) {
                    sum_ = builderForValue.build();
                    this.onChanged();
                } else {
                    msgInfoBuilder_.setMessage(builderForValue.build());
                }
                sumCase_ = 2;
                return this;
            }

            /**
             * Example: with case 2 holding peer_id "a" and no msg, merging a MsgInfo that has only
             * msg set gives peer_id "a" plus that msg, because MsgInfo merging keeps non-empty
             * fields. Any other selected member is replaced instead.
             */
            public Builder mergeMsgInfo(MsgInfo value) {
                if (msgInfoBuilder_ == null) {
                    if (sumCase_ == 2 && sum_ != MsgInfo.getDefaultInstance()) {
                        sum_ = MsgInfo.newBuilder((MsgInfo) sum_).mergeFrom(value).buildPartial();
                    } else {
                        sum_ = value;
                    }
                    this.onChanged();
                } else if (sumCase_ == 2) {
                    msgInfoBuilder_.mergeFrom(value);
                } else {
                    msgInfoBuilder_.setMessage(value);
                }
                sumCase_ = 2;
                return this;
            }

            /**
             * Clears only when case 2 is selected; the MsgInfo field builder, if any, is always
             * cleared.
             */
            public Builder clearMsgInfo() {
                if (msgInfoBuilder_ == null) {
                    if (sumCase_ == 2) {
                        sumCase_ = 0;
                        sum_ = null;
                        this.onChanged();
                    }
                } else {
                    if (sumCase_ == 2) {
                        sumCase_ = 0;
                        sum_ = null;
                    }
                    msgInfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 2 and returns the nested MsgInfo.Builder; edits made through it appear
             * in the next build.
             */
            public MsgInfo.Builder getMsgInfoBuilder() {
                return getMsgInfoFieldBuilder().getBuilder();
            }

            public MsgInfoOrBuilder getMsgInfoOrBuilder() {
                if (sumCase_ == 2 && msgInfoBuilder_ != null) {
                    return msgInfoBuilder_.getMessageOrBuilder();
                } else {
                    return sumCase_ == 2 ? (MsgInfo) sum_ : MsgInfo.getDefaultInstance();
                }
            }

            /**
             * Starts from MsgInfo's default instance when a different member was selected, then
             * nulls sum_ so the field builder is the sole owner.
             */
            private SingleFieldBuilderV3<MsgInfo, MsgInfo.Builder, MsgInfoOrBuilder> getMsgInfoFieldBuilder() {
                if (msgInfoBuilder_ == null) {
                    if (sumCase_ != 2) {
                        sum_ = MsgInfo.getDefaultInstance();
                    }
                    msgInfoBuilder_ = new SingleFieldBuilderV3(
                            (MsgInfo) sum_,
                            getParentForChildren(),
                            isClean());
                    sum_ = null;
                }
                sumCase_ = 2;
                this.onChanged();
                return msgInfoBuilder_;
            }

            public boolean hasTimeoutInfo() {
                return sumCase_ == 3;
            }

            /**
             * Returns TimeoutInfo's default instance unless case 3 is selected.
             */
            public TimeoutInfo getTimeoutInfo() {
                if (timeoutInfoBuilder_ == null) {
                    return sumCase_ == 3 ? (TimeoutInfo) sum_ : TimeoutInfo.getDefaultInstance();
                } else {
                    return sumCase_ == 3 ? timeoutInfoBuilder_.getMessage() : TimeoutInfo.getDefaultInstance();
                }
            }

            /**
             * Example: with case 2 selected, setTimeoutInfo(t) switches to case 3, and the MsgInfo
             * held before is no longer reachable through any getter.
             */
            public Builder setTimeoutInfo(TimeoutInfo value) {
                if (timeoutInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    sum_ = value;
                    this.onChanged();
                } else {
                    timeoutInfoBuilder_.setMessage(value);
                }
                sumCase_ = 3;
                return this;
            }

            public Builder setTimeoutInfo(TimeoutInfo.Builder builderForValue) {
                if (timeoutInfoBuilder_ == null) {
                    sum_ = builderForValue.build();
                    this.onChanged();
                } else {
                    timeoutInfoBuilder_.setMessage(builderForValue.build());
                }
                sumCase_ = 3;
                return this;
            }

            /**
             * Follows TimeoutInfo's merge rules when case 3 already holds a value. A merged value
             * keeps this builder's non-zero height if the incoming one has height 0.
             */
            public Builder mergeTimeoutInfo(TimeoutInfo value) {
                if (timeoutInfoBuilder_ == null) {
                    if (sumCase_ == 3 && sum_ != TimeoutInfo.getDefaultInstance()) {
                        sum_ = TimeoutInfo.newBuilder((TimeoutInfo) sum_).mergeFrom(value).buildPartial();
                    } else {
                        sum_ = value;
                    }
                    this.onChanged();
                } else if (sumCase_ == 3) {
                    timeoutInfoBuilder_.mergeFrom(value);
                } else {
                    timeoutInfoBuilder_.setMessage(value);
                }
                sumCase_ = 3;
                return this;
            }

            /**
             * Leaves any other selected member intact and clears an existing TimeoutInfo field
             * builder.
             */
            public Builder clearTimeoutInfo() {
                if (timeoutInfoBuilder_ == null) {
                    if (sumCase_ == 3) {
                        sumCase_ = 0;
                        sum_ = null;
                        this.onChanged();
                    }
                } else {
                    if (sumCase_ == 3) {
                        sumCase_ = 0;
                        sum_ = null;
                    }
                    timeoutInfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 3 as a side effect of fetching the nested builder.
             */
            public TimeoutInfo.Builder getTimeoutInfoBuilder() {
                return getTimeoutInfoFieldBuilder().getBuilder();
            }

            public TimeoutInfoOrBuilder getTimeoutInfoOrBuilder() {
                if (sumCase_ == 3 && timeoutInfoBuilder_ != null) {
                    return timeoutInfoBuilder_.getMessageOrBuilder();
                } else {
                    return sumCase_ == 3 ? (TimeoutInfo) sum_ : TimeoutInfo.getDefaultInstance();
                }
            }

            /**
             * Same hand-over as the other members: start from the default unless case 3 is
             * selected, then null sum_.
             */
            private SingleFieldBuilderV3<TimeoutInfo, TimeoutInfo.Builder, TimeoutInfoOrBuilder> getTimeoutInfoFieldBuilder() {
                if (timeoutInfoBuilder_ == null) {
                    if (sumCase_ != 3) {
                        sum_ = TimeoutInfo.getDefaultInstance();
                    }
                    timeoutInfoBuilder_ = new SingleFieldBuilderV3(
                            (TimeoutInfo) sum_,
                            getParentForChildren(),
                            isClean());
                    sum_ = null;
                }
                sumCase_ = 3;
                this.onChanged();
                return timeoutInfoBuilder_;
            }

            public boolean hasEndHeight() {
                return sumCase_ == 4;
            }

            /**
             * Returns EndHeight's default instance, whose height is 0, unless case 4 is selected.
             */
            public EndHeight getEndHeight() {
                if (endHeightBuilder_ == null) {
                    return sumCase_ == 4 ? (EndHeight) sum_ : EndHeight.getDefaultInstance();
                } else {
                    return sumCase_ == 4 ? endHeightBuilder_.getMessage() : EndHeight.getDefaultInstance();
                }
            }

            /**
             * Selects case 4, dropping any other member; null is rejected when no field builder
             * exists.
             */
            public Builder setEndHeight(EndHeight value) {
                if (endHeightBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    sum_ = value;
                    this.onChanged();
                } else {
                    endHeightBuilder_.setMessage(value);
                }
                sumCase_ = 4;
                return this;
            }

            public Builder setEndHeight(EndHeight.Builder builderForValue) {
                if (endHeightBuilder_ == null) {
                    sum_ = builderForValue.build();
                    this.onChanged();
                } else {
                    endHeightBuilder_.setMessage(builderForValue.build());
                }
                sumCase_ = 4;
                return this;
            }

            /**
             * When case 4 already holds a non-default EndHeight, a non-zero incoming height
             * overwrites it and a zero one leaves it unchanged.
             */
            public Builder mergeEndHeight(EndHeight value) {
                if (endHeightBuilder_ == null) {
                    if (sumCase_ == 4 && sum_ != EndHeight.getDefaultInstance()) {
                        sum_ = EndHeight.newBuilder((EndHeight) sum_).mergeFrom(value).buildPartial();
                    } else {
                        sum_ = value;
                    }
                    this.onChanged();
                } else if (sumCase_ == 4) {
                    endHeightBuilder_.mergeFrom(value);
                } else {
                    endHeightBuilder_.setMessage(value);
                }
                sumCase_ = 4;
                return this;
            }

            /**
             * Clears only when case 4 is selected; an existing EndHeight field builder is cleared
             * in either case.
             */
            public Builder clearEndHeight() {
                if (endHeightBuilder_ == null) {
                    if (sumCase_ == 4) {
                        sumCase_ = 0;
                        sum_ = null;
                        this.onChanged();
                    }
                } else {
                    if (sumCase_ == 4) {
                        sumCase_ = 0;
                        sum_ = null;
                    }
                    endHeightBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 4 and returns the nested EndHeight.Builder.
             */
            public EndHeight.Builder getEndHeightBuilder() {
                return getEndHeightFieldBuilder().getBuilder();
            }

            public EndHeightOrBuilder getEndHeightOrBuilder() {
                if (sumCase_ == 4 && endHeightBuilder_ != null) {
                    return endHeightBuilder_.getMessageOrBuilder();
                } else {
                    return sumCase_ == 4 ? (EndHeight) sum_ : EndHeight.getDefaultInstance();
                }
            }

            /**
             * Moves the selected EndHeight, or a default one if another member was selected, into
             * a new field builder and nulls sum_.
             */
            private SingleFieldBuilderV3<EndHeight, EndHeight.Builder, EndHeightOrBuilder> getEndHeightFieldBuilder() {
                if (endHeightBuilder_ == null) {
                    if (sumCase_ != 4) {
                        sum_ = EndHeight.getDefaultInstance();
                    }
                    endHeightBuilder_ = new SingleFieldBuilderV3(
                            (EndHeight) sum_,
                            getParentForChildren(),
                            isClean());
                    sum_ = null;
                }
                sumCase_ = 4;
                this.onChanged();
                return endHeightBuilder_;
            }

            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

    }

    /**
     * Read view of TimedWALMessage. Both fields track presence, and the getters return default
     * instances when a field is absent.
     */
    public interface TimedWALMessageOrBuilder extends MessageOrBuilder {

        /**
         * <code>.google.protobuf.Timestamp time = 1 [(.gogoproto.nullable) = false,   (.gogoproto.stdtime) = true];</code>
         *
         * @return Whether the time field is set.
         */
        boolean hasTime();

        /**
         * <code>.google.protobuf.Timestamp time = 1 [(.gogoproto.nullable) = false,   (.gogoproto.stdtime) = true];</code>
         *
         * @return The time.
         */
        Timestamp getTime();

        /**
         * <code>.google.protobuf.Timestamp time = 1 [(.gogoproto.nullable) = false,   (.gogoproto.stdtime) = true];</code>
         */
        TimestampOrBuilder getTimeOrBuilder();

        /**
         * <code>.pelveza.consensus.WALMessage msg = 2;</code>
         *
         * @return Whether the msg field is set.
         */
        boolean hasMsg();

        /**
         * <code>.pelveza.consensus.WALMessage msg = 2;</code>
         *
         * @return The msg.
         */
        WALMessage getMsg();

        /**
         * <code>.pelveza.consensus.WALMessage msg = 2;</code>
         */
        WALMessageOrBuilder getMsgOrBuilder();
    }

    /**
     * Protobuf type {@code pelveza.consensus.TimedWALMessage}
     */
    public static final class TimedWALMessage extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:pelveza.consensus.TimedWALMessage)
            TimedWALMessageOrBuilder {
        private static final TimedWALMessage DEFAULT_INSTANCE;
        private static final Parser<TimedWALMessage> PARSER;
        private static final long serialVersionUID = 0L;
        public static final int TIME_FIELD_NUMBER = 1;
        /**
         * Both fields are length-delimited messages, giving tags 10 for time and 18 for msg.
         */
        public static final int MSG_FIELD_NUMBER = 2;

        static {
            DEFAULT_INSTANCE = new TimedWALMessage();
            // Same partial-parse pattern as the other parsers: failures carry what was read so
            // far.
            PARSER = new AbstractParser<TimedWALMessage>() {
                public TimedWALMessage parsePartialFrom(CodedInputStream input,
                                                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    TimedWALMessage.Builder builder = TimedWALMessage.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };
        }

        /**
         * Bit 0 marks time present and bit 1 marks msg present. writeTo, getSerializedSize, equals
         * and hashCode all test these bits rather than checking for null.
         */
        private int bitField0_;
        /**
         * Null when time is absent; getTime then returns Timestamp's default instance.
         */
        private Timestamp time_;
        /**
         * Null when msg is absent; getMsg then returns WALMessage's default instance, whose case
         * is SUM_NOT_SET.
         */
        private WALMessage msg_;
        private byte memoizedIsInitialized;

        // Use TimedWALMessage.newBuilder() to construct.
        private TimedWALMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        // Instantiate
        private TimedWALMessage() {
            memoizedIsInitialized = (byte) -1;
        }

        public static Descriptor getDescriptor() {
            return Wal.internal_static_pelveza_consensus_TimedWALMessage_descriptor;
        }

        public static TimedWALMessage getDefaultInstance() {
            return TimedWALMessage.DEFAULT_INSTANCE;
        }

        public static Parser<TimedWALMessage> parser() {
            return TimedWALMessage.PARSER;
        }

        public static TimedWALMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return TimedWALMessage.PARSER.parseFrom(data);
        }

        public static TimedWALMessage parseFrom(ByteBuffer data,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TimedWALMessage) TimedWALMessage.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TimedWALMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return TimedWALMessage.PARSER.parseFrom(data);
        }

        public static TimedWALMessage parseFrom(ByteString data,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TimedWALMessage) TimedWALMessage.PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Wal.internal_static_pelveza_consensus_TimedWALMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(TimedWALMessage.class, TimedWALMessage.Builder.class);
        }

        public static TimedWALMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return TimedWALMessage.PARSER.parseFrom(data);
        }

        public static TimedWALMessage parseFrom(byte[] data,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TimedWALMessage) TimedWALMessage.PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public Parser<TimedWALMessage> getParserForType() {
            return TimedWALMessage.PARSER;
        }

        public static TimedWALMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TimedWALMessage.PARSER, input);
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes time and then msg, each only when its bit is set. A field set to its default
         * instance still produces a 2-byte entry: one tag byte and a zero length.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeMessage(1, this.getTime());
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeMessage(2, this.getMsg());
            }
            this.getUnknownFields().writeTo(output);
        }

        public static TimedWALMessage parseFrom(InputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TimedWALMessage.PARSER, input, extensionRegistry);
        }

        /**
         * Masks 1 and 2 here are the same bits as 0x1 and 0x2 in writeTo. Nested sizes include
         * each field's tag and length prefix.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeMessageSize(1, this.getTime());
                }
                if ((bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(2, this.getMsg());
                }
                size += this.getUnknownFields().getSerializedSize();
                memoizedSize = size;
                return size;
            }
        }

        public static TimedWALMessage parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TimedWALMessage.PARSER, input);
        }

        /**
         * Presence is compared before contents for both fields. A message with msg set to an empty
         * WALMessage is unequal to one without msg.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof TimedWALMessage)) {
                return super.equals(obj);
            } else {
                TimedWALMessage other = (TimedWALMessage) obj;
                if (hasTime() != other.hasTime()) {
                    return false;
                } else if (hasTime()) {
                    if (!this.getTime().equals(other.getTime())) {
                        return false;
                    }
                }
                if (hasMsg() != other.hasMsg()) {
                    return false;
                } else if (hasMsg()) {
                    if (!this.getMsg().equals(other.getMsg())) {
                        return false;
                    }
                }
                if (!this.getUnknownFields().equals(other.getUnknownFields())) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public static TimedWALMessage parseDelimitedFrom(InputStream input,
                                                         ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TimedWALMessage.PARSER, input, extensionRegistry);
        }

        /**
         * Present fields contribute their number and value in field order, between the descriptor
         * hash and the unknown-field hash.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (hasTime()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getTime().hashCode();
                }
                if (hasMsg()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getMsg().hashCode();
                }
                hash = 29 * hash + this.getUnknownFields().hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }

        public static TimedWALMessage parseFrom(
                CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TimedWALMessage.PARSER, input);
        }

        public static TimedWALMessage parseFrom(CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TimedWALMessage.PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public boolean hasTime() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public Timestamp getTime() {
            return time_ == null ? Timestamp.getDefaultInstance() : time_;
        }

        @Override
        public TimestampOrBuilder getTimeOrBuilder() {
            return time_ == null ? Timestamp.getDefaultInstance() : time_;
        }

        @Override
        public boolean hasMsg() {
            return (bitField0_ & 0x00000002) != 0;
        }

        @Override
        public WALMessage getMsg() {
            // Returns WALMessage's default instance when msg_ is null, so a missing msg reads as
            // an unset oneof.
            return msg_ == null ? WALMessage.getDefaultInstance() : msg_;
        }

        @Override
        public WALMessageOrBuilder getMsgOrBuilder() {
            return msg_ == null ? WALMessage.getDefaultInstance() : msg_;
        }

        public static Builder newBuilder() {
            return TimedWALMessage.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TimedWALMessage prototype) {
            return TimedWALMessage.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance gets a blank builder; otherwise both present fields are merged into
         * a new one.
         */
        public Builder toBuilder() {
            return this == TimedWALMessage.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public TimedWALMessage getDefaultInstanceForType() {
            return TimedWALMessage.DEFAULT_INSTANCE;
        }

        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TimedWALMessage();
        }

        /**
         * Protobuf type {@code pelveza.consensus.TimedWALMessage}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:pelveza.consensus.TimedWALMessage)
                TimedWALMessageOrBuilder {
            /**
             * Bits 0x1 and 0x2 mark time and msg set. Each field lives either in its plain slot or
             * in its field builder, never both.
             */
            private int bitField0_;
            private Timestamp time_;
            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> timeBuilder_;
            private WALMessage msg_;
            private SingleFieldBuilderV3<WALMessage, WALMessage.Builder, WALMessageOrBuilder> msgBuilder_;

            public static Descriptor getDescriptor() {
                return Wal.internal_static_pelveza_consensus_TimedWALMessage_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Wal.internal_static_pelveza_consensus_TimedWALMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(TimedWALMessage.class, TimedWALMessage.Builder.class);
            }

            // Construct using Wal.TimedWALMessage.newBuilder()
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * Creates both field builders eagerly only under alwaysUseFieldBuilders; otherwise
             * each is made on first use.
             */
            private void maybeForceBuilderInitialization() {
                if (TimedWALMessage.alwaysUseFieldBuilders) {
                    this.getTimeFieldBuilder();
                    this.getMsgFieldBuilder();
                }
            }

            /**
             * Resets both fields and bits. Existing field builders are disposed, detaching any
             * Timestamp.Builder or WALMessage.Builder handed out earlier.
             */
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                if (timeBuilder_ == null) {
                    time_ = null;
                } else {
                    timeBuilder_.dispose();
                    timeBuilder_ = null;
                }
                if (msgBuilder_ == null) {
                    msg_ = null;
                } else {
                    msgBuilder_.dispose();
                    msgBuilder_ = null;
                }
                return this;
            }

            public Descriptor getDescriptorForType() {
                return Wal.internal_static_pelveza_consensus_TimedWALMessage_descriptor;
            }

            public TimedWALMessage getDefaultInstanceForType() {
                return TimedWALMessage.getDefaultInstance();
            }

            public TimedWALMessage build() {
                TimedWALMessage result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * With no bits set, the copy step is skipped and both fields stay absent in the
             * result.
             */
            public TimedWALMessage buildPartial() {
                TimedWALMessage result = new TimedWALMessage(this);
                if (bitField0_ != 0) {
                    this.buildPartial0(result);
                }
                this.onBuilt();
                return result;
            }

            /**
             * Builds nested builders into values and carries both presence bits over. For example,
             * after setTime(t) alone, from_bitField0_ is 0x1, so time_ is set and
             * result.bitField0_ becomes 0x1 while msg_ stays null.
             */
            private void buildPartial0(TimedWALMessage result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    result.time_ = timeBuilder_ == null ? time_ : (Timestamp) timeBuilder_.build();
                    to_bitField0_ |= 0x00000001;
                }
                if ((from_bitField0_ & 0x00000002) != 0) {
                    result.msg_ = msgBuilder_ == null ? msg_ : (WALMessage) msgBuilder_.build();
                    to_bitField0_ |= 0x00000002;
                }
                result.bitField0_ |= to_bitField0_;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TimedWALMessage) {
                    return this.mergeFrom((TimedWALMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges each present field recursively; the default instance returns at once.
             */
            public Builder mergeFrom(TimedWALMessage other) {
                if (other == TimedWALMessage.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasTime()) {
                        this.mergeTime(other.getTime());
                    }
                    if (other.hasMsg()) {
                        this.mergeMsg(other.getMsg());
                    }
                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * A repeated time or msg entry merges into the same field builder instead of replacing
             * it, so field values from both entries combine.
             */
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    input.readMessage(
                                            getTimeFieldBuilder().getBuilder(),
                                            extensionRegistry);
                                    bitField0_ |= 0x00000001;
                                    break;
                                case 18:
                                    input.readMessage(
                                            getMsgFieldBuilder().getBuilder(),
                                            extensionRegistry);
                                    bitField0_ |= 0x00000002;
                                    break;
                                default:
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            public boolean hasTime() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public Timestamp getTime() {
                return timeBuilder_ == null ? (time_ == null ? Timestamp.getDefaultInstance() : time_) : timeBuilder_.getMessage();
            }

            /**
             * Stores the Timestamp and marks it present; null is rejected when no field builder
             * exists.
             */
            public Builder setTime(Timestamp value) {
                if (timeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    time_ = value;
                } else {
                    timeBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                this.onChanged();
                return this;
            }

            public Builder setTime(Timestamp.Builder builderForValue) {
                if (timeBuilder_ == null) {
                    time_ = builderForValue.build();
                } else {
                    timeBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                this.onChanged();
                return this;
            }

            /**
             * Merges only into a set, non-default time and otherwise replaces it. For example,
             * merging a Timestamp with only nanos 5 into one with seconds 10 gives seconds 10 and
             * nanos 5.
             */
            public Builder mergeTime(Timestamp value) {
                if (timeBuilder_ == null) {
                    if ((bitField0_ & 0x00000001) != 0 && time_ != null && time_ != Timestamp.getDefaultInstance()) {
                        getTimeBuilder().mergeFrom(value);
                    } else {
                        time_ = value;
                    }
                } else {
                    timeBuilder_.mergeFrom(value);
                }

                if (time_ != null) {
                    bitField0_ |= 0x00000001;
                    this.onChanged();
                }

                return this;
            }

            /**
             * -2 clears only the time bit, and disposing the field builder detaches any
             * Timestamp.Builder handed out earlier.
             */
            public Builder clearTime() {
                bitField0_ &= -2;
                time_ = null;
                if (timeBuilder_ != null) {
                    timeBuilder_.dispose();
                    timeBuilder_ = null;
                }

                this.onChanged();
                return this;
            }

            /**
             * Marks time present before returning the nested builder, so an untouched builder
             * still yields a written, empty time.
             */
            public Timestamp.Builder getTimeBuilder() {
                bitField0_ |= 0x00000001;
                this.onChanged();
                return getTimeFieldBuilder().getBuilder();
            }

            public TimestampOrBuilder getTimeOrBuilder() {
                if (timeBuilder_ != null) {
                    return (TimestampOrBuilder) timeBuilder_.getMessageOrBuilder();
                } else {
                    return time_ == null ? Timestamp.getDefaultInstance() : time_;
                }
            }

            /**
             * Moves the current time into a field builder linked to this builder's parent hook and
             * nulls time_.
             */
            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getTimeFieldBuilder() {
                if (timeBuilder_ == null) {
                    timeBuilder_ = new SingleFieldBuilderV3(
                            getTime(),
                            getParentForChildren(),
                            isClean());
                    time_ = null;
                }

                return timeBuilder_;
            }

            public boolean hasMsg() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public WALMessage getMsg() {
                return msgBuilder_ == null ? (msg_ == null ? WALMessage.getDefaultInstance() : msg_) : (WALMessage) msgBuilder_.getMessage();
            }

            /**
             * Stores the WALMessage and marks it present; null is rejected when no field builder
             * exists.
             */
            public Builder setMsg(WALMessage value) {
                if (msgBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    msg_ = value;
                } else {
                    msgBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                this.onChanged();
                return this;
            }

            public Builder setMsg(WALMessage.Builder builderForValue) {
                if (msgBuilder_ == null) {
                    msg_ = builderForValue.build();
                } else {
                    msgBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                this.onChanged();
                return this;
            }

            /**
             * When msg already holds a non-default value, merging follows WALMessage's oneof
             * rules: a different incoming member replaces the selected one, and the same member is
             * merged into it.
             */
            public Builder mergeMsg(WALMessage value) {
                if (msgBuilder_ == null) {
                    if ((bitField0_ & 0x00000002) != 0 && msg_ != null && msg_ != WALMessage.getDefaultInstance()) {
                        getMsgBuilder().mergeFrom(value);
                    } else {
                        msg_ = value;
                    }
                } else {
                    msgBuilder_.mergeFrom(value);
                }

                if (msg_ != null) {
                    bitField0_ |= 0x00000002;
                    this.onChanged();
                }

                return this;
            }

            /**
             * -3 is the complement of 0x2 and clears only the msg bit; any field builder is
             * disposed.
             */
            public Builder clearMsg() {
                bitField0_ &= -3;
                msg_ = null;
                if (msgBuilder_ != null) {
                    msgBuilder_.dispose();
                    msgBuilder_ = null;
                }

                this.onChanged();
                return this;
            }

            /**
             * Marks msg present before returning the builder, so a TimedWALMessage built
             * afterwards carries msg even if no member is selected.
             */
            public WALMessage.Builder getMsgBuilder() {
                bitField0_ |= 0x00000002;
                this.onChanged();
                return getMsgFieldBuilder().getBuilder();
            }

            public WALMessageOrBuilder getMsgOrBuilder() {
                if (msgBuilder_ != null) {
                    return (WALMessageOrBuilder) msgBuilder_.getMessageOrBuilder();
                } else {
                    return msg_ == null ? WALMessage.getDefaultInstance() : msg_;
                }
            }

            /**
             * Moves the current msg into a field builder linked to this builder's parent hook and
             * nulls msg_, making the field builder the sole holder.
             */
            private SingleFieldBuilderV3<WALMessage, WALMessage.Builder, WALMessageOrBuilder> getMsgFieldBuilder() {
                if (msgBuilder_ == null) {
                    msgBuilder_ = new SingleFieldBuilderV3(
                            getMsg(),
                            getParentForChildren(),
                            isClean());
                    msg_ = null;
                }

                return msgBuilder_;
            }

            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

    }

    /**
     * Returns the file descriptor built in the static block; every nested class's descriptor comes
     * from its message list.
     */
    public static FileDescriptor getDescriptor() {
        return descriptor;
    }
}
