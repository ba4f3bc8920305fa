/*
 * Defines three immutable message types and their builders: one with four fields (three b_2 values
 * and an int) and two with a single b_2 field. A builder collects values through setters, merges
 * from another message, or merges from a c input. It then produces a message in buildPartial,
 * which copies every value but only the presence bits that were set. Each message records presence
 * in a bit mask, caches its serialized size in c(), and writes only present fields in a(d). Each
 * type shares one static default instance whose presence mask is zero, and mergeFrom skips it by
 * identity.
 */
package cn.jpush.im.proto;

import a.a.b.a.b_2;
import a.a.b.a.c;
import a.a.b.a.d;
import a.a.b.a.e;
import a.a.b.a.f;
import a.a.b.a.h;
import a.a.b.a.i;

import java.io.IOException;

public final class MessageTypes {
	public static final class PayloadMessage extends f {
		/**
		 * Presence mask: 1 is header, 2 is body, 4 is count, 8 is extra. The getters return the
		 * stored value whether or not its bit is set.
		 */
		private int bitField;
		private b_2 header;
		private b_2 body;
		private int count;
		private b_2 extra;
		/**
		 * Both caches use -1 to mean not yet computed.
		 */
		private byte memoizedIsInitialized = -1;
		private int memoizedSize = -1;

		/**
		 * Built with mask 0 and every field at b_2.a or 0, so all has methods return false on it.
		 */
		private static final PayloadMessage defaultInstance;
		static {
			defaultInstance = new PayloadMessage((byte) 0);
			defaultInstance.header = a.a.b.a.b_2.a;
			defaultInstance.body = a.a.b.a.b_2.a;
			defaultInstance.count = 0;
			defaultInstance.extra = a.a.b.a.b_2.a;
		}

		private PayloadMessage() {
			super((byte) 0);
		}

		private PayloadMessage(byte marker) {
		}

		public static PayloadMessage getDefaultInstance() {
			return defaultInstance;
		}

		public final boolean hasHeader() {
			return (bitField & 1) == 1;
		}

		public final b_2 getHeader() {
			return header;
		}

		public final boolean hasBody() {
			return (bitField & 2) == 2;
		}

		public final b_2 getBody() {
			return body;
		}

		public final boolean hasCount() {
			return (bitField & 4) == 4;
		}

		public final int getCount() {
			return count;
		}

		public final boolean hasExtra() {
			return (bitField & 8) == 8;
		}

		public final b_2 getExtra() {
			return extra;
		}

