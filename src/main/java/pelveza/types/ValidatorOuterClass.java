package pelveza.types;

import com.google.protobuf.GoGoProtos;

import java.nio.ByteBuffer;

public final class ValidatorOuterClass {
    private ValidatorOuterClass() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public interface ValidatorSetOrBuilder extends com.google.protobuf.MessageOrBuilder {
        java.util.List<pelveza.types.ValidatorOuterClass.Validator> getValidatorsList();

        pelveza.types.ValidatorOuterClass.Validator getValidators(int index);

        int getValidatorsCount();

        java.util.List<? extends pelveza.types.ValidatorOuterClass.ValidatorOrBuilder> getValidatorsOrBuilderList();

        pelveza.types.ValidatorOuterClass.ValidatorOrBuilder getValidatorsOrBuilder(int index);

        boolean hasProposer();

        pelveza.types.ValidatorOuterClass.Validator getProposer();

        pelveza.types.ValidatorOuterClass.ValidatorOrBuilder getProposerOrBuilder();

        long getTotalVotingPower();
    }

    public static final class ValidatorSet extends com.google.protobuf.GeneratedMessageV3 implements pelveza.types.ValidatorOuterClass.ValidatorSetOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int VALIDATORS_FIELD_NUMBER = 1;
        private java.util.List<pelveza.types.ValidatorOuterClass.Validator> validators_;
        public static final int PROPOSER_FIELD_NUMBER = 2;
        private pelveza.types.ValidatorOuterClass.Validator proposer_;
        public static final int TOTAL_VOTING_POWER_FIELD_NUMBER = 3;
        private long totalVotingPower_;
        private byte memoizedIsInitialized;
        private static final pelveza.types.ValidatorOuterClass.ValidatorSet DEFAULT_INSTANCE = new pelveza.types.ValidatorOuterClass.ValidatorSet();
        private static final com.google.protobuf.Parser<pelveza.types.ValidatorOuterClass.ValidatorSet> PARSER = new com.google.protobuf.AbstractParser<ValidatorSet>() {
            public ValidatorSet parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                Builder builder = ValidatorSet.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    throw (new com.google.protobuf.InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                return builder.buildPartial();
            }
        };

