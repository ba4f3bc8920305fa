/*
 * Defines the chat wire messages and a builder for each. Envelope holds an optional Metadata and
 * an optional Packet. Metadata nests an IntList of receivers, and Packet holds up to twenty-six
 * optional submessages, one of which is a Receipt. Parsing starts at Envelope.parseFrom. Each
 * builder's mergeFromStream reads keys in a loop, hands nested fields to the nested type's
 * builder, then stores the result through a setter. Writing goes through c(), which computes and
 * caches the encoded size, and then a(output), which writes only fields whose presence bit is set,
 * in ascending field-number order. Messages and builders both track presence in a bitField0
 * integer, and the builders copy it bit by bit when they build.
 */
package cn.jpush.im.proto;

import a.a.b.a.b_2;
import a.a.b.a.c;
import a.a.b.a.d;
import a.a.b.a.e;
import a.a.b.a.f;
import a.a.b.a.g;
import a.a.b.a.h;
import a.a.b.a.i;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ChatProto has no members of its own; it only groups the message types and their builders.
 */
public final class ChatProto
{
	
	/**
	 * Top-level message with two optional submessages: field 1 holds Metadata and field 2 holds
	 * Packet. Instances come from the static default instance, from EnvelopeBuilder.build, or from
	 * parseFrom.
	 */
	public static final class Envelope extends f
	{
		/**
		 * Shared empty Envelope with no presence bits set. Builders compare against it by
		 * reference, and an unset submessage getter returns the submessage's own default instance.
		 */
		private static final Envelope defaultInstance;
		/**
		 * Presence bits: 0x1 marks metadata and 0x2 marks packet. The getters return their field
		 * whatever the bit says, so callers must test has* to tell a real value from a default.
		 */
		private int bitField0;

		private Metadata metadata;

		private Packet packet;
		/**
		 * Cache for isInitialized: -1 means not yet computed and 1 means true. In the shown code
		 * this field only moves from -1 to 1.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * Cache for c(): -1 means not yet computed. An Envelope with no fields set caches 0 and
		 * never recomputes it.
		 */
		private int memoizedSerializedSize = -1;
		
		/**
		 * Fills the default instance's submessages with their own defaults so that getters never
		 * hand back null. bitField0 stays 0, so has* reports both fields as absent.
		 */
		static
		{
			defaultInstance = new Envelope((byte) 0);
			defaultInstance.metadata = Metadata.getDefaultInstance();
			defaultInstance.packet = Packet.getDefaultInstance();
		}

		/**
		 * Constructor used by buildInternal to make each new message. It chains to the private
		 * no-argument constructor, which passes (byte) 0 to the superclass constructor.
		 */
		Envelope(char unused)
		{
			this();
		}

		private Envelope()
		{
			super((byte) 0);
		}

		/**
		 * Used only by the static initializer. It does not chain through the no-argument
		 * constructor, so the superclass's no-argument constructor runs implicitly instead of the
		 * (byte) 0 one.
		 */
		private Envelope(byte unused)
		{
		}
		
		public static Envelope getDefaultInstance()
		{
			return defaultInstance;
		}

		/**
		 * Presence test for field 1. getMetadata alone cannot answer this, because an unset field
		 * still holds Metadata's default instance.
		 */
		public final boolean hasMetadata()
		{
			return (this.bitField0 & 0x1) == 1;
		}

		/**
		 * On instances made by this file's builders the result is never null: builder fields start
		 * at the default instance, and setMetadata rejects null.
		 */
		public final Metadata getMetadata()
		{
			return this.metadata;
		}

		public final boolean hasPacket()
		{
			return (this.bitField0 & 0x2) == 2;
		}

		public final Packet getPacket()
		{
			return this.packet;
		}

		/**
		 * This message declares no required fields, so the first call stores 1 and returns true.
		 * Later calls read the cached 1 and return true again.
		 */
		public final boolean isInitialized()
		{
			boolean bool = true;
			byte b = this.memoizedIsInitialized;
			if (b != -1) {
				if (b != 1) {
					bool = false;
				}
				
			}
			else
			{
				this.memoizedIsInitialized = 1;
			}
			return bool;
		}

		/**
		 * Writes each present field with its field number, metadata (1) before packet (2). Absent
		 * fields produce no output at all.
		 */
		@Override
		public final void a(d output) throws IOException
		{
			// Calls c() before any field is written, so memoizedSerializedSize is filled no matter
			// which of the two methods a caller invokes first.
			c();
			if ((this.bitField0 & 0x1) == 1) {
				output.a(1, this.metadata);
			}
			if ((this.bitField0 & 0x2) == 2)
				output.a(2, this.packet);
		}

		/**
		 * Sums d.b(fieldNumber, value) for each present field and caches the total. Because the
		 * cache is never reset, the result assumes the fields do not change after building, and
		 * only the builders assign them.
		 */
		@Override
		public final int c()
		{
			int i = this.memoizedSerializedSize;
			// -1 is the only "not computed" value. A message with nothing set stores 0 here, and
			// the next call returns 0 straight from the cache.
			if (i == -1) {
				i = 0;
				if ((this.bitField0 & 0x1) == 1) {
					i += d.b(1, this.metadata);
				}
				if ((this.bitField0 & 0x2) == 2)
					i += d.b(2, this.packet);
				this.memoizedSerializedSize = i;
			}
			return i;
		}

		/**
		 * Parses a whole byte array into an Envelope. The array and its length go to the a(byte[],
		 * int) method inherited from f.a_2. Its result is cast back to EnvelopeBuilder and
		 * finished with buildParsed, which raises g instead of i when the result fails
		 * isInitialized.
		 */
		public static Envelope parseFrom(byte[] data)
			throws g
		{
			return ((EnvelopeBuilder)new EnvelopeBuilder().a(data, data.length)).buildParsed();
		}

		public static EnvelopeBuilder newBuilder()
		{
			return new EnvelopeBuilder();
		}

		/**
		 * Mutable builder for Envelope. It keeps its own presence bits and submessage references,
		 * and only buildInternal turns them into a message.
		 */
		public static final class EnvelopeBuilder extends f.a_2
		{
			/**
			 * Uses the same bit layout as Envelope.bitField0 (0x1 for metadata, 0x2 for packet).
			 * buildInternal copies it to the message bit by bit.
			 */
			private int bitField0;

			/**
			 * Starts at the default instance, so buildInternal always copies a non-null reference
			 * even when setMetadata was never called.
			 */
			private Metadata metadata = Metadata.getDefaultInstance();

			private Packet packet = Packet.getDefaultInstance();

			// Builds a parsed message; an uninitialized result is reported as a parse error.
			private Envelope buildParsed()
				throws g
			{
				Envelope localEnvelope = buildInternal();
				if (!localEnvelope.isInitialized()) {
					i localException = new i();
					throw new g(localException.getMessage());
				}
				return localEnvelope;
			}

			private EnvelopeBuilder()
			{
			}

			/**
			 * Both inherited parse entry points, a and b, route to the same mergeFromStream and
			 * differ only in their declared return type.
			 */
			@Override
			public final a.a.b.a.a_2.a_3 a(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				return mergeFromStream(input, paramExtensionRegistryLite);
			}

			@Override
			public final h.a_2 b(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				return mergeFromStream(input, paramExtensionRegistryLite);
			}

			/**
			 * c(), clone() and d() all return copyBuilder's result. clone declares
			 * CloneNotSupportedException but always returns a new builder.
			 */
			@Override
			public final f.a_2 c()
			{
				return copyBuilder();
			}

			@Override
			public final Object clone()
				throws CloneNotSupportedException
			{
				return copyBuilder();
			}
			
			@Override
			public final a.a.b.a.a_2.a_3 d()
			{
				return copyBuilder();
			}

			/**
			 * Builds a snapshot with buildInternal and copies its present fields into a fresh
			 * builder. The fresh builder has bitField0 0, so the merge branches are never taken
			 * and the copy shares the same Metadata and Packet references as this builder.
			 */
			private EnvelopeBuilder copyBuilder()
			{
				EnvelopeBuilder localEnvelopeBuilder = new EnvelopeBuilder();
				Envelope localEnvelope = buildInternal();
				if (localEnvelope != Envelope.getDefaultInstance()) {
					if (localEnvelope.hasMetadata()) {
						Metadata localMetadata = localEnvelope.getMetadata();
						// A merge would apply only when the target already held a non-default
						// metadata. In that case the two would be combined through
						// Metadata.newBuilder(...).mergeFrom rather than overwritten.
						if (((localEnvelopeBuilder.bitField0 & 0x1) == 1) && (localEnvelopeBuilder.metadata != Metadata.getDefaultInstance()))
							localEnvelopeBuilder.metadata = Metadata.newBuilder(localEnvelopeBuilder.metadata).mergeFrom(localMetadata).buildPartialNoCheck();
						else
							localEnvelopeBuilder.metadata = localMetadata;
						localEnvelopeBuilder.bitField0 |= 1;
					}
					if (localEnvelope.hasPacket()) {
						Packet localPacket = localEnvelope.getPacket();
						if (((localEnvelopeBuilder.bitField0 & 0x2) == 2) && (localEnvelopeBuilder.packet != Packet.getDefaultInstance()))
							localEnvelopeBuilder.packet = Packet.newBuilder(localEnvelopeBuilder.packet).mergeFrom(localPacket).buildPartialNoCheck();
						else
							localEnvelopeBuilder.packet = localPacket;
						localEnvelopeBuilder.bitField0 |= 2;
					}
				}
				return localEnvelopeBuilder;
			}

			/**
			 * Public build. It throws i when isInitialized is false, which for Envelope it never
			 * is, because the cache only ever holds 1.
			 */
			public final Envelope build()
			{
				Envelope localEnvelope = buildInternal();
				if (!localEnvelope.isInitialized()) {
					throw new i();
				}
				return localEnvelope;
			}

			/**
			 * Copies both references into a new Envelope whatever their bits say, then rebuilds
			 * the presence mask. For example, a builder with bitField0 2 yields j = 2, so
			 * hasMetadata is false and hasPacket is true, yet getMetadata still returns the
			 * builder's default Metadata.
			 */
			private Envelope buildInternal()
			{
				Envelope localEnvelope = new Envelope('\0');
				int i = this.bitField0;
				int j = 0;
				// j is rebuilt one bit at a time instead of copying i outright, so only the two
				// known bits can reach the message.
				if ((i & 0x1) == 1)
					j = 1;
				localEnvelope.metadata = this.metadata;
				if ((i & 0x2) == 2)
					j |= 2;
				localEnvelope.packet = this.packet;
				localEnvelope.bitField0 = j;
				return localEnvelope;
			}