		/**
		 * No field is required: the first call stores 1, so this call and every later one return
		 * true.
		 */
		public final boolean isInitialized() {
			byte b = memoizedIsInitialized;
			if (b != -1)
				return b == 1;
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void a(d output)
				throws IOException {
			// Fills memoizedSize before any field is written.
			c();
			// Only fields whose bit is set are written, in field-number order 1 to 4.
			if ((bitField & 1) == 1)
				output.a(1, header);
			if ((bitField & 2) == 2)
				output.a(2, body);
			if ((bitField & 4) == 4)
				output.a(3, count);
			if ((bitField & 8) == 8)
				output.a(4, extra);
		}

		@Override
		public final int c() {
			// Messages get their field values only inside buildPartial, before they are returned,
			// so a size cached here stays valid for the object's lifetime.
			int i = memoizedSize;
			if (i != -1)
				return i;
			i = 0;
			// Example: with mask 5 (header and count), only the header and count terms are added,
			// and body and extra contribute nothing.
			if ((bitField & 1) == 1)
				i += d.b(1,
						header);
			if ((bitField & 2) == 2)
				i += d.b(2, body);
			if ((bitField & 4) == 4)
				i += d.c(3, count);
			if ((bitField & 8) == 8)
				i += d.b(4,
						extra);
			memoizedSize = i;
			return i;
		}

		public static PayloadMessageBuilder newBuilder() {
			return PayloadMessageBuilder.create();
		}

		public static PayloadMessageBuilder newBuilder(
				PayloadMessage prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public static final class PayloadMessageBuilder extends
				f.a_2 {
			private int bitField;
			private b_2 header = a.a.b.a.b_2.a;

			private b_2 body = a.a.b.a.b_2.a;

			private int count;
			private b_2 extra = a.a.b.a.b_2.a;

			static PayloadMessageBuilder create() {
				return new PayloadMessageBuilder();
			}

			/**
			 * The e argument is ignored; both overloads read from the stream through the same
			 * private mergeFrom.
			 */
			@Override
			public final a.a.b.a.a_2.a_3 a(
					c inputStream,
					e extensionRegistry) throws IOException {
				return mergeFrom(inputStream);
			}

			@Override
			public final h.a_2 b(c inputStream,
					e extensionRegistry) throws IOException {
				return mergeFrom(inputStream);
			}

			@Override
			public final f.a_2 c() {
				return cloneBuilder();
			}

			@Override
			public final Object clone() throws CloneNotSupportedException {
				return cloneBuilder();
			}

			@Override
			public final a.a.b.a.a_2.a_3 d() {
				return cloneBuilder();
			}

			private PayloadMessageBuilder() {
			}

			/**
			 * The copy goes through buildPartial and mergeFrom, so only fields with their bit set
			 * carry over. Example: after only setBody(x), the copy has mask 2, and its count stays
			 * at its own default of 0.
			 */
			private PayloadMessageBuilder cloneBuilder() {
				return new PayloadMessageBuilder().mergeFrom(buildPartial());
			}

			public final PayloadMessage build() {
				PayloadMessage message = buildPartial();
				if (!message.isInitialized())
					throw new i();
				return message;
			}

			public final PayloadMessage buildPartial() {
				// Values are copied whether or not their bit is set, but the message mask gets
				// only set bits. Example: builder mask 6 yields message mask 6, with header still
				// holding the builder's value b_2.a.
				PayloadMessage message = new PayloadMessage();
				int i = bitField;
				int j = 0;
				// j starts at 0, so this assignment is the same as setting bit 1.
				if ((i & 0x1) == 1)
					j = 0x0 | 0x1;
				message.header = header;
				if ((i & 0x2) == 2)
					j |= 2;
				message.body = body;
				if ((i & 0x4) == 4)
					j |= 4;
				message.count = count;
				if ((i & 0x8) == 8)
					j |= 8;
				message.extra = extra;
				message.bitField = j;
				return message;
			}

			public final PayloadMessageBuilder mergeFrom(
					PayloadMessage other) {
				// Merging the default instance would change nothing, since it has no bits set, so
				// it returns early by identity.
				if (other == PayloadMessage.getDefaultInstance())
					return this;
				// Only fields present in other overwrite this builder; absent fields keep their
				// current values and bits.
				if (other.hasHeader())
					setHeader(other.getHeader());
				if (other.hasBody())
					setBody(other.getBody());
				if (other.hasCount())
					setCount(other.getCount());
				if (other.hasExtra())
					setExtra(other.getExtra());
				return this;
			}

			// Reads fields until end of input or a field that cannot be skipped
			private PayloadMessageBuilder mergeFrom(
					c input) throws IOException {
				while (true) {
					int i = input.a();
					switch (i) {
					// Any unmatched tag goes to input.b. A false result ends the merge, and
					// skipped fields are not kept anywhere in the builder.
					default:
						if (!input.b(i))
							return this;
						break;
					// A zero tag ends the merge and returns the builder with the fields read so
					// far.
					case 0:
						return this;
					// Each case sets the same bit its setter sets. A tag seen twice overwrites the
					// earlier value, and bits are only ever added, never cleared.
					case 10:
						this.bitField |= 1;
						this.header = input.d();
						break;
					case 18:
						this.bitField |= 2;
						this.body = input.d();
						break;
					case 24:
						this.bitField |= 4;
						this.count = input.c();
						break;
					// Last case in the switch, so control falls out and the loop reads the next
					// tag.
					case 34:
						this.bitField |= 8;
						this.extra = input.d();
					}
				}
			}

			public final PayloadMessageBuilder setHeader(
					b_2 value) {
				// The null check comes before the bit is set, so a rejected call leaves the
				// builder unchanged.
				if (value == null)
					throw new NullPointerException();
				this.bitField |= 1;
				this.header = value;
				return this;
			}

			public final PayloadMessageBuilder setBody(b_2 value) {
				if (value == null)
					throw new NullPointerException();
				this.bitField |= 2;
				this.body = value;
				return this;
			}

			/**
			 * No null check is needed for an int. Any value, including 0, marks count present, so
			 * hasCount becomes true even when the value equals the default.
			 */
			public final PayloadMessageBuilder setCount(int value) {
				this.bitField |= 4;
				this.count = value;
				return this;
			}

			public final PayloadMessageBuilder setExtra(b_2 value) {
				if (value == null)
					throw new NullPointerException();
				this.bitField |= 8;
				this.extra = value;
				return this;
			}
		}
	}

	/**
	 * Same pattern as PayloadMessage with one b_2 field, data, tracked by bit 1.
	 */
	public static final class ReplyMessage extends f {
		private int bitField;
		private b_2 data;
		private byte memoizedIsInitialized = -1;
		private int memoizedSize = -1;

		private static final ReplyMessage defaultInstance;
		static {
			defaultInstance = new ReplyMessage((byte) 0);
			defaultInstance.data = a.a.b.a.b_2.a;
		}

		private ReplyMessage() {
			super((byte) 0);
		}

		private ReplyMessage(byte marker) {
		}

		public static ReplyMessage getDefaultInstance() {
			return defaultInstance;
		}

		public final boolean hasData() {
			return (bitField & 1) == 1;
		}

		public final b_2 getData() {
			return data;
		}

		public final boolean isInitialized() {
			byte b = memoizedIsInitialized;
			if (b != -1)
				return b == 1;
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void a(d output)
				throws IOException {
			// Computes and caches the size before the optional single field is written.
			c();
			if ((bitField & 1) == 1)
				output.a(1, data);
		}

		@Override
		public final int c() {
			int i = memoizedSize;
			if (i != -1)
				return i;
			i = 0;
			if ((bitField & 1) == 1)
				i += d.b(1, data);
			memoizedSize = i;
			return i;
		}

		public static ReplyMessageBuilder newBuilder() {
			return ReplyMessageBuilder.create();
		}

		public static ReplyMessageBuilder newBuilder(
				ReplyMessage prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public static final class ReplyMessageBuilder extends f.a_2 {
			private int bitField;
			private b_2 data = a.a.b.a.b_2.a;

			static ReplyMessageBuilder create() {
				return new ReplyMessageBuilder();
			}

			@Override
			public final a.a.b.a.a_2.a_3 a(
					c inputStream,
					e extensionRegistry) throws IOException {
				return mergeFrom(inputStream);
			}

			@Override
			public final h.a_2 b(c inputStream,
					e extensionRegistry) throws IOException {
				return mergeFrom(inputStream);
			}

			@Override
			public final f.a_2 c() {
				return cloneBuilder();
			}

			@Override
			public final Object clone() throws CloneNotSupportedException {
				return cloneBuilder();
			}

			@Override
			public final a.a.b.a.a_2.a_3 d() {
				return cloneBuilder();
			}

			private ReplyMessageBuilder() {
			}

			private ReplyMessageBuilder cloneBuilder() {
				return new ReplyMessageBuilder().mergeFrom(buildPartial());
			}

			public final ReplyMessage build() {
				ReplyMessage message = buildPartial();
				if (!message.isInitialized())
					throw new i();
				return message;
			}

			/**
			 * data is copied unconditionally, while bit 1 is copied only if setData or a stream
			 * read set it.
			 */
			public final ReplyMessage buildPartial() {
				ReplyMessage message = new ReplyMessage();
				int i = this.bitField;
				int j = 0;
				if ((i & 0x1) == 1)
					j = 0x0 | 0x1;
				message.data = this.data;
				message.bitField = j;
				return message;
			}

			public final ReplyMessageBuilder mergeFrom(
					ReplyMessage other) {
				// Identity check, so any other message with no data bit set still passes through
				// and leaves the builder unchanged.
				if (other == ReplyMessage.getDefaultInstance())
					return this;
				if (other.hasData())
					setData(other.getData());
				return this;
			}

			// Reads fields until end of input or a field that cannot be skipped
			private ReplyMessageBuilder mergeFrom(
					c input) throws IOException {
				while (true) {
					int i = input.a();
					switch (i) {
					default:
						if (!input.b(i))
							return this;
						break;
					case 0:
						return this;
					// Only case with a field; it ends the switch, and the loop continues to the
					// next tag.
					case 10:
						this.bitField |= 1;
						this.data = input.d();
					}
				}
			}

			public final ReplyMessageBuilder setData(b_2 value) {
				if (value == null)
					throw new NullPointerException();
				this.bitField |= 1;
				this.data = value;
				return this;
			}
		}
	}

	/**
	 * Same layout and behaviour as ReplyMessage: one b_2 field, data, with presence in bit 1 and
	 * its own separate default instance.
	 */
	public static final class AckMessage extends f {
		private int bitField;
		private b_2 data;
		private byte memoizedIsInitialized = -1;
		private int memoizedSize = -1;

		private static final AckMessage defaultInstance;
		static {
			defaultInstance = new AckMessage((byte) 0);
			defaultInstance.data = a.a.b.a.b_2.a;
		}

		private AckMessage() {
			super((byte) 0);
		}

		private AckMessage(byte marker) {
		}

		public static AckMessage getDefaultInstance() {
			return defaultInstance;
		}

		public final boolean hasData() {
			return (bitField & 1) == 1;
		}

		public final b_2 getData() {
			return data;
		}

		public final boolean isInitialized() {
			byte b = memoizedIsInitialized;
			if (b != -1)
				return b == 1;
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void a(d output)
				throws IOException {
			// Computes and caches the size before the optional single field is written.
			c();
			if ((bitField & 1) == 1)
				output.a(1, data);
		}

		@Override
		public final int c() {
			int i = memoizedSize;
			if (i != -1)
				return i;
			i = 0;
			if ((bitField & 1) == 1)
				i +=d.b(1, data);
			memoizedSize = i;
			return i;
		}

		public static AckMessageBuilder newBuilder() {
			return AckMessageBuilder.create();
		}

		public static AckMessageBuilder newBuilder(
				AckMessage prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public static final class AckMessageBuilder extends f.a_2 {
			private int bitField;
			private b_2 data = a.a.b.a.b_2.a;

			static AckMessageBuilder create() {
				return new AckMessageBuilder();
			}

			@Override
			public final a.a.b.a.a_2.a_3 a(
					c inputStream,
					e extensionRegistry) throws IOException {
				return mergeFrom(inputStream);
			}

			@Override
			public final h.a_2 b(c inputStream,
					e extensionRegistry) throws IOException {
				return mergeFrom(inputStream);
			}

			@Override
			public final f.a_2 c() {
				return cloneBuilder();
			}

			@Override
			public final Object clone() throws CloneNotSupportedException {
				return cloneBuilder();
			}

			@Override
			public final a.a.b.a.a_2.a_3 d() {
				return cloneBuilder();
			}

			private AckMessageBuilder() {
			}

			private AckMessageBuilder cloneBuilder() {
				return new AckMessageBuilder().mergeFrom(buildPartial());
			}

			public final AckMessage build() {
				AckMessage message = buildPartial();
				if (!message.isInitialized())
					throw new i();
				return message;
			}

			/**
			 * data is always copied, and the message mask ends up 1 only if bit 1 was set on the
			 * builder.
			 */
			public final AckMessage buildPartial() {
				AckMessage message = new AckMessage();
				int i = this.bitField;
				int j = 0;
				if ((i & 0x1) == 1)
					j = 0x0 | 0x1;
				message.data = this.data;
				message.bitField = j;
				return message;
			}

			public final AckMessageBuilder mergeFrom(
					AckMessage other) {
				// The early return applies only to AckMessage's own default instance, not to
				// ReplyMessage's.
				if (other == AckMessage.getDefaultInstance())
					return this;
				if (other.hasData())
					setData(other.getData());
				return this;
			}

			// Reads fields until end of input or a field that cannot be skipped
			private AckMessageBuilder mergeFrom(
					c input) throws IOException {
				while (true) {
					int i = input.a();
					switch (i) {
					default:
						if (!input.b(i))
							return this;
						break;
					case 0:
						return this;
					// A repeated data field overwrites the earlier value, and bit 1 stays set.
					case 10:
						this.bitField |= 1;
						this.data = input.d();
					}
				}
			}

			public final AckMessageBuilder setData(b_2 value) {
				// Rejecting null before touching the mask keeps hasData from reporting true for a
				// missing value.
				if (value == null)
					throw new NullPointerException();
				this.bitField |= 1;
				this.data = value;
				return this;
			}
		}
	}
}