        private ValidatorSet(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ValidatorSet() {
            this.memoizedIsInitialized = -1;
            this.validators_ = java.util.Collections.emptyList();
        }

        protected Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ValidatorSet();
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_ValidatorSet_descriptor;
        }

        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_ValidatorSet_fieldAccessorTable.ensureFieldAccessorsInitialized(pelveza.types.ValidatorOuterClass.ValidatorSet.class, pelveza.types.ValidatorOuterClass.ValidatorSet.Builder.class);
        }

        public java.util.List<pelveza.types.ValidatorOuterClass.Validator> getValidatorsList() {
            return this.validators_;
        }

        public java.util.List<? extends pelveza.types.ValidatorOuterClass.ValidatorOrBuilder> getValidatorsOrBuilderList() {
            return this.validators_;
        }

        public int getValidatorsCount() {
            return this.validators_.size();
        }

        public pelveza.types.ValidatorOuterClass.Validator getValidators(int index) {
            return this.validators_.get(index);
        }

        public pelveza.types.ValidatorOuterClass.ValidatorOrBuilder getValidatorsOrBuilder(int index) {
            return this.validators_.get(index);
        }

        public boolean hasProposer() {
            return (this.bitField0_ & 1) != 0;
        }

        public pelveza.types.ValidatorOuterClass.Validator getProposer() {
            return this.proposer_ == null ? pelveza.types.ValidatorOuterClass.Validator.getDefaultInstance() : this.proposer_;
        }

        public pelveza.types.ValidatorOuterClass.ValidatorOrBuilder getProposerOrBuilder() {
            return this.proposer_ == null ? pelveza.types.ValidatorOuterClass.Validator.getDefaultInstance() : this.proposer_;
        }

        public long getTotalVotingPower() {
            return this.totalVotingPower_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            for (int i = 0; i < this.validators_.size(); ++i) {
                output.writeMessage(1, this.validators_.get(i));
            }

            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(2, this.getProposer());
            }

            if (this.totalVotingPower_ != 0L) {
                output.writeInt64(3, this.totalVotingPower_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                int i;
                for (i = 0; i < this.validators_.size(); ++i) {
                    size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.validators_.get(i));
                }

                if ((this.bitField0_ & 1) != 0) {
                    size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.getProposer());
                }

                if (this.totalVotingPower_ != 0L) {
                    size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, this.totalVotingPower_);
                }

                i = size + this.getUnknownFields().getSerializedSize();
                this.memoizedSize = i;
                return i;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ValidatorSet)) {
                return super.equals(obj);
            } else {
                ValidatorSet other = (ValidatorSet) obj;
                if (!this.getValidatorsList().equals(other.getValidatorsList())) {
                    return false;
                } else if (this.hasProposer() != other.hasProposer()) {
                    return false;

                } else if (this.hasProposer() && !this.getProposer().equals(other.getProposer())) {
                    return false;
                } else if (this.getTotalVotingPower() != other.getTotalVotingPower()) {
                    return false;
                } else {
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.getValidatorsCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getValidatorsList().hashCode();
                }

                if (this.hasProposer()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getProposer().hashCode();
                }

                hash = 37 * hash + 3;
                hash = 53 * hash + com.google.protobuf.Internal.hashLong(this.getTotalVotingPower());
                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.ValidatorSet) PARSER.parseFrom(data);
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.ValidatorSet) PARSER.parseFrom(data, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.ValidatorSet) PARSER.parseFrom(data);
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry
        ) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.ValidatorSet) PARSER.parseFrom(data, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.ValidatorSet) PARSER.parseFrom(data);
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.ValidatorSet) PARSER.parseFrom(data, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet parseFrom(java.io.InputStream input) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.ValidatorSet) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.ValidatorSet) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.ValidatorSet) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.ValidatorSet) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.ValidatorSet) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.ValidatorSet) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(pelveza.types.ValidatorOuterClass.ValidatorSet prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static pelveza.types.ValidatorOuterClass.ValidatorSet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<pelveza.types.ValidatorOuterClass.ValidatorSet> parser() {
            return PARSER;
        }

        public com.google.protobuf.Parser<ValidatorSet> getParserForType() {
            return PARSER;
        }

        public pelveza.types.ValidatorOuterClass.ValidatorSet getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements pelveza.types.ValidatorOuterClass.ValidatorSetOrBuilder {
            private int bitField0_;
            private java.util.List<pelveza.types.ValidatorOuterClass.Validator> validators_;
            private com.google.protobuf.RepeatedFieldBuilderV3<pelveza.types.ValidatorOuterClass.Validator, Validator.Builder, pelveza.types.ValidatorOuterClass.ValidatorOrBuilder> validatorsBuilder_;
            private pelveza.types.ValidatorOuterClass.Validator proposer_;
            private com.google.protobuf.SingleFieldBuilderV3<pelveza.types.ValidatorOuterClass.Validator, Validator.Builder, pelveza.types.ValidatorOuterClass.ValidatorOrBuilder> proposerBuilder_;
            private long totalVotingPower_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_ValidatorSet_descriptor;
            }

            protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_ValidatorSet_fieldAccessorTable.ensureFieldAccessorsInitialized(pelveza.types.ValidatorOuterClass.ValidatorSet.class, pelveza.types.ValidatorOuterClass.ValidatorSet.Builder.class);
            }

            private Builder() {
                this.validators_ = java.util.Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.validators_ = java.util.Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (pelveza.types.ValidatorOuterClass.ValidatorSet.alwaysUseFieldBuilders) {
                    this.getValidatorsFieldBuilder();
                    this.getProposerFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                if (this.validatorsBuilder_ == null) {
                    this.validators_ = java.util.Collections.emptyList();
                } else {
                    this.validators_ = null;
                    this.validatorsBuilder_.clear();
                }

                this.bitField0_ &= -2;
                this.proposer_ = null;
                if (this.proposerBuilder_ != null) {
                    this.proposerBuilder_.dispose();
                    this.proposerBuilder_ = null;
                }

                this.totalVotingPower_ = 0L;
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_ValidatorSet_descriptor;
            }

            public pelveza.types.ValidatorOuterClass.ValidatorSet getDefaultInstanceForType() {
                return pelveza.types.ValidatorOuterClass.ValidatorSet.getDefaultInstance();
            }

            public pelveza.types.ValidatorOuterClass.ValidatorSet build() {
                pelveza.types.ValidatorOuterClass.ValidatorSet result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public pelveza.types.ValidatorOuterClass.ValidatorSet buildPartial() {
                pelveza.types.ValidatorOuterClass.ValidatorSet result = new pelveza.types.ValidatorOuterClass.ValidatorSet(this);
                this.buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(pelveza.types.ValidatorOuterClass.ValidatorSet result) {
                if (this.validatorsBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.validators_ = java.util.Collections.unmodifiableList(this.validators_);
                        this.bitField0_ &= -2;
                    }

                    result.validators_ = this.validators_;
                } else {
                    result.validators_ = this.validatorsBuilder_.build();
                }

            }

            private void buildPartial0(pelveza.types.ValidatorOuterClass.ValidatorSet result) {
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 2) != 0) {
                    result.proposer_ = this.proposerBuilder_ == null ? this.proposer_ : (pelveza.types.ValidatorOuterClass.Validator) this.proposerBuilder_.build();
                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 4) != 0) {
                    result.totalVotingPower_ = this.totalVotingPower_;
                }

                result.bitField0_ |= to_bitField0_;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof pelveza.types.ValidatorOuterClass.ValidatorSet) {
                    return this.mergeFrom((pelveza.types.ValidatorOuterClass.ValidatorSet) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(pelveza.types.ValidatorOuterClass.ValidatorSet other) {
                if (other == pelveza.types.ValidatorOuterClass.ValidatorSet.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.validatorsBuilder_ == null) {
                        if (!other.validators_.isEmpty()) {
                            if (this.validators_.isEmpty()) {
                                this.validators_ = other.validators_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureValidatorsIsMutable();
                                this.validators_.addAll(other.validators_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.validators_.isEmpty()) {
                        if (this.validatorsBuilder_.isEmpty()) {
                            this.validatorsBuilder_.dispose();
                            this.validatorsBuilder_ = null;
                            this.validators_ = other.validators_;
                            this.bitField0_ &= -2;
                            this.validatorsBuilder_ = pelveza.types.ValidatorOuterClass.ValidatorSet.alwaysUseFieldBuilders ? this.getValidatorsFieldBuilder() : null;
                        } else {
                            this.validatorsBuilder_.addAllMessages(other.validators_);
                        }
                    }

                    if (other.hasProposer()) {
                        this.mergeProposer(other.getProposer());
                    }

                    if (other.getTotalVotingPower() != 0L) {
                        this.setTotalVotingPower(other.getTotalVotingPower());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;

                        while (true) {
                            while (!done) {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 10:
                                        pelveza.types.ValidatorOuterClass.Validator m = (pelveza.types.ValidatorOuterClass.Validator) input.readMessage(pelveza.types.ValidatorOuterClass.Validator.parser(), extensionRegistry);
                                        if (this.validatorsBuilder_ == null) {
                                            this.ensureValidatorsIsMutable();
                                            this.validators_.add(m);
                                        } else {
                                            this.validatorsBuilder_.addMessage(m);
                                        }
                                        break;
                                    case 18:
                                        input.readMessage(this.getProposerFieldBuilder().getBuilder(), extensionRegistry);
                                        this.bitField0_ |= 2;
                                        break;
                                    case 24:
                                        this.totalVotingPower_ = input.readInt64();
                                        this.bitField0_ |= 4;
                                        break;
                                    default:
                                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                            done = true;
                                        }
                                }
                            }
                            break;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            private void ensureValidatorsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.validators_ = new java.util.ArrayList<>(this.validators_);
                    this.bitField0_ |= 1;
                }

            }

            public java.util.List<pelveza.types.ValidatorOuterClass.Validator> getValidatorsList() {
                return this.validatorsBuilder_ == null ? java.util.Collections.unmodifiableList(this.validators_) : this.validatorsBuilder_.getMessageList();
            }

            public int getValidatorsCount() {
                return this.validatorsBuilder_ == null ? this.validators_.size() : this.validatorsBuilder_.getCount();
            }

            public pelveza.types.ValidatorOuterClass.Validator getValidators(int index) {
                return this.validatorsBuilder_ == null ? this.validators_.get(index) : (pelveza.types.ValidatorOuterClass.Validator) this.validatorsBuilder_.getMessage(index);
            }

            public Builder setValidators(int index, pelveza.types.ValidatorOuterClass.Validator value) {
                if (this.validatorsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureValidatorsIsMutable();
                    this.validators_.set(index, value);
                    this.onChanged();
                } else {
                    this.validatorsBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setValidators(int index, Validator.Builder builderForValue) {
                if (this.validatorsBuilder_ == null) {
                    this.ensureValidatorsIsMutable();
                    this.validators_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.validatorsBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addValidators(pelveza.types.ValidatorOuterClass.Validator value) {
                if (this.validatorsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureValidatorsIsMutable();
                    this.validators_.add(value);
                    this.onChanged();
                } else {
                    this.validatorsBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addValidators(int index, pelveza.types.ValidatorOuterClass.Validator value) {
                if (this.validatorsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureValidatorsIsMutable();
                    this.validators_.add(index, value);
                    this.onChanged();
                } else {
                    this.validatorsBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addValidators(Validator.Builder builderForValue) {
                if (this.validatorsBuilder_ == null) {
                    this.ensureValidatorsIsMutable();
                    this.validators_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.validatorsBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addValidators(int index, Validator.Builder builderForValue) {
                if (this.validatorsBuilder_ == null) {
                    this.ensureValidatorsIsMutable();
                    this.validators_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.validatorsBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllValidators(Iterable<? extends pelveza.types.ValidatorOuterClass.Validator> values) {
                if (this.validatorsBuilder_ == null) {
                    this.ensureValidatorsIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.validators_);
                    this.onChanged();
                } else {
                    this.validatorsBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearValidators() {
                if (this.validatorsBuilder_ == null) {
                    this.validators_ = java.util.Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.validatorsBuilder_.clear();
                }

                return this;
            }

            public Builder removeValidators(int index) {
                if (this.validatorsBuilder_ == null) {
                    this.ensureValidatorsIsMutable();
                    this.validators_.remove(index);
                    this.onChanged();
                } else {
                    this.validatorsBuilder_.remove(index);
                }

                return this;
            }

            public Validator.Builder getValidatorsBuilder(int index) {
                return (Validator.Builder) this.getValidatorsFieldBuilder().getBuilder(index);
            }

            public pelveza.types.ValidatorOuterClass.ValidatorOrBuilder getValidatorsOrBuilder(int index) {
                return this.validatorsBuilder_ == null ? this.validators_.get(index) : (pelveza.types.ValidatorOuterClass.ValidatorOrBuilder) this.validatorsBuilder_.getMessageOrBuilder(index);
            }

            public java.util.List<? extends pelveza.types.ValidatorOuterClass.ValidatorOrBuilder> getValidatorsOrBuilderList() {
                return this.validatorsBuilder_ != null ? this.validatorsBuilder_.getMessageOrBuilderList() : java.util.Collections.unmodifiableList(this.validators_);
            }

            public Validator.Builder addValidatorsBuilder() {
                return (Validator.Builder) this.getValidatorsFieldBuilder().addBuilder(pelveza.types.ValidatorOuterClass.Validator.getDefaultInstance());
            }

            public Validator.Builder addValidatorsBuilder(int index) {
                return (Validator.Builder) this.getValidatorsFieldBuilder().addBuilder(index, pelveza.types.ValidatorOuterClass.Validator.getDefaultInstance());
            }

            public java.util.List<Validator.Builder> getValidatorsBuilderList() {
                return this.getValidatorsFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilderV3<pelveza.types.ValidatorOuterClass.Validator, Validator.Builder, pelveza.types.ValidatorOuterClass.ValidatorOrBuilder> getValidatorsFieldBuilder() {
                if (this.validatorsBuilder_ == null) {
                    this.validatorsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<>(this.validators_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.validators_ = null;
                }

                return this.validatorsBuilder_;
            }

            public boolean hasProposer() {
                return (this.bitField0_ & 2) != 0;
            }

            public pelveza.types.ValidatorOuterClass.Validator getProposer() {
                if (this.proposerBuilder_ == null) {
                    return this.proposer_ == null ? pelveza.types.ValidatorOuterClass.Validator.getDefaultInstance() : this.proposer_;
                } else {
                    return (pelveza.types.ValidatorOuterClass.Validator) this.proposerBuilder_.getMessage();
                }
            }

            public Builder setProposer(pelveza.types.ValidatorOuterClass.Validator value) {
                if (this.proposerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.proposer_ = value;
                } else {
                    this.proposerBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public Builder setProposer(Validator.Builder builderForValue) {
                if (this.proposerBuilder_ == null) {
                    this.proposer_ = builderForValue.build();
                } else {
                    this.proposerBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public Builder mergeProposer(pelveza.types.ValidatorOuterClass.Validator value) {
                if (this.proposerBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.proposer_ != null && this.proposer_ != pelveza.types.ValidatorOuterClass.Validator.getDefaultInstance()) {
                        this.getProposerBuilder().mergeFrom(value);
                    } else {
                        this.proposer_ = value;
                    }
                } else {
                    this.proposerBuilder_.mergeFrom(value);
                }

                if (this.proposer_ != null) {
                    this.bitField0_ |= 2;
                    this.onChanged();
                }

                return this;
            }

            public Builder clearProposer() {
                this.bitField0_ &= -3;
                this.proposer_ = null;
                if (this.proposerBuilder_ != null) {
                    this.proposerBuilder_.dispose();
                    this.proposerBuilder_ = null;
                }

                this.onChanged();
                return this;
            }

            public Validator.Builder getProposerBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (Validator.Builder) this.getProposerFieldBuilder().getBuilder();
            }

            public pelveza.types.ValidatorOuterClass.ValidatorOrBuilder getProposerOrBuilder() {
                if (this.proposerBuilder_ != null) {
                    return (pelveza.types.ValidatorOuterClass.ValidatorOrBuilder) this.proposerBuilder_.getMessageOrBuilder();
                } else {
                    return this.proposer_ == null ? pelveza.types.ValidatorOuterClass.Validator.getDefaultInstance() : this.proposer_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<pelveza.types.ValidatorOuterClass.Validator, Validator.Builder, pelveza.types.ValidatorOuterClass.ValidatorOrBuilder> getProposerFieldBuilder() {
                if (this.proposerBuilder_ == null) {
                    this.proposerBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(this.getProposer(), this.getParentForChildren(), this.isClean());
                    this.proposer_ = null;
                }

                return this.proposerBuilder_;
            }

            public long getTotalVotingPower() {
                return this.totalVotingPower_;
            }

            public Builder setTotalVotingPower(long value) {
                this.totalVotingPower_ = value;
                this.bitField0_ |= 4;
                this.onChanged();
                return this;
            }

            public Builder clearTotalVotingPower() {
                this.bitField0_ &= -5;
                this.totalVotingPower_ = 0L;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface ValidatorOrBuilder extends com.google.protobuf.MessageOrBuilder {
        com.google.protobuf.ByteString getAddress();

        boolean hasPubKey();

        pelveza.crypto.Keys.PublicKey getPubKey();

        pelveza.crypto.Keys.PublicKeyOrBuilder getPubKeyOrBuilder();

        long getVotingPower();

        long getProposerPriority();
    }

    public static final class Validator extends com.google.protobuf.GeneratedMessageV3 implements pelveza.types.ValidatorOuterClass.ValidatorOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int ADDRESS_FIELD_NUMBER = 1;
        private com.google.protobuf.ByteString address_ = com.google.protobuf.ByteString.EMPTY;
        public static final int PUB_KEY_FIELD_NUMBER = 2;
        private pelveza.crypto.Keys.PublicKey pubKey_;
        public static final int VOTING_POWER_FIELD_NUMBER = 3;
        private long votingPower_;
        public static final int PROPOSER_PRIORITY_FIELD_NUMBER = 4;
        private long proposerPriority_;
        private byte memoizedIsInitialized;
        private static final pelveza.types.ValidatorOuterClass.Validator DEFAULT_INSTANCE = new pelveza.types.ValidatorOuterClass.Validator();
        private static final com.google.protobuf.Parser<pelveza.types.ValidatorOuterClass.Validator> PARSER = new com.google.protobuf.AbstractParser<Validator>() {
            public Validator parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                Builder builder = Validator.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    throw (new com.google.protobuf.InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                return builder.buildPartial();
            }
        };

        private Validator(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Validator() {
            this.memoizedIsInitialized = -1;
            this.address_ = com.google.protobuf.ByteString.EMPTY;
        }

        protected Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Validator();
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_Validator_descriptor;
        }

        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_Validator_fieldAccessorTable.ensureFieldAccessorsInitialized(pelveza.types.ValidatorOuterClass.Validator.class, pelveza.types.ValidatorOuterClass.Validator.Builder.class);
        }

        public com.google.protobuf.ByteString getAddress() {
            return this.address_;
        }

        public boolean hasPubKey() {
            return (this.bitField0_ & 1) != 0;
        }

        public pelveza.crypto.Keys.PublicKey getPubKey() {
            return this.pubKey_ == null ? pelveza.crypto.Keys.PublicKey.getDefaultInstance() : this.pubKey_;
        }

        public pelveza.crypto.Keys.PublicKeyOrBuilder getPubKeyOrBuilder() {
            return this.pubKey_ == null ? pelveza.crypto.Keys.PublicKey.getDefaultInstance() : this.pubKey_;
        }

        public long getVotingPower() {
            return this.votingPower_;
        }

        public long getProposerPriority() {
            return this.proposerPriority_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            if (!this.address_.isEmpty()) {
                output.writeBytes(1, this.address_);
            }

            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(2, this.getPubKey());
            }

            if (this.votingPower_ != 0L) {
                output.writeInt64(3, this.votingPower_);
            }

            if (this.proposerPriority_ != 0L) {
                output.writeInt64(4, this.proposerPriority_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.address_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, this.address_);
                }

                if ((this.bitField0_ & 1) != 0) {
                    size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.getPubKey());
                }

                if (this.votingPower_ != 0L) {
                    size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, this.votingPower_);
                }

                if (this.proposerPriority_ != 0L) {
                    size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, this.proposerPriority_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof pelveza.types.ValidatorOuterClass.Validator)) {
                return super.equals(obj);
            } else {
                pelveza.types.ValidatorOuterClass.Validator other = (pelveza.types.ValidatorOuterClass.Validator) obj;
                if (!this.getAddress().equals(other.getAddress())) {
                    return false;
                } else if (this.hasPubKey() != other.hasPubKey()) {
                    return false;
                } else if (this.hasPubKey() && !this.getPubKey().equals(other.getPubKey())) {
                    return false;
                } else if (this.getVotingPower() != other.getVotingPower()) {
                    return false;
                } else if (this.getProposerPriority() != other.getProposerPriority()) {
                    return false;
                } else {
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getAddress().hashCode();
                if (this.hasPubKey()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getPubKey().hashCode();
                }

                hash = 37 * hash + 3;
                hash = 53 * hash + com.google.protobuf.Internal.hashLong(this.getVotingPower());
                hash = 37 * hash + 4;
                hash = 53 * hash + com.google.protobuf.Internal.hashLong(this.getProposerPriority());
                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static pelveza.types.ValidatorOuterClass.Validator parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.Validator) PARSER.parseFrom(data);
        }

        public static pelveza.types.ValidatorOuterClass.Validator parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.Validator) PARSER.parseFrom(data, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.Validator parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.Validator) PARSER.parseFrom(data);
        }

        public static pelveza.types.ValidatorOuterClass.Validator parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.Validator) PARSER.parseFrom(data, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.Validator parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.Validator) PARSER.parseFrom(data);
        }

        public static pelveza.types.ValidatorOuterClass.Validator parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.Validator) PARSER.parseFrom(data, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.Validator parseFrom(java.io.InputStream input) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.Validator) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static pelveza.types.ValidatorOuterClass.Validator parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.Validator) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.Validator parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.Validator) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static pelveza.types.ValidatorOuterClass.Validator parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.Validator) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.Validator parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.Validator) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static pelveza.types.ValidatorOuterClass.Validator parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.Validator) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(pelveza.types.ValidatorOuterClass.Validator prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static pelveza.types.ValidatorOuterClass.Validator getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<pelveza.types.ValidatorOuterClass.Validator> parser() {
            return PARSER;
        }

        public com.google.protobuf.Parser<Validator> getParserForType() {
            return PARSER;
        }

        public pelveza.types.ValidatorOuterClass.Validator getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements pelveza.types.ValidatorOuterClass.ValidatorOrBuilder {
            private int bitField0_;
            private com.google.protobuf.ByteString address_;
            private pelveza.crypto.Keys.PublicKey pubKey_;
            private com.google.protobuf.SingleFieldBuilderV3<pelveza.crypto.Keys.PublicKey, pelveza.crypto.Keys.PublicKey.Builder, pelveza.crypto.Keys.PublicKeyOrBuilder> pubKeyBuilder_;
            private long votingPower_;
            private long proposerPriority_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_Validator_descriptor;
            }

            protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_Validator_fieldAccessorTable.ensureFieldAccessorsInitialized(pelveza.types.ValidatorOuterClass.Validator.class, pelveza.types.ValidatorOuterClass.Validator.Builder.class);
            }

            private Builder() {
                this.address_ = com.google.protobuf.ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.address_ = com.google.protobuf.ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (pelveza.types.ValidatorOuterClass.Validator.alwaysUseFieldBuilders) {
                    this.getPubKeyFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.address_ = com.google.protobuf.ByteString.EMPTY;
                this.pubKey_ = null;
                if (this.pubKeyBuilder_ != null) {
                    this.pubKeyBuilder_.dispose();
                    this.pubKeyBuilder_ = null;
                }

                this.votingPower_ = 0L;
                this.proposerPriority_ = 0L;
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_Validator_descriptor;
            }

            public pelveza.types.ValidatorOuterClass.Validator getDefaultInstanceForType() {
                return pelveza.types.ValidatorOuterClass.Validator.getDefaultInstance();
            }

            public pelveza.types.ValidatorOuterClass.Validator build() {
                pelveza.types.ValidatorOuterClass.Validator result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public pelveza.types.ValidatorOuterClass.Validator buildPartial() {
                pelveza.types.ValidatorOuterClass.Validator result = new pelveza.types.ValidatorOuterClass.Validator(this);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            private void buildPartial0(pelveza.types.ValidatorOuterClass.Validator result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.address_ = this.address_;
                }

                int to_bitField0_ = 0;
                if ((from_bitField0_ & 2) != 0) {
                    result.pubKey_ = this.pubKeyBuilder_ == null ? this.pubKey_ : (pelveza.crypto.Keys.PublicKey) this.pubKeyBuilder_.build();
                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 4) != 0) {
                    result.votingPower_ = this.votingPower_;
                }

                if ((from_bitField0_ & 8) != 0) {
                    result.proposerPriority_ = this.proposerPriority_;
                }

                result.bitField0_ |= to_bitField0_;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof pelveza.types.ValidatorOuterClass.Validator) {
                    return this.mergeFrom((pelveza.types.ValidatorOuterClass.Validator) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(pelveza.types.ValidatorOuterClass.Validator other) {
                if (other == pelveza.types.ValidatorOuterClass.Validator.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getAddress() != com.google.protobuf.ByteString.EMPTY) {
                        this.setAddress(other.getAddress());
                    }

                    if (other.hasPubKey()) {
                        this.mergePubKey(other.getPubKey());
                    }

                    if (other.getVotingPower() != 0L) {
                        this.setVotingPower(other.getVotingPower());
                    }

                    if (other.getProposerPriority() != 0L) {
                        this.setProposerPriority(other.getProposerPriority());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;

                        while (true) {
                            while (!done) {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 10:
                                        this.address_ = input.readBytes();
                                        this.bitField0_ |= 1;
                                        break;
                                    case 18:
                                        input.readMessage(this.getPubKeyFieldBuilder().getBuilder(), extensionRegistry);
                                        this.bitField0_ |= 2;
                                        break;
                                    case 24:
                                        this.votingPower_ = input.readInt64();
                                        this.bitField0_ |= 4;
                                        break;
                                    case 32:
                                        this.proposerPriority_ = input.readInt64();
                                        this.bitField0_ |= 8;
                                        break;
                                    default:
                                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                            done = true;
                                        }
                                }
                            }
                            break;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            public com.google.protobuf.ByteString getAddress() {
                return this.address_;
            }

            public Builder setAddress(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.address_ = value;
                    this.bitField0_ |= 1;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearAddress() {
                this.bitField0_ &= -2;
                this.address_ = pelveza.types.ValidatorOuterClass.Validator.getDefaultInstance().getAddress();
                this.onChanged();
                return this;
            }

            public boolean hasPubKey() {
                return (this.bitField0_ & 2) != 0;
            }

            public pelveza.crypto.Keys.PublicKey getPubKey() {
                if (this.pubKeyBuilder_ == null) {
                    return this.pubKey_ == null ? pelveza.crypto.Keys.PublicKey.getDefaultInstance() : this.pubKey_;
                } else {
                    return (pelveza.crypto.Keys.PublicKey) this.pubKeyBuilder_.getMessage();
                }
            }

            public Builder setPubKey(pelveza.crypto.Keys.PublicKey value) {
                if (this.pubKeyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.pubKey_ = value;
                } else {
                    this.pubKeyBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public Builder setPubKey(pelveza.crypto.Keys.PublicKey.Builder builderForValue) {
                if (this.pubKeyBuilder_ == null) {
                    this.pubKey_ = builderForValue.build();
                } else {
                    this.pubKeyBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public Builder mergePubKey(pelveza.crypto.Keys.PublicKey value) {
                if (this.pubKeyBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.pubKey_ != null && this.pubKey_ != pelveza.crypto.Keys.PublicKey.getDefaultInstance()) {
                        this.getPubKeyBuilder().mergeFrom(value);
                    } else {
                        this.pubKey_ = value;
                    }
                } else {
                    this.pubKeyBuilder_.mergeFrom(value);
                }

                if (this.pubKey_ != null) {
                    this.bitField0_ |= 2;
                    this.onChanged();
                }

                return this;
            }

            public Builder clearPubKey() {
                this.bitField0_ &= -3;
                this.pubKey_ = null;
                if (this.pubKeyBuilder_ != null) {
                    this.pubKeyBuilder_.dispose();
                    this.pubKeyBuilder_ = null;
                }

                this.onChanged();
                return this;
            }

            public pelveza.crypto.Keys.PublicKey.Builder getPubKeyBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (pelveza.crypto.Keys.PublicKey.Builder) this.getPubKeyFieldBuilder().getBuilder();
            }

            public pelveza.crypto.Keys.PublicKeyOrBuilder getPubKeyOrBuilder() {
                if (this.pubKeyBuilder_ != null) {
                    return (pelveza.crypto.Keys.PublicKeyOrBuilder) this.pubKeyBuilder_.getMessageOrBuilder();
                } else {
                    return this.pubKey_ == null ? pelveza.crypto.Keys.PublicKey.getDefaultInstance() : this.pubKey_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<pelveza.crypto.Keys.PublicKey, pelveza.crypto.Keys.PublicKey.Builder, pelveza.crypto.Keys.PublicKeyOrBuilder> getPubKeyFieldBuilder() {
                if (this.pubKeyBuilder_ == null) {
                    this.pubKeyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(this.getPubKey(), this.getParentForChildren(), this.isClean());
                    this.pubKey_ = null;
                }

                return this.pubKeyBuilder_;
            }

            public long getVotingPower() {
                return this.votingPower_;
            }

            public Builder setVotingPower(long value) {
                this.votingPower_ = value;
                this.bitField0_ |= 4;
                this.onChanged();
                return this;
            }

            public Builder clearVotingPower() {
                this.bitField0_ &= -5;
                this.votingPower_ = 0L;
                this.onChanged();
                return this;
            }

            public long getProposerPriority() {
                return this.proposerPriority_;
            }

            public Builder setProposerPriority(long value) {
                this.proposerPriority_ = value;
                this.bitField0_ |= 8;
                this.onChanged();
                return this;
            }

            public Builder clearProposerPriority() {
                this.bitField0_ &= -9;
                this.proposerPriority_ = 0L;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface SimpleValidatorOrBuilder extends com.google.protobuf.MessageOrBuilder {
        boolean hasPubKey();

        pelveza.crypto.Keys.PublicKey getPubKey();

        pelveza.crypto.Keys.PublicKeyOrBuilder getPubKeyOrBuilder();

        long getVotingPower();
    }

    public static final class SimpleValidator extends com.google.protobuf.GeneratedMessageV3 implements pelveza.types.ValidatorOuterClass.SimpleValidatorOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int PUB_KEY_FIELD_NUMBER = 1;
        private pelveza.crypto.Keys.PublicKey pubKey_;
        public static final int VOTING_POWER_FIELD_NUMBER = 2;
        private long votingPower_;
        private byte memoizedIsInitialized;
        private static final pelveza.types.ValidatorOuterClass.SimpleValidator DEFAULT_INSTANCE = new pelveza.types.ValidatorOuterClass.SimpleValidator();
        private static final com.google.protobuf.Parser<pelveza.types.ValidatorOuterClass.SimpleValidator> PARSER = new com.google.protobuf.AbstractParser<SimpleValidator>() {
            public SimpleValidator parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                Builder builder = SimpleValidator.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    throw (new com.google.protobuf.InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                return builder.buildPartial();
            }
        };

        private SimpleValidator(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private SimpleValidator() {
            this.memoizedIsInitialized = -1;
        }

        protected Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SimpleValidator();
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_SimpleValidator_descriptor;
        }

        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_SimpleValidator_fieldAccessorTable.ensureFieldAccessorsInitialized(pelveza.types.ValidatorOuterClass.SimpleValidator.class, pelveza.types.ValidatorOuterClass.SimpleValidator.Builder.class);
        }

        public boolean hasPubKey() {
            return (this.bitField0_ & 1) != 0;
        }

        public pelveza.crypto.Keys.PublicKey getPubKey() {
            return this.pubKey_ == null ? pelveza.crypto.Keys.PublicKey.getDefaultInstance() : this.pubKey_;
        }

        public pelveza.crypto.Keys.PublicKeyOrBuilder getPubKeyOrBuilder() {
            return this.pubKey_ == null ? pelveza.crypto.Keys.PublicKey.getDefaultInstance() : this.pubKey_;
        }

        public long getVotingPower() {
            return this.votingPower_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(1, this.getPubKey());
            }

            if (this.votingPower_ != 0L) {
                output.writeInt64(2, this.votingPower_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.getPubKey());
                }

                if (this.votingPower_ != 0L) {
                    size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, this.votingPower_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof pelveza.types.ValidatorOuterClass.SimpleValidator)) {
                return super.equals(obj);
            } else {
                pelveza.types.ValidatorOuterClass.SimpleValidator other = (pelveza.types.ValidatorOuterClass.SimpleValidator) obj;
                if (this.hasPubKey() != other.hasPubKey()) {
                    return false;
                } else if (this.hasPubKey() && !this.getPubKey().equals(other.getPubKey())) {
                    return false;
                } else if (this.getVotingPower() != other.getVotingPower()) {
                    return false;
                } else {
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasPubKey()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getPubKey().hashCode();
                }

                hash = 37 * hash + 2;
                hash = 53 * hash + com.google.protobuf.Internal.hashLong(this.getVotingPower());
                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.SimpleValidator) PARSER.parseFrom(data);
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.SimpleValidator) PARSER.parseFrom(data, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.SimpleValidator) PARSER.parseFrom(data);
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry
        ) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.SimpleValidator) PARSER.parseFrom(data, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.SimpleValidator) PARSER.parseFrom(data);
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (pelveza.types.ValidatorOuterClass.SimpleValidator) PARSER.parseFrom(data, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator parseFrom(java.io.InputStream input) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.SimpleValidator) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.SimpleValidator) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.SimpleValidator) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.SimpleValidator) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.SimpleValidator) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (pelveza.types.ValidatorOuterClass.SimpleValidator) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(pelveza.types.ValidatorOuterClass.SimpleValidator prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static pelveza.types.ValidatorOuterClass.SimpleValidator getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<pelveza.types.ValidatorOuterClass.SimpleValidator> parser() {
            return PARSER;
        }

        public com.google.protobuf.Parser<SimpleValidator> getParserForType() {
            return PARSER;
        }

        public pelveza.types.ValidatorOuterClass.SimpleValidator getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements pelveza.types.ValidatorOuterClass.SimpleValidatorOrBuilder {
            private int bitField0_;
            private pelveza.crypto.Keys.PublicKey pubKey_;
            private com.google.protobuf.SingleFieldBuilderV3<pelveza.crypto.Keys.PublicKey, pelveza.crypto.Keys.PublicKey.Builder, pelveza.crypto.Keys.PublicKeyOrBuilder> pubKeyBuilder_;
            private long votingPower_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_SimpleValidator_descriptor;
            }

            protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_SimpleValidator_fieldAccessorTable.ensureFieldAccessorsInitialized(pelveza.types.ValidatorOuterClass.SimpleValidator.class, pelveza.types.ValidatorOuterClass.SimpleValidator.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (pelveza.types.ValidatorOuterClass.SimpleValidator.alwaysUseFieldBuilders) {
                    this.getPubKeyFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.pubKey_ = null;
                if (this.pubKeyBuilder_ != null) {
                    this.pubKeyBuilder_.dispose();
                    this.pubKeyBuilder_ = null;
                }

                this.votingPower_ = 0L;
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return pelveza.types.ValidatorOuterClass.internal_static_pelveza_types_SimpleValidator_descriptor;
            }

            public pelveza.types.ValidatorOuterClass.SimpleValidator getDefaultInstanceForType() {
                return pelveza.types.ValidatorOuterClass.SimpleValidator.getDefaultInstance();
            }

            public pelveza.types.ValidatorOuterClass.SimpleValidator build() {
                pelveza.types.ValidatorOuterClass.SimpleValidator result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public pelveza.types.ValidatorOuterClass.SimpleValidator buildPartial() {
                pelveza.types.ValidatorOuterClass.SimpleValidator result = new pelveza.types.ValidatorOuterClass.SimpleValidator(this);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            private void buildPartial0(pelveza.types.ValidatorOuterClass.SimpleValidator result) {
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.pubKey_ = this.pubKeyBuilder_ == null ? this.pubKey_ : (pelveza.crypto.Keys.PublicKey) this.pubKeyBuilder_.build();
                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.votingPower_ = this.votingPower_;
                }

                result.bitField0_ |= to_bitField0_;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof pelveza.types.ValidatorOuterClass.SimpleValidator) {
                    return this.mergeFrom((pelveza.types.ValidatorOuterClass.SimpleValidator) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(pelveza.types.ValidatorOuterClass.SimpleValidator other) {
                if (other == pelveza.types.ValidatorOuterClass.SimpleValidator.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasPubKey()) {
                        this.mergePubKey(other.getPubKey());
                    }

                    if (other.getVotingPower() != 0L) {
                        this.setVotingPower(other.getVotingPower());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;

                        while (true) {
                            while (!done) {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 10:
                                        input.readMessage(this.getPubKeyFieldBuilder().getBuilder(), extensionRegistry);
                                        this.bitField0_ |= 1;
                                        break;
                                    case 16:
                                        this.votingPower_ = input.readInt64();
                                        this.bitField0_ |= 2;
                                        break;
                                    default:
                                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                            done = true;
                                        }
                                }
                            }
                            break;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            public boolean hasPubKey() {
                return (this.bitField0_ & 1) != 0;
            }

            public pelveza.crypto.Keys.PublicKey getPubKey() {
                if (this.pubKeyBuilder_ == null) {
                    return this.pubKey_ == null ? pelveza.crypto.Keys.PublicKey.getDefaultInstance() : this.pubKey_;
                } else {
                    return (pelveza.crypto.Keys.PublicKey) this.pubKeyBuilder_.getMessage();
                }
            }

            public Builder setPubKey(pelveza.crypto.Keys.PublicKey value) {
                if (this.pubKeyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.pubKey_ = value;
                } else {
                    this.pubKeyBuilder_.setMessage(value);
                }

                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public Builder setPubKey(pelveza.crypto.Keys.PublicKey.Builder builderForValue) {
                if (this.pubKeyBuilder_ == null) {
                    this.pubKey_ = builderForValue.build();
                } else {
                    this.pubKeyBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public Builder mergePubKey(pelveza.crypto.Keys.PublicKey value) {
                if (this.pubKeyBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0 && this.pubKey_ != null && this.pubKey_ != pelveza.crypto.Keys.PublicKey.getDefaultInstance()) {
                        this.getPubKeyBuilder().mergeFrom(value);
                    } else {
                        this.pubKey_ = value;
                    }
                } else {
                    this.pubKeyBuilder_.mergeFrom(value);
                }

                if (this.pubKey_ != null) {
                    this.bitField0_ |= 1;
                    this.onChanged();
                }

                return this;
            }

            public Builder clearPubKey() {
                this.bitField0_ &= -2;
                this.pubKey_ = null;
                if (this.pubKeyBuilder_ != null) {
                    this.pubKeyBuilder_.dispose();
                    this.pubKeyBuilder_ = null;
                }

                this.onChanged();
                return this;
            }

            public pelveza.crypto.Keys.PublicKey.Builder getPubKeyBuilder() {
                this.bitField0_ |= 1;
                this.onChanged();
                return (pelveza.crypto.Keys.PublicKey.Builder) this.getPubKeyFieldBuilder().getBuilder();
            }

            public pelveza.crypto.Keys.PublicKeyOrBuilder getPubKeyOrBuilder() {
                if (this.pubKeyBuilder_ != null) {
                    return (pelveza.crypto.Keys.PublicKeyOrBuilder) this.pubKeyBuilder_.getMessageOrBuilder();
                } else {
                    return this.pubKey_ == null ? pelveza.crypto.Keys.PublicKey.getDefaultInstance() : this.pubKey_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<pelveza.crypto.Keys.PublicKey, pelveza.crypto.Keys.PublicKey.Builder, pelveza.crypto.Keys.PublicKeyOrBuilder> getPubKeyFieldBuilder() {
                if (this.pubKeyBuilder_ == null) {
                    this.pubKeyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(this.getPubKey(), this.getParentForChildren(), this.isClean());
                    this.pubKey_ = null;
                }

                return this.pubKeyBuilder_;
            }

            public long getVotingPower() {
                return this.votingPower_;
            }

            public Builder setVotingPower(long value) {
                this.votingPower_ = value;
                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public Builder clearVotingPower() {
                this.bitField0_ &= -3;
                this.votingPower_ = 0L;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final com.google.protobuf.Descriptors.Descriptor internal_static_pelveza_types_ValidatorSet_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_pelveza_types_ValidatorSet_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_pelveza_types_Validator_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_pelveza_types_Validator_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_pelveza_types_SimpleValidator_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_pelveza_types_SimpleValidator_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        // Serialized form of pelveza/types/validator.proto
        String[] descriptorData = {
      "\n\035pelveza/types/validator.proto\022\rpelveza" +
      ".types\032\024gogoproto/gogo.proto\032\031pelveza/cr" +
      "ypto/keys.proto\"\204\001\n\014ValidatorSet\022,\n\nvali" +
      "dators\030\001 \003(\0132\030.pelveza.types.Validator\022*" +
      "\n\010proposer\030\002 \001(\0132\030.pelveza.types.Validat" +
      "or\022\032\n\022total_voting_power\030\003 \001(\003\"y\n\tValida" +
      "tor\022\017\n\007address\030\001 \001(\014\022*\n\007pub_key\030\002 \001(\0132\031." +
      "pelveza.crypto.PublicKey\022\024\n\014voting_power" +
      "\030\003 \001(\003\022\031\n\021proposer_priority\030\004 \001(\003\"S\n\017Sim" +
      "pleValidator\022*\n\007pub_key\030\001 \001(\0132\031.pelveza." +
      "crypto.PublicKey\022\024\n\014voting_power\030\002 \001(\003b\006" +
      "proto3"
    };
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[]{com.google.protobuf.GoGoProtos.getDescriptor(), pelveza.crypto.Keys.getDescriptor()});
        internal_static_pelveza_types_ValidatorSet_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_pelveza_types_ValidatorSet_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_pelveza_types_ValidatorSet_descriptor, new String[]{"Validators", "Proposer", "TotalVotingPower"});
        internal_static_pelveza_types_Validator_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_pelveza_types_Validator_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_pelveza_types_Validator_descriptor, new String[]{"Address", "PubKey", "VotingPower", "ProposerPriority"});
        internal_static_pelveza_types_SimpleValidator_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        internal_static_pelveza_types_SimpleValidator_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_pelveza_types_SimpleValidator_descriptor, new String[]{"PubKey", "VotingPower"});
        com.google.protobuf.ExtensionRegistry registry = com.google.protobuf.ExtensionRegistry.newInstance();
        registry.add(GoGoProtos.nullable);
        com.google.protobuf.Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        com.google.protobuf.GoGoProtos.getDescriptor();
        pelveza.crypto.Keys.getDescriptor();
    }
}