			/**
			 * Reads keys until it meets 0 or until input.b rejects a key. Each key is the field
			 * number times eight plus a low type value, so 10 is field 1 with type 2 and 18 is
			 * field 2 with type 2.
			 */
			private EnvelopeBuilder mergeFromStream(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				int i;
				while (true) {
					// Each pass of the loop takes a new key from input.a(). The switch then sends
					// it to a field handler, to the end-of-data case, or to the default branch.
					i = input.a();
					switch (i) {
					// A key of 0 ends the merge and returns this builder with what it has read so
					// far.
					case 0:
						return this;
					default:
						// Any key other than 10 or 18 goes to input.b. A false result stops the
						// merge, and a true result continues the loop, so unrecognised fields do
						// not abort parsing.
						if (!input.b(i)) {
							return this;
						}
						break;
					// Field 1 (Metadata). A new MetadataBuilder is created and filled from input,
					// then stored through setMetadata, which also sets bit 0x1.
					case 10:
						Metadata.MetadataBuilder localMetadataBuilder = Metadata.newBuilder();
						// If metadata was already present, the builder is seeded with it first. A
						// second field-1 entry is then read on top of the earlier one instead of
						// replacing it.
						if ((this.bitField0 & 0x1) == 1) {
							localMetadataBuilder.mergeFrom(this.metadata);
						}
						input.a(localMetadataBuilder, paramExtensionRegistryLite);
						setMetadata(localMetadataBuilder.buildPartialNoCheck());
						break;
					// Field 2 (Packet) follows the same seed, read, and set steps as field 1,
					// using bit 0x2. As the last case it has no break and simply falls back to the
					// loop.
					case 18:
						Packet.PacketBuilder localPacketBuilder = Packet.newBuilder();
						if ((this.bitField0 & 0x2) == 2) {
							localPacketBuilder.mergeFrom(this.packet);
						}
						input.a(localPacketBuilder, paramExtensionRegistryLite);
						setPacket(localPacketBuilder.buildPartialNoCheck());
					}
				}
			}

			/**
			 * Rejects null with a NullPointerException before changing anything, so a failed call
			 * leaves both the reference and bit 0x1 untouched.
			 */
			public final EnvelopeBuilder setMetadata(Metadata paramMetadata)
			{
				if (paramMetadata == null) {
					throw new NullPointerException();
				}
				this.metadata = paramMetadata;
				// Setting the bit is what makes buildInternal mark metadata as present. Assigning
				// the field without it would build a message whose hasMetadata is false.
				this.bitField0 |= 1;
				return this;
			}

			public final EnvelopeBuilder setPacket(Packet paramPacket)
			{
				if (paramPacket == null) {
					throw new NullPointerException();
				}
				this.packet = paramPacket;
				this.bitField0 |= 2;
				return this;
			}
		}
	}

	/**
	 * Header message with six optional fields. Fields 1, 2 and 6 are ints, field 3 is a long,
	 * field 4 is a b_2 value, and field 5 is a nested IntList.
	 */
	public static final class Metadata extends f
	{
		private static final Metadata defaultInstance;
		/**
		 * Presence bits: 0x1 sequence, 0x2 version, 0x4 timestamp, 0x8 content, 0x10 receivers,
		 * 0x20 flags. For example, 0x11 means only sequence and receivers are present.
		 */
		private int bitField0;

		private int sequence;

		private int version;

		private long timestamp;

		/**
		 * Holds b_2.a when unset, both on the default instance and in a fresh builder. hasContent
		 * is what tells an unset value from a set one.
		 */
		private b_2 content;

		/**
		 * Holds IntList's default instance when unset. Builders compare it to that instance by
		 * reference to decide between merging and replacing.
		 */
		private IntList receivers;

		private int flags;
		private byte memoizedIsInitialized = -1;

		private int memoizedSerializedSize = -1;
		
		/**
		 * Gives every field of the default instance its zero or default value. The default content
		 * is b_2.a and the default receivers is the empty IntList default.
		 */
		static
		{
			defaultInstance = new Metadata((byte) 0);
			defaultInstance.sequence = 0;
			defaultInstance.version = 0;
			defaultInstance.timestamp = 0L;
			defaultInstance.content = b_2.a;
			defaultInstance.receivers = IntList.getDefaultInstance();
			defaultInstance.flags = 0;
		}

		Metadata(char unused)
		{
			this();
		}

		private Metadata()
		{
			super((byte) 0);
		}

		private Metadata(byte unused)
		{
		}

		public static Metadata getDefaultInstance()
		{
			return defaultInstance;
		}

		public final boolean hasSequence()
		{
			return (this.bitField0 & 0x1) == 1;
		}

		public final int getSequence()
		{
			return this.sequence;
		}

		public final boolean hasVersion()
		{
			return (this.bitField0 & 0x2) == 2;
		}

		public final int getVersion()
		{
			return this.version;
		}

		public final boolean hasTimestamp()
		{
			return (this.bitField0 & 0x4) == 4;
		}

		public final long getTimestamp()
		{
			return this.timestamp;
		}

		public final boolean hasContent()
		{
			return (this.bitField0 & 0x8) == 8;
		}

		public final b_2 getContent()
		{
			return this.content;
		}

		public final boolean hasReceivers()
		{
			return (this.bitField0 & 0x10) == 16;
		}

		public final IntList getReceivers()
		{
			return this.receivers;
		}

		public final boolean hasFlags()
		{
			return (this.bitField0 & 0x20) == 32;
		}

		public final int getFlags()
		{
			return this.flags;
		}

		/**
		 * No required fields exist here either, so isInitialized settles on 1 and returns true on
		 * every call.
		 */
		public final boolean isInitialized()
		{
			boolean bool = true;
			byte b = this.memoizedIsInitialized;
			if (b != -1) {
				if (b != 1) {
					bool = false;
				}
				
			}
			else
			{
				this.memoizedIsInitialized = 1;
			}
			return bool;
		}

		/**
		 * Writes the present fields in order 1 to 6, after c() has cached the size. Field 3 goes
		 * through the long overload of output.a because timestamp is a long.
		 */
		@Override
		public final void a(d output) throws IOException
		{
			c();
			if ((this.bitField0 & 0x1) == 1) {
				output.a(1, this.sequence);
			}
			if ((this.bitField0 & 0x2) == 2) {
				output.a(2, this.version);
			}
			if ((this.bitField0 & 0x4) == 4) {
				output.a(3, this.timestamp);
			}
			if ((this.bitField0 & 0x8) == 8) {
				output.a(4, this.content);
			}
			if ((this.bitField0 & 0x10) == 16) {
				// receivers is written as a whole nested IntList under field 5, so its own c() and
				// a() run as part of this call.
				output.a(5, this.receivers);
			}
			if ((this.bitField0 & 0x20) == 32)
				output.a(6, this.flags);
		}

		/**
		 * Adds a term for each present field: d.c for the int fields 1, 2 and 6, and d.b for
		 * timestamp, content and receivers. The total is cached in memoizedSerializedSize.
		 */
		@Override
		public final int c()
		{
			int i = this.memoizedSerializedSize;
			if (i == -1) {
				i = 0;
				if ((this.bitField0 & 0x1) == 1) {
					i += d.c(1, this.sequence);
				}
				if ((this.bitField0 & 0x2) == 2) {
					i += d.c(2, this.version);
				}
				if ((this.bitField0 & 0x4) == 4) {
					i += d.b(3, this.timestamp);
				}
				if ((this.bitField0 & 0x8) == 8) {
					i += d.b(4, this.content);
				}
				if ((this.bitField0 & 0x10) == 16) {
					i += d.b(5, this.receivers);
				}
				if ((this.bitField0 & 0x20) == 32)
					i += d.c(6, this.flags);
				this.memoizedSerializedSize = i;
			}
			return i;
		}

		public static MetadataBuilder newBuilder()
		{
			return new MetadataBuilder();
		}

		/**
		 * Starts a builder already holding the given message's present fields. Envelope's copy and
		 * merge paths use it to combine two Metadata values.
		 */
		public static MetadataBuilder newBuilder(Metadata paramMetadata)
		{
			return new MetadataBuilder().mergeFrom(paramMetadata);
		}

		/**
		 * Builder for Metadata. It has setters for fields 1 to 4; flags and receivers can only
		 * arrive through mergeFrom or parsing.
		 */
		public static final class MetadataBuilder extends f.a_2
		{
			private int bitField0;

			private int sequence;

			private int version;

			private long timestamp;

			/**
			 * content and receivers start at the same defaults the message uses, so an unset
			 * builder field builds to exactly the default instance's value.
			 */
			private b_2 content = b_2.a;

			private IntList receivers = IntList.getDefaultInstance();

			private int flags;

			private MetadataBuilder()
			{
			}

			/**
			 * Both parse entry points forward the extension registry argument to mergeFromStream,
			 * which passes it on only when reading the nested receivers.
			 */
			@Override
			public final a.a.b.a.a_2.a_3 a(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				return mergeFromStream(input, paramExtensionRegistryLite);
			}

			@Override
			public final h.a_2 b(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				return mergeFromStream(input, paramExtensionRegistryLite);
			}

			@Override
			public final f.a_2 c()
			{
				return copyBuilder();
			}

			@Override
			public final Object clone()
				throws CloneNotSupportedException
			{
				return copyBuilder();
			}
			
			@Override
			public final a.a.b.a.a_2.a_3 d()
			{
				return copyBuilder();
			}

			/**
			 * Copies by building a snapshot and merging it into a new builder. The receivers
			 * reference is shared rather than duplicated, because the new builder starts with the
			 * default IntList.
			 */
			private MetadataBuilder copyBuilder()
			{
				return new MetadataBuilder().mergeFrom(buildPartialNoCheck());
			}

			/**
			 * Same as buildPartialNoCheck plus an isInitialized check, which cannot fail for
			 * Metadata because that check always returns true.
			 */
			public final Metadata build()
			{
				Metadata localMetadata = buildPartialNoCheck();
				if (!localMetadata.isInitialized()) {
					throw new i();
				}
				return localMetadata;
			}

			/**
			 * Copies all six values and rebuilds the presence mask bit by bit, so unset fields
			 * carry the builder's zero or default values with their bit clear.
			 */
			public final Metadata buildPartialNoCheck()
			{
				Metadata localMetadata = new Metadata('\0');
				int i = this.bitField0;
				int j = 0;
				if ((i & 0x1) == 1)
					j = 1;
				localMetadata.sequence = this.sequence;
				if ((i & 0x2) == 2)
					j |= 2;
				localMetadata.version = this.version;
				if ((i & 0x4) == 4)
					j |= 4;
				localMetadata.timestamp = this.timestamp;
				if ((i & 0x8) == 8)
					j |= 8;
				localMetadata.content = this.content;
				if ((i & 0x10) == 16)
					j |= 16;
				localMetadata.receivers = this.receivers;
				if ((i & 0x20) == 32)
					j |= 32;
				localMetadata.flags = this.flags;
				localMetadata.bitField0 = j;
				return localMetadata;
			}

			/**
			 * Overlays another Metadata onto this builder. Scalar fields and content overwrite the
			 * current value, while receivers are appended.
			 */
			public final MetadataBuilder mergeFrom(Metadata paramMetadata)
			{
				// The default instance is skipped by reference, because none of its presence bits
				// are set.
				if (paramMetadata != Metadata.getDefaultInstance()) {
					if (paramMetadata.hasSequence()) {
						setSequence(paramMetadata.getSequence());
					}
					if (paramMetadata.hasVersion()) {
						setVersion(paramMetadata.getVersion());
					}
					if (paramMetadata.hasTimestamp()) {
						setTimestamp(paramMetadata.getTimestamp());
					}
					if (paramMetadata.hasContent()) {
						setContent(paramMetadata.getContent());
					}
					if (paramMetadata.hasReceivers()) {
						IntList localIntList = paramMetadata.getReceivers();
						// When receivers are already present and non-default, the two lists are
						// joined in order. Current [1, 2] merged with incoming [3] becomes [1, 2,
						// 3]. Otherwise the incoming IntList reference is taken as is.
						if (((this.bitField0 & 0x10) == 16) && (this.receivers != IntList.getDefaultInstance()))
							this.receivers = IntList.newBuilder(this.receivers).mergeFrom(localIntList).build();
						else
							this.receivers = localIntList;
						this.bitField0 |= 16;
					}
					// flags has no setter, so mergeFrom sets bit 0x20 and the value directly.
					if (paramMetadata.hasFlags()) {
						int localFlags = paramMetadata.getFlags();
						this.bitField0 |= 32;
						this.flags = localFlags;
					}
				}
				return this;
			}

			/**
			 * Key loop like Envelope's. The keys are 8, 16, 24 and 48 for fields 1, 2, 3 and 6
			 * with type 0, and 34 and 42 for fields 4 and 5 with type 2 (for example, 5 × 8 + 2 =
			 * 42).
			 */
			private MetadataBuilder mergeFromStream(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				int i;
				while (true) {
					i = input.a();
					switch (i) {
					case 0:
						return this;
					default:
						if (!input.b(i)) {
							return this;
						}
						break;
					// Each scalar case sets its presence bit before reading the value. If the read
					// throws, the bit is already set while the field keeps its old value.
					case 8:
						this.bitField0 |= 1;
						this.sequence = input.c();
						break;
					case 16:
						this.bitField0 |= 2;
						this.version = input.c();
						break;
					// timestamp is read with input.b(), while the int fields are read with
					// input.c().
					case 24:
						this.bitField0 |= 4;
						this.timestamp = input.b();
						break;
					// content is replaced, not merged, when field 4 appears more than once.
					case 34:
						this.bitField0 |= 8;
						this.content = input.d();
						break;
					// receivers read from the stream are appended to any earlier ones: the IntList
					// builder is seeded with the current list, and build() then freezes the
					// result.
					case 42:
						IntList.IntListBuilder localIntListBuilder = IntList.newBuilder();
						if ((this.bitField0 & 0x10) == 16) {
							localIntListBuilder.mergeFrom(this.receivers);
						}
						input.a(localIntListBuilder, paramExtensionRegistryLite);
						this.receivers = localIntListBuilder.build();
						this.bitField0 |= 16;
						break;
					// Last case, with no break: after flags is stored, control drops back to the
					// top of the loop.
					case 48:
						this.bitField0 |= 32;
						this.flags = input.c();
					}
				}
			}

			/**
			 * The scalar setters accept any value, 0 included, and always set their presence bit.
			 * A field set to 0 is therefore still written by a().
			 */
			public final MetadataBuilder setSequence(int paramInt)
			{
				this.bitField0 |= 1;
				this.sequence = paramInt;
				return this;
			}

			public final MetadataBuilder setVersion(int paramInt)
			{
				this.bitField0 |= 2;
				this.version = paramInt;
				return this;
			}

			public final MetadataBuilder setTimestamp(long paramLong)
			{
				this.bitField0 |= 4;
				this.timestamp = paramLong;
				return this;
			}

			/**
			 * Rejects null before touching the bit or the field, so a failed call leaves the
			 * builder unchanged.
			 */
			public final MetadataBuilder setContent(b_2 paramContent)
			{
				if (paramContent == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 8;
				this.content = paramContent;
				return this;
			}
		}
	}

	/**
	 * Message holding a list of ints under field 1. It has no presence bits: an empty list means
	 * nothing is written.
	 */
	public static final class IntList extends f
	{
		private static final IntList defaultInstance;
		/**
		 * Holds either Collections.emptyList() or a list passed from a builder's build(). The
		 * messages in this file never modify it.
		 */
		private List<Integer> values;
		private byte memoizedIsInitialized = -1;

		private int memoizedSerializedSize = -1;
		
		
		/**
		 * The default instance's list is the shared immutable empty list, so merging the default
		 * adds nothing.
		 */
		static
		{
			defaultInstance = new IntList((byte) 0);
			defaultInstance.values = Collections.emptyList();
		}

		IntList(char unused)
		{
			this();
		}

		private IntList()
		{
			super((byte) 0);
		}

		private IntList(byte unused)
		{
		}

		public static IntList getDefaultInstance()
		{
			return defaultInstance;
		}

		/**
		 * Writes one field-1 entry per element, in list order. An empty list writes nothing.
		 */
		@Override
		public final void a(d output) throws IOException
		{
			c();
			for (int i = 0; i < this.values.size(); i++)
				output.a(1, ((Integer)this.values.get(i)).intValue());
		}

		/**
		 * Sums d.a(value) over the elements and adds one per element, which counts a one-byte key
		 * for each field-1 entry.
		 */
		@Override
		public final int c()
		{
			int i = this.memoizedSerializedSize;
			if (i == -1) {
				int j = 0;
				for (int k = 0; k < this.values.size(); k++)
					j += d.a(((Integer)this.values.get(k)).intValue());
				// Three elements, for example, give the three d.a terms plus 3. An empty list
				// caches 0.
				i = j + 0 + 1 * this.values.size();
				this.memoizedSerializedSize = i;
			}
			return i;
		}

		public static IntListBuilder newBuilder()
		{
			return new IntListBuilder();
		}

		/**
		 * Starts a builder that shares the given message's list until the first append forces a
		 * private copy.
		 */
		public static IntListBuilder newBuilder(IntList paramIntList)
		{
			return new IntListBuilder().mergeFrom(paramIntList);
		}

		/**
		 * Builder that shares lists with messages and copies them only when it needs to modify
		 * one.
		 */
		public static final class IntListBuilder extends f.a_2
		{
			/**
			 * Bit 0x1 means values is a private ArrayList owned by this builder. When it is clear,
			 * values may be shared with a built IntList and must not be modified.
			 */
			private int bitField0;

			/**
			 * Starts as the shared immutable empty list, so the first append always goes through
			 * ensureValuesIsMutable.
			 */
			private List<Integer> values = Collections.emptyList();

			private IntListBuilder()
			{
			}

			/**
			 * Both parse entry points drop the registry argument, because this message has no
			 * nested messages.
			 */
			@Override
			public final a.a.b.a.a_2.a_3 a(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				return mergeFromStream(input);
			}

			@Override
			public final h.a_2 b(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				return mergeFromStream(input);
			}

			@Override
			public final f.a_2 c()
			{
				return copyBuilder();
			}

			@Override
			public final Object clone()
				throws CloneNotSupportedException
			{
				return copyBuilder();
			}
			
			@Override
			public final a.a.b.a.a_2.a_3 d()
			{
				return copyBuilder();
			}

			/**
			 * Builds to get a snapshot, which has the side effect of freezing this builder's list.
			 * Both builders then share that list, and each copies it on its next append.
			 */
			private IntListBuilder copyBuilder()
			{
				return new IntListBuilder().mergeFrom(build());
			}

			/**
			 * Hands the list to the message and clears bit 0x1, so the builder treats the list as
			 * shared from then on. For example: append 5 (private list [5]), build (message holds
			 * [5]), append 6 (fresh list [5, 6]), and the message still holds [5].
			 */
			public final IntList build()
			{
				IntList localIntList = new IntList('\0');
				if ((this.bitField0 & 0x1) == 1) {
					// The unmodifiable wrapper prevents anyone from changing the list the message
					// exposes, and clearing the bit sends later appends to a new copy.
					this.values = Collections.unmodifiableList(this.values);
					this.bitField0 &= -2;
				}
				localIntList.values = this.values;
				return localIntList;
			}

			/**
			 * Empty sources and the default instance leave the builder as is.
			 */
			public final IntListBuilder mergeFrom(IntList paramIntList)
			{
				if ((paramIntList != IntList.getDefaultInstance()) && (!paramIntList.values.isEmpty()))
					if (this.values.isEmpty()) {
						// If the builder is empty, it adopts the other message's list instead of
						// copying it. The bit is cleared so the next append copies the list rather
						// than modifying the shared one.
						this.values = paramIntList.values;
						this.bitField0 &= -2;
					}
					else {
						// A non-empty builder needs its own mutable list before appending. The
						// other message's elements are added after the current ones.
						ensureValuesIsMutable();
						this.values.addAll(paramIntList.values);
					}
				return this;
			}

			/**
			 * Key loop accepting field 1 in two forms: key 8 carries a single value, and key 10
			 * carries a run of values.
			 */
			private IntListBuilder mergeFromStream(c input)
				throws IOException
			{
				int i;
				while (true) {
					i = input.a();
					switch (i) {
					case 0:
						return this;
					default:
						if (!input.b(i)) {
							return this;
						}
						break;
					// Each single value is appended, so repeated entries accumulate in the order
					// they arrive.
					case 8:
						ensureValuesIsMutable();
						this.values.add(Integer.valueOf(input.c()));
						break;
					// For key 10, j is taken from input.c(input.f()). Values are then read and
					// appended while input.g() stays above zero, and j is passed to input.d
					// afterwards.
					case 10:
						int j = input.c(input.f());
						while (input.g() > 0) {
							int k = input.c();
							
							ensureValuesIsMutable();
							this.values.add(Integer.valueOf(k));
						}
						// Runs after every value in the run has been read. Without it, j would not
						// be handed back to input.d before the next key is read.
						input.d(j);
					}
				}
			}

			/**
			 * Replaces a possibly shared or immutable list with a private ArrayList copy, at most
			 * once until the next build() clears the bit.
			 */
			private void ensureValuesIsMutable() {
				if ((this.bitField0 & 0x1) != 1) {
					this.values = new ArrayList<>(this.values);
					this.bitField0 |= 1;
				}
			}
		}
	}
	
	/**
	 * Message with an int code under field 1 and a b_2 data value under field 2. Packet carries it
	 * as field 20.
	 */
	public static final class Receipt extends f
	{
		private static final Receipt defaultInstance;
		/**
		 * Presence bits: 0x1 marks code and 0x2 marks data.
		 */
		private int bitField0;

		private int code;

		private b_2 data;
		private byte memoizedIsInitialized = -1;

		private int memoizedSerializedSize = -1;
		
		
		/**
		 * The default instance has code 0 and data b_2.a, with no presence bits set.
		 */
		static
		{
			defaultInstance = new Receipt((byte) 0);
			defaultInstance.code = 0;
			defaultInstance.data = b_2.a;
		}

		Receipt(char unused)
		{
			this();
		}

		private Receipt()
		{
			super((byte) 0);
		}

		private Receipt(byte unused)
		{
		}

		public static Receipt getDefaultInstance()
		{
			return defaultInstance;
		}

		public final boolean hasCode()
		{
			return (this.bitField0 & 0x1) == 1;
		}

		public final int getCode()
		{
			return this.code;
		}

		public final boolean hasData()
		{
			return (this.bitField0 & 0x2) == 2;
		}

		public final b_2 getData()
		{
			return this.data;
		}

		/**
		 * Writes code, then data, each only when its bit is set, after c() has cached the size.
		 */
		@Override
		public final void a(d output) throws IOException
		{
			c();
			if ((this.bitField0 & 0x1) == 1) {
				output.a(1, this.code);
			}
			if ((this.bitField0 & 0x2) == 2)
				output.a(2, this.data);
		}

		/**
		 * Uses d.c for the int code and d.b for data, then caches the sum.
		 */
		@Override
		public final int c()
		{
			int i = this.memoizedSerializedSize;
			if (i == -1) {
				i = 0;
				if ((this.bitField0 & 0x1) == 1) {
					i += d.c(1, this.code);
				}
				if ((this.bitField0 & 0x2) == 2)
					i += d.b(2, this.data);
				this.memoizedSerializedSize = i;
			}
			return i;
		}

		public static ReceiptBuilder newBuilder()
		{
			return new ReceiptBuilder();
		}

		/**
		 * Used by Packet's merge and parse paths to combine two Receipts: code and data from the
		 * newer one overwrite the older.
		 */
		public static ReceiptBuilder newBuilder(Receipt paramReceipt)
		{
			return new ReceiptBuilder().mergeFrom(paramReceipt);
		}

		/**
		 * Builder for Receipt. It has no setters, so fields arrive only through mergeFrom or the
		 * stream.
		 */
		public static final class ReceiptBuilder extends f.a_2
		{
			private int bitField0;

			private int code;

			private b_2 data;

			/**
			 * Starts data at the same default as the message, so an unset data builds to b_2.a.
			 */
			private ReceiptBuilder()
			{
				this.data = b_2.a;
			}

			/**
			 * Both parse entry points drop the registry argument, because Receipt has no nested
			 * messages.
			 */
			@Override
			public final a.a.b.a.a_2.a_3 a(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				return mergeFromStream(input);
			}

			@Override
			public final h.a_2 b(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				return mergeFromStream(input);
			}
			
			@Override
			public final f.a_2 c()
			{
				return copyBuilder();
			}

			@Override
			public final Object clone()
				throws CloneNotSupportedException
			{
				return copyBuilder();
			}
			
			@Override
			public final a.a.b.a.a_2.a_3 d()
			{
				return copyBuilder();
			}

			/**
			 * Copies by building a snapshot and merging it into a new builder. Both builders then
			 * hold the same data reference.
			 */
			private ReceiptBuilder copyBuilder()
			{
				return new ReceiptBuilder().mergeFrom(build());
			}

			/**
			 * Builds without any isInitialized check, copying both values and rebuilding the mask
			 * bit by bit.
			 */
			public final Receipt build()
			{
				Receipt localReceipt = new Receipt('\0');
				int i = this.bitField0;
				int j = 0;
				if ((i & 0x1) == 1)
					j = 1;
				localReceipt.code = this.code;
				if ((i & 0x2) == 2)
					j |= 2;
				localReceipt.data = this.data;
				localReceipt.bitField0 = j;
				return localReceipt;
			}

			/**
			 * Overwrites code and data with the other message's present values. Fields absent
			 * there keep their current values.
			 */
			public final ReceiptBuilder mergeFrom(Receipt paramReceipt)
			{
				if (paramReceipt != Receipt.getDefaultInstance()) {
					if (paramReceipt.hasCode()) {
						int localCode = paramReceipt.getCode();
						this.bitField0 |= 1;
						this.code = localCode;
					}
					if (paramReceipt.hasData()) {
						b_2 localData = paramReceipt.getData();
						// Data that is present but null is rejected before the bit is set.
						if (localData == null) {
							throw new NullPointerException();
						}
						this.bitField0 |= 2;
						this.data = localData;
					}
				}
				return this;
			}

			/**
			 * Key 8 is field 1 with type 0 and key 18 is field 2 with type 2. Repeated entries
			 * overwrite the previous value.
			 */
			private ReceiptBuilder mergeFromStream(c input)
				throws IOException
			{
				int i;
				while (true) {
					i = input.a();
					switch (i) {
					case 0:
						return this;
					default:
						if (!input.b(i)) {
							return this;
						}
						break;
					// The bit is set before the read, so a failing read leaves the bit set while
					// code keeps its old value.
					case 8:
						this.bitField0 |= 1;
						this.code = input.c();
						break;
					// Last case, with no break: after data is read, control returns to the loop.
					case 18:
						this.bitField0 |= 2;
						this.data = input.d();
					}
				}
			}
		}
	}
	
	/**
	 * Container of twenty-six optional submessages. Field numbers run from 1 to 16, then 18 to 20,
	 * then 23, then 31 to 36.
	 */
	public static final class Packet extends f
	{
		private static final Packet defaultInstance;
		/**
		 * One bit per field in declaration order, from 0x1 (sessionInfo) to 0x2000000 (typing).
		 * From audio on, bit position and field number no longer line up: bit 0x10000 goes with
		 * field 18.
		 */
		private int bitField0;

		private SessionMessages.PayloadMessage sessionInfo;

		private SessionMessages.ReplyMessage sessionUser;

		private ImMessages.Update login;

		private ImMessages.Envelope member;

		private MessageProtos.Envelope image;

		private MessageProtos.Timestamp file;

		private MessageProtos.Record2 location;

		private Records.Record2 link;

		private Records.Stamp emoji;

		private Records.Series textStyle;

		private Records.Sequence mention;

		private Records.Envelope quote;

		private ImMessages.Batch profile;

		private ImMessages.MessageList ping;

		private ImMessages.Message2 group;

		private ImMessages.Status config;

		/**
		 * Bit 0x10000, field 18, key 146.
		 */
		private MessageProtos.PackedLongList audio;

		private MessageProtos.LongList video;

		private Receipt receipt;

		/**
		 * Bit 0x80000, field 23, key 186.
		 */
		private SessionMessages.AckMessage sessionExt;
		
		/**
		 * Bit 0x100000, field 31, key 250: the first of six consecutive fields numbered from 31.
		 */
		private ImMessages.Ping ack;

		private ImMessages.Receipt status;

		private ImMessages.Ack notice;

		private ImMessages.Heartbeat sync;

		private ImMessages.Login commandExt;

		private ImMessages.TimeSync typing;
		private byte memoizedIsInitialized = -1;

		private int memoizedSerializedSize = -1;
		
		/**
		 * Every submessage slot of the default instance gets its type's default instance, so a
		 * getter for an absent field returns that default and not null.
		 */
		static
		{
			defaultInstance = new Packet((byte) 0);
			defaultInstance.sessionInfo = SessionMessages.PayloadMessage.getDefaultInstance();
			defaultInstance.sessionUser = SessionMessages.ReplyMessage.getDefaultInstance();
			defaultInstance.login = ImMessages.Update.getDefaultInstance();
			defaultInstance.member = ImMessages.Envelope.getDefaultInstance();
			defaultInstance.image = MessageProtos.Envelope.getDefaultInstance();
			defaultInstance.file = MessageProtos.Timestamp.getDefaultInstance();
			defaultInstance.location = MessageProtos.Record2.getDefaultInstance();
			defaultInstance.link = Records.Record2.getDefaultInstance();
			defaultInstance.emoji = Records.Stamp.getDefaultInstance();
			defaultInstance.textStyle = Records.Series.getDefaultInstance();
			defaultInstance.mention = Records.Sequence.getDefaultInstance();
			defaultInstance.quote = Records.Envelope.getDefaultInstance();
			defaultInstance.profile = ImMessages.Batch.getDefaultInstance();
			defaultInstance.ping = ImMessages.MessageList.getDefaultInstance();
			defaultInstance.group = ImMessages.Message2.getDefaultInstance();
			defaultInstance.config = ImMessages.Status.getDefaultInstance();
			defaultInstance.audio = MessageProtos.PackedLongList.getDefaultInstance();
			defaultInstance.video = MessageProtos.LongList.getDefaultInstance();
			defaultInstance.receipt = Receipt.getDefaultInstance();
			defaultInstance.sessionExt = SessionMessages.AckMessage.getDefaultInstance();
			defaultInstance.ack = ImMessages.Ping.getDefaultInstance();
			defaultInstance.status = ImMessages.Receipt.getDefaultInstance();
			defaultInstance.notice = ImMessages.Ack.getDefaultInstance();
			defaultInstance.sync = ImMessages.Heartbeat.getDefaultInstance();
			defaultInstance.commandExt = ImMessages.Login.getDefaultInstance();
			defaultInstance.typing = ImMessages.TimeSync.getDefaultInstance();
		}

		Packet(char unused)
		{
			this();
		}

		private Packet()
		{
			super((byte) 0);
		}

		private Packet(byte unused)
		{
		}

		public static Packet getDefaultInstance()
		{
			return defaultInstance;
		}

		/**
		 * Each has* method tests one bit. A getter alone cannot tell an absent field from a
		 * present one that equals the default.
		 */
		public final boolean hasSessionInfo()
		{
			return (this.bitField0 & 0x1) == 1;
		}

		public final SessionMessages.PayloadMessage getSessionInfo()
		{
			return this.sessionInfo;
		}

		public final boolean hasSessionUser()
		{
			return (this.bitField0 & 0x2) == 2;
		}

		public final SessionMessages.ReplyMessage getSessionUser()
		{
			return this.sessionUser;
		}

		public final boolean hasLogin()
		{
			return (this.bitField0 & 0x4) == 4;
		}

		public final ImMessages.Update getLogin()
		{
			return this.login;
		}

		public final boolean hasMember()
		{
			return (this.bitField0 & 0x8) == 8;
		}

		public final ImMessages.Envelope getMember()
		{
			return this.member;
		}

		public final boolean hasImage()
		{
			return (this.bitField0 & 0x10) == 16;
		}

		public final MessageProtos.Envelope getImage()
		{
			return this.image;
		}

		public final boolean hasFile()
		{
			return (this.bitField0 & 0x20) == 32;
		}

		public final MessageProtos.Timestamp getFile()
		{
			return this.file;
		}

		public final boolean hasLocation()
		{
			return (this.bitField0 & 0x40) == 64;
		}

		public final MessageProtos.Record2 getLocation()
		{
			return this.location;
		}

		public final boolean hasLink()
		{
			return (this.bitField0 & 0x80) == 128;
		}

		public final Records.Record2 getLink()
		{
			return this.link;
		}

		public final boolean hasEmoji()
		{
			return (this.bitField0 & 0x100) == 256;
		}

		public final Records.Stamp getEmoji()
		{
			return this.emoji;
		}

		public final boolean hasTextStyle()
		{
			return (this.bitField0 & 0x200) == 512;
		}

		public final Records.Series getTextStyle()
		{
			return this.textStyle;
		}

		public final boolean hasMention()
		{
			return (this.bitField0 & 0x400) == 1024;
		}

		public final Records.Sequence getMention()
		{
			return this.mention;
		}

		public final boolean hasQuote()
		{
			return (this.bitField0 & 0x800) == 2048;
		}

		public final Records.Envelope getQuote()
		{
			return this.quote;
		}

		public final boolean hasProfile()
		{
			return (this.bitField0 & 0x1000) == 4096;
		}

		public final ImMessages.Batch getProfile()
		{
			return this.profile;
		}

		public final boolean hasPing()
		{
			return (this.bitField0 & 0x2000) == 8192;
		}

		public final ImMessages.MessageList getPing()
		{
			return this.ping;
		}

		public final boolean hasGroup()
		{
			return (this.bitField0 & 0x4000) == 16384;
		}

		public final ImMessages.Message2 getGroup()
		{
			return this.group;
		}

		public final boolean hasConfig()
		{
			return (this.bitField0 & 0x8000) == 32768;
		}

		public final ImMessages.Status getConfig()
		{
			return this.config;
		}

		/**
		 * Tests bit 0x10000 (1 << 16), even though audio is written as field 18.
		 */
		public final boolean hasAudio()
		{
			return (this.bitField0 & 0x10000) == 65536;
		}

		public final MessageProtos.PackedLongList getAudio()
		{
			return this.audio;
		}

		public final boolean hasVideo()
		{
			return (this.bitField0 & 0x20000) == 131072;
		}

		public final MessageProtos.LongList getVideo()
		{
			return this.video;
		}

		public final boolean hasReceipt()
		{
			return (this.bitField0 & 0x40000) == 262144;
		}

		public final Receipt getReceipt()
		{
			return this.receipt;
		}

		public final boolean hasSessionExt()
		{
			return (this.bitField0 & 0x80000) == 524288;
		}

		public final SessionMessages.AckMessage getSessionExt()
		{
			return this.sessionExt;
		}

		public final boolean hasAck()
		{
			return (this.bitField0 & 0x100000) == 1048576;
		}

		public final ImMessages.Ping getAck()
		{
			return this.ack;
		}

		public final boolean hasStatus()
		{
			return (this.bitField0 & 0x200000) == 2097152;
		}

		public final ImMessages.Receipt getStatus()
		{
			return this.status;
		}

		public final boolean hasNotice()
		{
			return (this.bitField0 & 0x400000) == 4194304;
		}

		public final ImMessages.Ack getNotice()
		{
			return this.notice;
		}

		public final boolean hasSync()
		{
			return (this.bitField0 & 0x800000) == 8388608;
		}

		public final ImMessages.Heartbeat getSync()
		{
			return this.sync;
		}

		public final boolean hasCommandExt()
		{
			return (this.bitField0 & 0x1000000) == 16777216;
		}

		public final ImMessages.Login getCommandExt()
		{
			return this.commandExt;
		}

		public final boolean hasTyping()
		{
			return (this.bitField0 & 0x2000000) == 33554432;
		}

		public final ImMessages.TimeSync getTyping()
		{
			return this.typing;
		}

		/**
		 * Returns true on every call: the cached value only ever moves from -1 to 1.
		 */
		public final boolean isInitialized()
		{
			boolean bool = true;
			byte b = this.memoizedIsInitialized;
			if (b != -1) {
				if (b != 1) {
					bool = false;
				}
				return bool;
			}
			this.memoizedIsInitialized = 1;
			return bool;
		}

		/**
		 * Writes each present submessage under its field number in ascending order, after c() has
		 * cached the total size.
		 */
		@Override
		public final void a(d output) throws IOException
		{
			c();
			if ((this.bitField0 & 0x1) == 1) {
				output.a(1, this.sessionInfo);
			}
			if ((this.bitField0 & 0x2) == 2) {
				output.a(2, this.sessionUser);
			}
			if ((this.bitField0 & 0x4) == 4) {
				output.a(3, this.login);
			}
			if ((this.bitField0 & 0x8) == 8) {
				output.a(4, this.member);
			}
			if ((this.bitField0 & 0x10) == 16) {
				output.a(5, this.image);
			}
			if ((this.bitField0 & 0x20) == 32) {
				output.a(6, this.file);
			}
			if ((this.bitField0 & 0x40) == 64) {
				output.a(7, this.location);
			}
			if ((this.bitField0 & 0x80) == 128) {
				output.a(8, this.link);
			}
			if ((this.bitField0 & 0x100) == 256) {
				output.a(9, this.emoji);
			}
			if ((this.bitField0 & 0x200) == 512) {
				output.a(10, this.textStyle);
			}
			if ((this.bitField0 & 0x400) == 1024) {
				output.a(11, this.mention);
			}
			if ((this.bitField0 & 0x800) == 2048) {
				output.a(12, this.quote);
			}
			if ((this.bitField0 & 0x1000) == 4096) {
				output.a(13, this.profile);
			}
			if ((this.bitField0 & 0x2000) == 8192) {
				output.a(14, this.ping);
			}
			if ((this.bitField0 & 0x4000) == 16384) {
				output.a(15, this.group);
			}
			if ((this.bitField0 & 0x8000) == 32768) {
				output.a(16, this.config);
			}
			// Field 17 is never written, so the numbering skips from 16 to 18 here.
			if ((this.bitField0 & 0x10000) == 65536) {
				output.a(18, this.audio);
			}
			if ((this.bitField0 & 0x20000) == 131072) {
				output.a(19, this.video);
			}
			if ((this.bitField0 & 0x40000) == 262144) {
				output.a(20, this.receipt);
			}
			if ((this.bitField0 & 0x80000) == 524288) {
				output.a(23, this.sessionExt);
			}
			// After field 23 the numbering jumps to 31. Both the size and write orders keep that
			// sequence.
			if ((this.bitField0 & 0x100000) == 1048576) {
				output.a(31, this.ack);
			}
			if ((this.bitField0 & 0x200000) == 2097152) {
				output.a(32, this.status);
			}
			if ((this.bitField0 & 0x400000) == 4194304) {
				output.a(33, this.notice);
			}
			if ((this.bitField0 & 0x800000) == 8388608) {
				output.a(34, this.sync);
			}
			if ((this.bitField0 & 0x1000000) == 16777216) {
				output.a(35, this.commandExt);
			}
			if ((this.bitField0 & 0x2000000) == 33554432)
				output.a(36, this.typing);
		}

		/**
		 * Sums d.b(fieldNumber, submessage) for every present field and caches it. A change to any
		 * field number must be made in both this method and a().
		 */
		@Override
		public final int c()
		{
			int i = this.memoizedSerializedSize;
			if (i == -1) {
				i = 0;
				if ((this.bitField0 & 0x1) == 1) {
					i += d.b(1, this.sessionInfo);
				}
				if ((this.bitField0 & 0x2) == 2) {
					i += d.b(2, this.sessionUser);
				}
				if ((this.bitField0 & 0x4) == 4) {
					i += d.b(3, this.login);
				}
				if ((this.bitField0 & 0x8) == 8) {
					i += d.b(4, this.member);
				}
				if ((this.bitField0 & 0x10) == 16) {
					i += d.b(5, this.image);
				}
				if ((this.bitField0 & 0x20) == 32) {
					i += d.b(6, this.file);
				}
				if ((this.bitField0 & 0x40) == 64) {
					i += d.b(7, this.location);
				}
				if ((this.bitField0 & 0x80) == 128) {
					i += d.b(8, this.link);
				}
				if ((this.bitField0 & 0x100) == 256) {
					i += d.b(9, this.emoji);
				}
				if ((this.bitField0 & 0x200) == 512) {
					i += d.b(10, this.textStyle);
				}
				if ((this.bitField0 & 0x400) == 1024) {
					i += d.b(11, this.mention);
				}
				if ((this.bitField0 & 0x800) == 2048) {
					i += d.b(12, this.quote);
				}
				if ((this.bitField0 & 0x1000) == 4096) {
					i += d.b(13, this.profile);
				}
				if ((this.bitField0 & 0x2000) == 8192) {
					i += d.b(14, this.ping);
				}
				if ((this.bitField0 & 0x4000) == 16384) {
					i += d.b(15, this.group);
				}
				if ((this.bitField0 & 0x8000) == 32768) {
					i += d.b(16, this.config);
				}
				// Same bit-to-field offset as in a(): bit 0x10000 is sized as field 18.
				if ((this.bitField0 & 0x10000) == 65536) {
					i += d.b(18, this.audio);
				}
				if ((this.bitField0 & 0x20000) == 131072) {
					i += d.b(19, this.video);
				}
				if ((this.bitField0 & 0x40000) == 262144) {
					i += d.b(20, this.receipt);
				}
				if ((this.bitField0 & 0x80000) == 524288) {
					i += d.b(23, this.sessionExt);
				}
				if ((this.bitField0 & 0x100000) == 1048576) {
					i += d.b(31, this.ack);
				}
				if ((this.bitField0 & 0x200000) == 2097152) {
					i += d.b(32, this.status);
				}
				if ((this.bitField0 & 0x400000) == 4194304) {
					i += d.b(33, this.notice);
				}
				if ((this.bitField0 & 0x800000) == 8388608) {
					i += d.b(34, this.sync);
				}
				if ((this.bitField0 & 0x1000000) == 16777216) {
					i += d.b(35, this.commandExt);
				}
				if ((this.bitField0 & 0x2000000) == 33554432)
					i += d.b(36, this.typing);
				this.memoizedSerializedSize = i;
			}
			return i;
		}

		public static PacketBuilder newBuilder()
		{
			return new PacketBuilder();
		}

		public static PacketBuilder newBuilder(Packet paramPacket)
		{
			return new PacketBuilder().mergeFrom(paramPacket);
		}

		/**
		 * Builder for Packet. Each field starts at its type's default instance, and its presence
		 * bit is set by the matching setter or by mergeFrom.
		 */
		public static final class PacketBuilder extends f.a_2
		{
			/**
			 * Same bit layout as Packet.bitField0, one bit per field from 0x1 to 0x2000000.
			 */
			private int bitField0;

			private SessionMessages.PayloadMessage sessionInfo = SessionMessages.PayloadMessage.getDefaultInstance();

			private SessionMessages.ReplyMessage sessionUser = SessionMessages.ReplyMessage.getDefaultInstance();

			private ImMessages.Update login = ImMessages.Update.getDefaultInstance();

			private ImMessages.Envelope member = ImMessages.Envelope.getDefaultInstance();

			private MessageProtos.Envelope image = MessageProtos.Envelope.getDefaultInstance();

			private MessageProtos.Timestamp file = MessageProtos.Timestamp.getDefaultInstance();

			private MessageProtos.Record2 location = MessageProtos.Record2.getDefaultInstance();

			private Records.Record2 link = Records.Record2.getDefaultInstance();

			private Records.Stamp emoji = Records.Stamp.getDefaultInstance();

			private Records.Series textStyle = Records.Series.getDefaultInstance();

			private Records.Sequence mention = Records.Sequence.getDefaultInstance();

			private Records.Envelope quote = Records.Envelope.getDefaultInstance();

			private ImMessages.Batch profile = ImMessages.Batch.getDefaultInstance();

			private ImMessages.MessageList ping = ImMessages.MessageList.getDefaultInstance();

			private ImMessages.Message2 group = ImMessages.Message2.getDefaultInstance();

			private ImMessages.Status config = ImMessages.Status.getDefaultInstance();

			private MessageProtos.PackedLongList audio = MessageProtos.PackedLongList.getDefaultInstance();

			private MessageProtos.LongList video = MessageProtos.LongList.getDefaultInstance();

			private Receipt receipt = Receipt.getDefaultInstance();

			private SessionMessages.AckMessage sessionExt = SessionMessages.AckMessage.getDefaultInstance();

			private ImMessages.Ping ack = ImMessages.Ping.getDefaultInstance();

			private ImMessages.Receipt status = ImMessages.Receipt.getDefaultInstance();

			private ImMessages.Ack notice = ImMessages.Ack.getDefaultInstance();

			private ImMessages.Heartbeat sync = ImMessages.Heartbeat.getDefaultInstance();

			private ImMessages.Login commandExt = ImMessages.Login.getDefaultInstance();

			private ImMessages.TimeSync typing = ImMessages.TimeSync.getDefaultInstance();

			/**
			 * Both parse entry points route to mergeFromStream with the registry argument, which
			 * is passed on to each nested read.
			 */
			@Override
			public final a.a.b.a.a_2.a_3 a(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				return mergeFromStream(input, paramExtensionRegistryLite);
			}

			@Override
			public final h.a_2 b(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				return mergeFromStream(input, paramExtensionRegistryLite);
			}
			
			@Override
			public final f.a_2 c()
			{
				return copyBuilder();
			}

			@Override
			public final Object clone()
				throws CloneNotSupportedException
			{
				return copyBuilder();
			}
			
			@Override
			public final a.a.b.a.a_2.a_3 d()
			{
				return copyBuilder();
			}

			private PacketBuilder()
			{
			}
			
			/**
			 * Builds a snapshot and merges it into a fresh builder. With no bits set in the
			 * target, every present field is taken by reference.
			 */
			private PacketBuilder copyBuilder()
			{
				return new PacketBuilder().mergeFrom(buildPartialNoCheck());
			}

			/**
			 * Adds an isInitialized check on top of buildPartialNoCheck, and that check returns
			 * true on every call.
			 */
			public final Packet build()
			{
				Packet localPacket = buildPartialNoCheck();
				if (!localPacket.isInitialized()) {
					throw new i();
				}
				return localPacket;
			}

			/**
			 * Copies all twenty-six references and rebuilds the mask one bit at a time. Unset
			 * fields carry their default instances with the bit clear.
			 */
			public final Packet buildPartialNoCheck()
			{
				Packet localPacket = new Packet('\0');
				int i = this.bitField0;
				int j = 0;
				if ((i & 0x1) == 1)
					j = 1;
				localPacket.sessionInfo = this.sessionInfo;
				if ((i & 0x2) == 2)
					j |= 2;
				localPacket.sessionUser = this.sessionUser;
				if ((i & 0x4) == 4)
					j |= 4;
				localPacket.login = this.login;
				if ((i & 0x8) == 8)
					j |= 8;
				localPacket.member = this.member;
				if ((i & 0x10) == 16)
					j |= 16;
				localPacket.image = this.image;
				if ((i & 0x20) == 32)
					j |= 32;
				localPacket.file = this.file;
				if ((i & 0x40) == 64)
					j |= 64;
				localPacket.location = this.location;
				if ((i & 0x80) == 128)
					j |= 128;
				localPacket.link = this.link;
				if ((i & 0x100) == 256)
					j |= 256;
				localPacket.emoji = this.emoji;
				if ((i & 0x200) == 512)
					j |= 512;
				localPacket.textStyle = this.textStyle;
				if ((i & 0x400) == 1024)
					j |= 1024;
				localPacket.mention = this.mention;
				if ((i & 0x800) == 2048)
					j |= 2048;
				localPacket.quote = this.quote;
				if ((i & 0x1000) == 4096)
					j |= 4096;
				localPacket.profile = this.profile;
				if ((i & 0x2000) == 8192)
					j |= 8192;
				localPacket.ping = this.ping;
				if ((i & 0x4000) == 16384)
					j |= 16384;
				localPacket.group = this.group;
				if ((i & 0x8000) == 32768)
					j |= 32768;
				localPacket.config = this.config;
				if ((i & 0x10000) == 65536)
					j |= 65536;
				localPacket.audio = this.audio;
				if ((i & 0x20000) == 131072)
					j |= 131072;
				localPacket.video = this.video;
				if ((i & 0x40000) == 262144)
					j |= 262144;
				localPacket.receipt = this.receipt;
				if ((i & 0x80000) == 524288)
					j |= 524288;
				localPacket.sessionExt = this.sessionExt;
				// Writing the mask first in the comparison gives the same result as the other
				// checks, since & is commutative.
				if ((0x100000 & i) == 1048576)
					j |= 1048576;
				localPacket.ack = this.ack;
				if ((0x200000 & i) == 2097152)
					j |= 2097152;
				localPacket.status = this.status;
				if ((0x400000 & i) == 4194304)
					j |= 4194304;
				localPacket.notice = this.notice;
				if ((0x800000 & i) == 8388608)
					j |= 8388608;
				localPacket.sync = this.sync;
				if ((0x1000000 & i) == 16777216)
					j |= 16777216;
				localPacket.commandExt = this.commandExt;
				if ((i & 0x2000000) == 33554432)
					j |= 33554432;
				localPacket.typing = this.typing;
				localPacket.bitField0 = j;
				return localPacket;
			}

			/**
			 * Overlays another Packet field by field. A present incoming field is merged into an
			 * existing non-default value, and otherwise replaces the current reference.
			 */
			public final PacketBuilder mergeFrom(Packet paramPacket)
			{
				if (paramPacket != Packet.getDefaultInstance()) {
					if (paramPacket.hasSessionInfo()) {
						SessionMessages.PayloadMessage localPayloadMessage = paramPacket.getSessionInfo();
						// Example: if sessionInfo is already set to a non-default value, both are
						// combined through PayloadMessage's builder and buildPartial. If it is
						// unset or still the default, the incoming reference is stored as is.
						if (((this.bitField0 & 0x1) == 1) && (this.sessionInfo != SessionMessages.PayloadMessage.getDefaultInstance()))
							this.sessionInfo = SessionMessages.PayloadMessage.newBuilder(this.sessionInfo).mergeFrom(localPayloadMessage).buildPartial();
						else
							this.sessionInfo = localPayloadMessage;
						this.bitField0 |= 1;
					}
					if (paramPacket.hasSessionUser()) {
						SessionMessages.ReplyMessage localReplyMessage = paramPacket.getSessionUser();
						if (((this.bitField0 & 0x2) == 2) && (this.sessionUser != SessionMessages.ReplyMessage.getDefaultInstance()))
							this.sessionUser = SessionMessages.ReplyMessage.newBuilder(this.sessionUser).mergeFrom(localReplyMessage).buildPartial();
						else
							this.sessionUser = localReplyMessage;
						this.bitField0 |= 2;
					}
					if (paramPacket.hasLogin()) {
						ImMessages.Update localUpdate = paramPacket.getLogin();
						if (((this.bitField0 & 0x4) == 4) && (this.login != ImMessages.Update.getDefaultInstance()))
							this.login = ImMessages.Update.newBuilderFrom(this.login).mergeFrom(localUpdate).buildPartial();
						else
							this.login = localUpdate;
						this.bitField0 |= 4;
					}
					if (paramPacket.hasMember()) {
						ImMessages.Envelope localEnvelope1 = paramPacket.getMember();
						if (((this.bitField0 & 0x8) == 8) && (this.member != ImMessages.Envelope.getDefaultInstance()))
							this.member = ImMessages.Envelope.newBuilderFrom(this.member).mergeFrom(localEnvelope1).buildPartial();
						else
							this.member = localEnvelope1;
						this.bitField0 |= 8;
					}
					if (paramPacket.hasImage()) {
						MessageProtos.Envelope localEnvelope2 = paramPacket.getImage();
						if (((this.bitField0 & 0x10) == 16) && (this.image != MessageProtos.Envelope.getDefaultInstance()))
							this.image = MessageProtos.Envelope.newBuilder(this.image).mergeFrom(localEnvelope2).buildPartial();
						else
							this.image = localEnvelope2;
						this.bitField0 |= 16;
					}
					if (paramPacket.hasFile()) {
						MessageProtos.Timestamp localTimestamp = paramPacket.getFile();
						if (((this.bitField0 & 0x20) == 32) && (this.file != MessageProtos.Timestamp.getDefaultInstance()))
							this.file = MessageProtos.Timestamp.newBuilder(this.file).mergeFrom(localTimestamp).buildPartial();
						else
							this.file = localTimestamp;
						this.bitField0 |= 32;
					}
					if (paramPacket.hasLocation()) {
						MessageProtos.Record2 localRecord2 = paramPacket.getLocation();
						if (((this.bitField0 & 0x40) == 64) && (this.location != MessageProtos.Record2.getDefaultInstance()))
							this.location = MessageProtos.Record2.newBuilder(this.location).mergeFrom(localRecord2).buildPartial();
						else
							this.location = localRecord2;
						this.bitField0 |= 64;
					}
					if (paramPacket.hasLink()) {
						Records.Record2 localRecord21 = paramPacket.getLink();
						if (((this.bitField0 & 0x80) == 128) && (this.link != Records.Record2.getDefaultInstance()))
							this.link = Records.Record2.newBuilder(this.link).mergeFrom(localRecord21).buildPartial();
						else
							this.link = localRecord21;
						this.bitField0 |= 128;
					}
					if (paramPacket.hasEmoji()) {
						Records.Stamp localStamp = paramPacket.getEmoji();
						if (((this.bitField0 & 0x100) == 256) && (this.emoji != Records.Stamp.getDefaultInstance()))
							this.emoji = Records.Stamp.newBuilder(this.emoji).mergeFrom(localStamp).buildPartial();
						else
							this.emoji = localStamp;
						this.bitField0 |= 256;
					}
					if (paramPacket.hasTextStyle()) {
						Records.Series localSeries = paramPacket.getTextStyle();
						if (((this.bitField0 & 0x200) == 512) && (this.textStyle != Records.Series.getDefaultInstance()))
							this.textStyle = Records.Series.newBuilder(this.textStyle).mergeFrom(localSeries).buildPartial();
						else
							this.textStyle = localSeries;
						this.bitField0 |= 512;
					}
					if (paramPacket.hasMention()) {
						Records.Sequence localSequence = paramPacket.getMention();
						if (((this.bitField0 & 0x400) == 1024) && (this.mention != Records.Sequence.getDefaultInstance()))
							this.mention = Records.Sequence.newBuilder(this.mention).mergeFrom(localSequence).buildPartial();
						else
							this.mention = localSequence;
						this.bitField0 |= 1024;
					}
					if (paramPacket.hasQuote()) {
						Records.Envelope localEnvelope3 = paramPacket.getQuote();
						if (((this.bitField0 & 0x800) == 2048) && (this.quote != Records.Envelope.getDefaultInstance()))
							this.quote = Records.Envelope.newBuilder(this.quote).mergeFrom(localEnvelope3).buildPartial();
						else
							this.quote = localEnvelope3;
						this.bitField0 |= 2048;
					}
					if (paramPacket.hasProfile()) {
						ImMessages.Batch localBatch = paramPacket.getProfile();
						if (((this.bitField0 & 0x1000) == 4096) && (this.profile != ImMessages.Batch.getDefaultInstance()))
							this.profile = ImMessages.Batch.newBuilderFrom(this.profile).mergeFrom(localBatch).buildPartial();
						else
							this.profile = localBatch;
						this.bitField0 |= 4096;
					}
					if (paramPacket.hasPing()) {
						ImMessages.MessageList localMessageList = paramPacket.getPing();
						if (((this.bitField0 & 0x2000) == 8192) && (this.ping != ImMessages.MessageList.getDefaultInstance()))
							this.ping = ImMessages.MessageList.newBuilderFrom(this.ping).mergeFrom(localMessageList).buildPartial();
						else
							this.ping = localMessageList;
						this.bitField0 |= 8192;
					}
					if (paramPacket.hasGroup()) {
						ImMessages.Message2 localMessage2 = paramPacket.getGroup();
						// group, config and receipt are finished with build() instead of
						// buildPartial(). For receipt, that build performs no initialization
						// check, as ReceiptBuilder shows.
						if (((this.bitField0 & 0x4000) == 16384) && (this.group != ImMessages.Message2.getDefaultInstance()))
							this.group = ImMessages.Message2.newBuilderFrom(this.group).mergeFrom(localMessage2).build();
						else
							this.group = localMessage2;
						this.bitField0 |= 16384;
					}
					if (paramPacket.hasConfig()) {
						ImMessages.Status localStatus = paramPacket.getConfig();
						if (((this.bitField0 & 0x8000) == 32768) && (this.config != ImMessages.Status.getDefaultInstance()))
							this.config = ImMessages.Status.newBuilderFrom(this.config).mergeFrom(localStatus).build();
						else
							this.config = localStatus;
						this.bitField0 |= 32768;
					}
					if (paramPacket.hasAudio()) {
						MessageProtos.PackedLongList localPackedLongList1 = paramPacket.getAudio();
						if (((this.bitField0 & 0x10000) == 65536) && (this.audio != MessageProtos.PackedLongList.getDefaultInstance()))
							this.audio = MessageProtos.PackedLongList.newBuilder(this.audio).mergeFrom(localPackedLongList1).buildPartial();
						else
							this.audio = localPackedLongList1;
						this.bitField0 |= 65536;
					}
					if (paramPacket.hasVideo()) {
						MessageProtos.LongList localLongList = paramPacket.getVideo();
						if (((this.bitField0 & 0x20000) == 131072) && (this.video != MessageProtos.LongList.getDefaultInstance()))
							this.video = MessageProtos.LongList.newBuilder(this.video).mergeFrom(localLongList).buildPartial();
						else
							this.video = localLongList;
						this.bitField0 |= 131072;
					}
					if (paramPacket.hasReceipt()) {
						Receipt localReceipt = paramPacket.getReceipt();
						// Two Receipts merge into one: the incoming code and data overwrite the
						// existing ones where present.
						if (((this.bitField0 & 0x40000) == 262144) && (this.receipt != Receipt.getDefaultInstance()))
							this.receipt = Receipt.newBuilder(this.receipt).mergeFrom(localReceipt).build();
						else
							this.receipt = localReceipt;
						this.bitField0 |= 262144;
					}
					if (paramPacket.hasSessionExt()) {
						SessionMessages.AckMessage localAckMessage = paramPacket.getSessionExt();
						if (((this.bitField0 & 0x80000) == 524288) && (this.sessionExt != SessionMessages.AckMessage.getDefaultInstance()))
							this.sessionExt = SessionMessages.AckMessage.newBuilder(this.sessionExt).mergeFrom(localAckMessage).buildPartial();
						else
							this.sessionExt = localAckMessage;
						this.bitField0 |= 524288;
					}
					if (paramPacket.hasAck()) {
						ImMessages.Ping localPing = paramPacket.getAck();
						if (((this.bitField0 & 0x100000) == 1048576) && (this.ack != ImMessages.Ping.getDefaultInstance()))
							this.ack = ImMessages.Ping.newBuilderFrom(this.ack).mergeFrom(localPing).buildPartial();
						else
							this.ack = localPing;
						this.bitField0 |= 1048576;
					}
					if (paramPacket.hasStatus()) {
						ImMessages.Receipt localStatus = paramPacket.getStatus();
						if (((this.bitField0 & 0x200000) == 2097152) && (this.status != ImMessages.Receipt.getDefaultInstance()))
							this.status = ImMessages.Receipt.newBuilderFrom(this.status).mergeFrom(localStatus).buildPartial();
						else
							this.status = localStatus;
						this.bitField0 |= 2097152;
					}
					if (paramPacket.hasNotice())
					{
						ImMessages.Ack localAck = paramPacket.getNotice();
						if (((this.bitField0 & 0x400000) == 4194304) && (this.notice != ImMessages.Ack.getDefaultInstance()))
							this.notice = ImMessages.Ack.newBuilderFrom(this.notice).mergeFrom(localAck).buildPartial();
						else
							this.notice = localAck;
						this.bitField0 |= 4194304;
					}
					if (paramPacket.hasSync()) {
						ImMessages.Heartbeat localHeartbeat = paramPacket.getSync();
						if (((this.bitField0 & 0x800000) == 8388608) && (this.sync != ImMessages.Heartbeat.getDefaultInstance()))
							this.sync = ImMessages.Heartbeat.newBuilderFrom(this.sync).mergeFrom(localHeartbeat).buildPartial();
						else
							this.sync = localHeartbeat;
						this.bitField0 |= 8388608;
					}
					if (paramPacket.hasCommandExt()) {
						ImMessages.Login localLogin = paramPacket.getCommandExt();
						if (((this.bitField0 & 0x1000000) == 16777216) && (this.commandExt != ImMessages.Login.getDefaultInstance()))
							this.commandExt = ImMessages.Login.newBuilderFrom(this.commandExt).mergeFrom(localLogin).buildPartial();
						else
							this.commandExt = localLogin;
						this.bitField0 |= 16777216;
					}
					if (paramPacket.hasTyping()) {
						ImMessages.TimeSync localTimeSync = paramPacket.getTyping();
						if (((this.bitField0 & 0x2000000) == 33554432) && (this.typing != ImMessages.TimeSync.getDefaultInstance()))
							this.typing = ImMessages.TimeSync.newBuilderFrom(this.typing).mergeFrom(localTimeSync).buildPartial();
						else
							this.typing = localTimeSync;
						this.bitField0 |= 33554432;
					}
				}
				return this;
			}

			/**
			 * Key loop for all twenty-six fields. Each key is the field number times eight plus 2,
			 * so field 3 is 26 and field 36 is 290. Every case seeds a nested builder with any
			 * current value, reads into it, and stores the result through the setter.
			 */
			private PacketBuilder mergeFromStream(c input, e paramExtensionRegistryLite)
				throws IOException
			{
				int i;
				while (true) {
					i = input.a();
					switch (i) {
					case 0:
						return this;
					default:
						if (!input.b(i)) {
							return this;
						}
						break;
					// Field 1. The nested builder is seeded only when bit 0x1 is set, so a
					// repeated field 1 is read on top of the first occurrence.
					case 10:
						SessionMessages.PayloadMessage.PayloadMessageBuilder localPayloadMessageBuilder = SessionMessages.PayloadMessage.newBuilder();
						if ((this.bitField0 & 0x1) == 1) {
							localPayloadMessageBuilder.mergeFrom(this.sessionInfo);
						}
						input.a(localPayloadMessageBuilder, paramExtensionRegistryLite);
						setSessionInfo(localPayloadMessageBuilder.buildPartial());
						break;
					case 18:
						SessionMessages.ReplyMessage.ReplyMessageBuilder localReplyMessageBuilder = SessionMessages.ReplyMessage.newBuilder();
						if ((this.bitField0 & 0x2) == 2) {
							localReplyMessageBuilder.mergeFrom(this.sessionUser);
						}
						input.a(localReplyMessageBuilder, paramExtensionRegistryLite);
						setSessionUser(localReplyMessageBuilder.buildPartial());
						break;
					case 26:
						ImMessages.Update.UpdateBuilder localUpdateBuilder = ImMessages.Update.newBuilder();
						if ((this.bitField0 & 0x4) == 4) {
							localUpdateBuilder.mergeFrom(this.login);
						}
						input.a(localUpdateBuilder, paramExtensionRegistryLite);
						setLogin(localUpdateBuilder.buildPartial());
						break;
					case 34:
						ImMessages.Envelope.EnvelopeBuilder localEnvelopeBuilder = ImMessages.Envelope.newBuilder();
						if ((this.bitField0 & 0x8) == 8) {
							localEnvelopeBuilder.mergeFrom(this.member);
						}
						input.a(localEnvelopeBuilder, paramExtensionRegistryLite);
						setMember(localEnvelopeBuilder.buildPartial());
						break;
					case 42:
						MessageProtos.Envelope.EnvelopeBuilder localEnvelopeBuilder1 = MessageProtos.Envelope.newBuilder();
						if ((this.bitField0 & 0x10) == 16) {
							localEnvelopeBuilder1.mergeFrom(this.image);
						}
						input.a(localEnvelopeBuilder1, paramExtensionRegistryLite);
						setImage(localEnvelopeBuilder1.buildPartial());
						break;
					case 50:
						MessageProtos.Timestamp.TimestampBuilder localTimestampBuilder = MessageProtos.Timestamp.newBuilder();
						if ((this.bitField0 & 0x20) == 32) {
							localTimestampBuilder.mergeFrom(this.file);
						}
						input.a(localTimestampBuilder, paramExtensionRegistryLite);
						setFile(localTimestampBuilder.buildPartial());
						break;
					case 58:
						MessageProtos.Record2.RecordBuilder localRecordBuilder = MessageProtos.Record2.newBuilder();
						if ((this.bitField0 & 0x40) == 64) {
							localRecordBuilder.mergeFrom(this.location);
						}
						input.a(localRecordBuilder, paramExtensionRegistryLite);
						setLocation(localRecordBuilder.buildPartial());
						break;
					case 66:
						Records.Record2.RecordBuilder localRecord2Builder = Records.Record2.newBuilder();
						if ((this.bitField0 & 0x80) == 128) {
							localRecord2Builder.mergeFrom(this.link);
						}
						input.a(localRecord2Builder, paramExtensionRegistryLite);
						setLink(localRecord2Builder.buildPartial());
						break;
					case 74:
						Records.Stamp.StampBuilder localStampBuilder = Records.Stamp.newBuilder();
						if ((this.bitField0 & 0x100) == 256) {
							localStampBuilder.mergeFrom(this.emoji);
						}
						input.a(localStampBuilder, paramExtensionRegistryLite);
						setEmoji(localStampBuilder.buildPartial());
						break;
					case 82:
						Records.Series.SeriesBuilder localSeriesBuilder = Records.Series.newBuilder();
						if ((this.bitField0 & 0x200) == 512) {
							localSeriesBuilder.mergeFrom(this.textStyle);
						}
						input.a(localSeriesBuilder, paramExtensionRegistryLite);
						setTextStyle(localSeriesBuilder.buildPartial());
						break;
					case 90:
						Records.Sequence.SequenceBuilder localSequenceBuilder = Records.Sequence.newBuilder();
						if ((this.bitField0 & 0x400) == 1024) {
							localSequenceBuilder.mergeFrom(this.mention);
						}
						input.a(localSequenceBuilder, paramExtensionRegistryLite);
						setMention(localSequenceBuilder.buildPartial());
						break;
					case 98:
						Records.Envelope.EnvelopeBuilder localEnvelopeBuilder2 = Records.Envelope.newBuilder();
						if ((this.bitField0 & 0x800) == 2048) {
							localEnvelopeBuilder2.mergeFrom(this.quote);
						}
						input.a(localEnvelopeBuilder2, paramExtensionRegistryLite);
						setQuote(localEnvelopeBuilder2.buildPartial());
						break;
					case 106:
						ImMessages.Batch.BatchBuilder localBatchBuilder = ImMessages.Batch.newBuilder();
						if ((this.bitField0 & 0x1000) == 4096) {
							localBatchBuilder.mergeFrom(this.profile);
						}
						input.a(localBatchBuilder, paramExtensionRegistryLite);
						setProfile(localBatchBuilder.buildPartial());
						break;
					case 114:
						ImMessages.MessageList.MessageListBuilder localMessageListBuilder = ImMessages.MessageList.newBuilder();
						if ((this.bitField0 & 0x2000) == 8192) {
							localMessageListBuilder.mergeFrom(this.ping);
						}
						input.a(localMessageListBuilder, paramExtensionRegistryLite);
						setPing(localMessageListBuilder.buildPartial());
						break;
					// Field 15 is finished with build() rather than buildPartial().
					case 122:
						ImMessages.Message2.MessageBuilder localMessageBuilder = ImMessages.Message2.newBuilder();
						if ((this.bitField0 & 0x4000) == 16384) {
							localMessageBuilder.mergeFrom(this.group);
						}
						input.a(localMessageBuilder, paramExtensionRegistryLite);
						setGroup(localMessageBuilder.build());
						break;
					// Field 16: 16 × 8 + 2 = 130. This one is also finished with build().
					case 130:
						ImMessages.Status.StatusBuilder localStatusBuilder = ImMessages.Status.newBuilder();
						if ((this.bitField0 & 0x8000) == 32768) {
							localStatusBuilder.mergeFrom(this.config);
						}
						input.a(localStatusBuilder, paramExtensionRegistryLite);
						setConfig(localStatusBuilder.build());
						break;
					// Field 18: 18 × 8 + 2 = 146, stored under bit 0x10000.
					case 146:
						MessageProtos.PackedLongList.PackedLongListBuilder localPackedLongListBuilder = MessageProtos.PackedLongList.newBuilder();
						if ((this.bitField0 & 0x10000) == 65536) {
							localPackedLongListBuilder.mergeFrom(this.audio);
						}
						input.a(localPackedLongListBuilder, paramExtensionRegistryLite);
						setAudio(localPackedLongListBuilder.buildPartial());
						break;
					case 154:
						MessageProtos.LongList.LongListBuilder localLongListBuilder = MessageProtos.LongList.newBuilder();
						if ((this.bitField0 & 0x20000) == 131072) {
							localLongListBuilder.mergeFrom(this.video);
						}
						input.a(localLongListBuilder, paramExtensionRegistryLite);
						setVideo(localLongListBuilder.buildPartial());
						break;
					// Field 20: 20 × 8 + 2 = 162. The Receipt builder ignores the registry it is
					// passed.
					case 162:
						Receipt.ReceiptBuilder localReceiptBuilder = Receipt.newBuilder();
						if ((this.bitField0 & 0x40000) == 262144) {
							localReceiptBuilder.mergeFrom(this.receipt);
						}
						input.a(localReceiptBuilder, paramExtensionRegistryLite);
						setReceipt(localReceiptBuilder.build());
						break;
					// Field 23: 23 × 8 + 2 = 186, stored under bit 0x80000.
					case 186:
						SessionMessages.AckMessage.AckMessageBuilder localAckMessageBuilder = SessionMessages.AckMessage.newBuilder();
						if ((this.bitField0 & 0x80000) == 524288) {
							localAckMessageBuilder.mergeFrom(this.sessionExt);
						}
						input.a(localAckMessageBuilder, paramExtensionRegistryLite);
						setSessionExt(localAckMessageBuilder.buildPartial());
						break;
					// Field 31: 31 × 8 + 2 = 250, stored under bit 0x100000.
					case 250:
						ImMessages.Ping.PingBuilder localPingBuilder = ImMessages.Ping.newBuilder();
						if ((this.bitField0 & 0x100000) == 1048576) {
							localPingBuilder.mergeFrom(this.ack);
						}
						input.a(localPingBuilder, paramExtensionRegistryLite);
						setAck(localPingBuilder.buildPartial());
						break;
					case 258:
						ImMessages.Receipt.ReceiptBuilder localReceiptBuilder1 = ImMessages.Receipt.newBuilder();
						if ((this.bitField0 & 0x200000) == 2097152) {
							localReceiptBuilder1.mergeFrom(this.status);
						}
						input.a(localReceiptBuilder1, paramExtensionRegistryLite);
						setStatus(localReceiptBuilder1.buildPartial());
						break;
					case 266:
						ImMessages.Ack.AckBuilder localAckBuilder = ImMessages.Ack.newBuilder();
						if ((this.bitField0 & 0x400000) == 4194304) {
							localAckBuilder.mergeFrom(this.notice);
						}
						input.a(localAckBuilder, paramExtensionRegistryLite);
						setNotice(localAckBuilder.buildPartial());
						break;
					case 274:
						ImMessages.Heartbeat.HeartbeatBuilder localHeartbeatBuilder = ImMessages.Heartbeat.newBuilder();
						if ((this.bitField0 & 0x800000) == 8388608) {
							localHeartbeatBuilder.mergeFrom(this.sync);
						}
						input.a(localHeartbeatBuilder, paramExtensionRegistryLite);
						setSync(localHeartbeatBuilder.buildPartial());
						break;
					case 282:
						ImMessages.Login.LoginBuilder localLoginBuilder = ImMessages.Login.newBuilder();
						if ((this.bitField0 & 0x1000000) == 16777216) {
							localLoginBuilder.mergeFrom(this.commandExt);
						}
						input.a(localLoginBuilder, paramExtensionRegistryLite);
						setCommandExt(localLoginBuilder.buildPartial());
						break;
					// Field 36: 36 × 8 + 2 = 290. As the last case it has no break and falls back
					// to the loop.
					case 290:
						ImMessages.TimeSync.TimeSyncBuilder localTimeSyncBuilder = ImMessages.TimeSync.newBuilder();
						if ((this.bitField0 & 0x2000000) == 33554432) {
							localTimeSyncBuilder.mergeFrom(this.typing);
						}
						input.a(localTimeSyncBuilder, paramExtensionRegistryLite);
						setTyping(localTimeSyncBuilder.buildPartial());
					}
				}
			}

			/**
			 * Every Packet setter follows one pattern: reject null with a NullPointerException,
			 * store the reference, then set the field's bit. A failed call leaves the builder
			 * unchanged.
			 */
			public final PacketBuilder setSessionInfo(SessionMessages.PayloadMessage paramPayloadMessage)
			{
				if (paramPayloadMessage == null) {
					throw new NullPointerException();
				}
				this.sessionInfo = paramPayloadMessage;
				this.bitField0 |= 1;
				return this;
			}

			public final PacketBuilder setSessionUser(SessionMessages.ReplyMessage paramReplyMessage)
			{
				if (paramReplyMessage == null) {
					throw new NullPointerException();
				}
				this.sessionUser = paramReplyMessage;
				this.bitField0 |= 2;
				return this;
			}

			public final PacketBuilder setLogin(ImMessages.Update paramUpdate)
			{
				if (paramUpdate == null) {
					throw new NullPointerException();
				}
				this.login = paramUpdate;
				this.bitField0 |= 4;
				return this;
			}

			public final PacketBuilder setMember(ImMessages.Envelope paramEnvelope)
			{
				if (paramEnvelope == null) {
					throw new NullPointerException();
				}
				this.member = paramEnvelope;
				this.bitField0 |= 8;
				return this;
			}

			public final PacketBuilder setImage(MessageProtos.Envelope paramEnvelope)
			{
				if (paramEnvelope == null) {
					throw new NullPointerException();
				}
				this.image = paramEnvelope;
				this.bitField0 |= 16;
				return this;
			}

			public final PacketBuilder setFile(MessageProtos.Timestamp paramTimestamp)
			{
				if (paramTimestamp == null) {
					throw new NullPointerException();
				}
				this.file = paramTimestamp;
				this.bitField0 |= 32;
				return this;
			}

			public final PacketBuilder setLocation(MessageProtos.Record2 paramRecord2)
			{
				if (paramRecord2 == null) {
					throw new NullPointerException();
				}
				this.location = paramRecord2;
				this.bitField0 |= 64;
				return this;
			}

			public final PacketBuilder setLink(Records.Record2 paramRecord2)
			{
				if (paramRecord2 == null) {
					throw new NullPointerException();
				}
				this.link = paramRecord2;
				this.bitField0 |= 128;
				return this;
			}

			public final PacketBuilder setEmoji(Records.Stamp paramStamp) {
				if (paramStamp == null) {
					throw new NullPointerException();
				}
				this.emoji = paramStamp;
				this.bitField0 |= 256;
				return this;
			}

			public final PacketBuilder setTextStyle(Records.Series paramSeries) {
				if (paramSeries == null) {
					throw new NullPointerException();
				}
				this.textStyle = paramSeries;
				this.bitField0 |= 512;
				return this;
			}

			public final PacketBuilder setMention(Records.Sequence paramSequence) {
				if (paramSequence == null) {
					throw new NullPointerException();
				}
				this.mention = paramSequence;
				this.bitField0 |= 1024;
				return this;
			}

			public final PacketBuilder setQuote(Records.Envelope paramEnvelope) {
				if (paramEnvelope == null) {
					throw new NullPointerException();
				}
				this.quote = paramEnvelope;
				this.bitField0 |= 2048;
				return this;
			}

			public final PacketBuilder setProfile(ImMessages.Batch paramBatch) {
				if (paramBatch == null) {
					throw new NullPointerException();
				}
				this.profile = paramBatch;
				this.bitField0 |= 4096;
				return this;
			}

			public final PacketBuilder setPing(ImMessages.MessageList paramMessageList) {
				if (paramMessageList == null) {
					throw new NullPointerException();
				}
				this.ping = paramMessageList;
				this.bitField0 |= 8192;
				return this;
			}

			public final PacketBuilder setGroup(ImMessages.Message2 paramMessage2) {
				if (paramMessage2 == null) {
					throw new NullPointerException();
				}
				this.group = paramMessage2;
				this.bitField0 |= 16384;
				return this;
			}

			public final PacketBuilder setConfig(ImMessages.Status paramStatus) {
				if (paramStatus == null) {
					throw new NullPointerException();
				}
				this.config = paramStatus;
				this.bitField0 |= 32768;
				return this;
			}

			/**
			 * Sets bit 0x10000 even though the field is number 18 on the wire.
			 */
			public final PacketBuilder setAudio(MessageProtos.PackedLongList paramPackedLongList) {
				if (paramPackedLongList == null) {
					throw new NullPointerException();
				}
				this.audio = paramPackedLongList;
				this.bitField0 |= 65536;
				return this;
			}

			public final PacketBuilder setVideo(MessageProtos.LongList paramLongList) {
				if (paramLongList == null) {
					throw new NullPointerException();
				}
				this.video = paramLongList;
				this.bitField0 |= 131072;
				return this;
			}

			/**
			 * Stores the Receipt reference directly, so the builder and the caller share that
			 * instance.
			 */
			public final PacketBuilder setReceipt(Receipt paramReceipt) {
				if (paramReceipt == null) {
					throw new NullPointerException();
				}
				this.receipt = paramReceipt;
				this.bitField0 |= 262144;
				return this;
			}

			public final PacketBuilder setSessionExt(SessionMessages.AckMessage paramAckMessage) {
				if (paramAckMessage == null) {
					throw new NullPointerException();
				}
				this.sessionExt = paramAckMessage;
				this.bitField0 |= 524288;
				return this;
			}

			/**
			 * The first setter in the 31 to 36 field range, using bit 0x100000.
			 */
			public final PacketBuilder setAck(ImMessages.Ping paramPing) {
				if (paramPing == null) {
					throw new NullPointerException();
				}
				this.ack = paramPing;
				this.bitField0 |= 1048576;
				return this;
			}

			public final PacketBuilder setStatus(ImMessages.Receipt paramReceipt) {
				if (paramReceipt == null) {
					throw new NullPointerException();
				}
				this.status = paramReceipt;
				this.bitField0 |= 2097152;
				return this;
			}

			public final PacketBuilder setNotice(ImMessages.Ack paramAck) {
				if (paramAck == null) {
					throw new NullPointerException();
				}
				this.notice = paramAck;
				this.bitField0 |= 4194304;
				return this;
			}

			public final PacketBuilder setSync(ImMessages.Heartbeat paramHeartbeat) {
				if (paramHeartbeat == null) {
					throw new NullPointerException();
				}
				this.sync = paramHeartbeat;
				this.bitField0 |= 8388608;
				return this;
			}

			public final PacketBuilder setCommandExt(ImMessages.Login paramLogin) {
				if (paramLogin == null) {
					throw new NullPointerException();
				}
				this.commandExt = paramLogin;
				this.bitField0 |= 16777216;
				return this;
			}

			/**
			 * Sets the highest bit in use, 0x2000000 (1 << 25), which is field 36 on the wire.
			 */
			public final PacketBuilder setTyping(ImMessages.TimeSync paramTimeSync) {
				if (paramTimeSync == null) {
					throw new NullPointerException();
				}
				this.typing = paramTimeSync;
				this.bitField0 |= 33554432;
				return this;
			}
		}
	}
}
