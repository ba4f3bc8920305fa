/*
 * Defines five record types, Envelope, Sequence, Series, Stamp and Record2, whose fields are set
 * only through a nested builder. A builder holds field values plus a presence bit per field in
 * bitField0_, and buildPartial copies both into a new record, turning builder bits into the
 * record's flags. build returns that record once isInitialized agrees. Each record's c() sums a
 * size over its flagged fields and caches it, and a(output) writes the same flagged fields in the
 * same order. A builder fills itself from another record through mergeFrom, or from an a.a.b.a.c
 * stream read tag by tag until a zero tag, and Sequence and Series share their list of longs
 * copy-on-write between builders and records.
 */
package cn.jpush.im.proto;

import a.a.b.a.f;
import a.a.b.a.h;
import a.a.b.a.i;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups the five record types and has no members of its own.
 */
public final class Records {
    /**
     * Holds a timestamp, a label and a payload, with flags bits 1, 2 and 4 marking each as set, in
     * that order; the has* methods read those bits, and the get* methods return the stored value
     * whether or not its bit is set.
     */
    public static final class Envelope extends f {
        private static final Envelope DEFAULT_INSTANCE;
        /**
         * Presence bits copied from the builder in buildPartial; on a clear bit the getter returns
         * the builder's starting value, 0 for the timestamp or a.a.b.a.b_2.a for label and
         * payload.
         */
        private int flags;
        private a.a.b.a.b_2 label;
        private a.a.b.a.b_2 payload;
        private long timestamp;

        public final a.a.b.a.b_2 getLabel() {
            return label;
        }

        public final a.a.b.a.b_2 getPayload() {
            return payload;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final boolean hasLabel() {
            return (flags & 2) == 2;
        }

        public final boolean hasPayload() {
            return (flags & 4) == 4;
        }

        public final boolean hasTimestamp() {
            return (flags & 1) == 1;
        }

        /**
         * -1 means not yet computed; isInitialized stores 1 on its first call, and later calls
         * return true only while the byte is 1.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not yet computed; c() fills it once, and the cached value stays right because
         * no method changes a field after buildPartial has returned the record.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums a.a.b.a.d.b over each field whose flag bit is set, under the same numbers 1 to 3
         * that a(output) writes; with flags 0, as on the default instance, the result is 0.
         */
        @Override
        public final int c() {
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((flags & 1) == 1) {
                    size = a.a.b.a.d.b(1, timestamp) + 0;
                }
                if ((flags & 2) == 2) {
                    size += a.a.b.a.d.b(2, label);
                }
                if ((flags & 4) == 4) {
                    size += a.a.b.a.d.b(3, payload);
                }
                memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * Calls c() first so the cached size is filled, then passes each flagged field to output.a
         * under numbers 1, 2 and 3, in the order c() counted them.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((flags & 1) == 1) {
                output.a(1, timestamp);
            }
            if ((flags & 2) == 2) {
                output.a(2, label);
            }
            if ((flags & 4) == 4) {
                output.a(3, payload);
            }
        }

        /**
         * Returns the one instance built in the static block, whose flags stay 0; builders compare
         * against it by identity to skip merging it.
         */
        public static Envelope getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Built through the byte constructor and given 0 and a.a.b.a.b_2.a directly, with no
            // builder involved; its flags field keeps its starting 0, so every has* method on it
            // is false.
            DEFAULT_INSTANCE = new Envelope((byte) 0);
            DEFAULT_INSTANCE.timestamp = 0;
            DEFAULT_INSTANCE.label = a.a.b.a.b_2.a;
            DEFAULT_INSTANCE.payload = a.a.b.a.b_2.a;
        }

        private Envelope() {
            super((byte) 0);
        }

        // Used only for the default instance.
        private Envelope(byte unused) {
        }

        /**
         * The first call caches 1 and returns true; later calls read the cached byte and return
         * true only when it is 1.
         */
        public final boolean isInitialized() {
            boolean initialized = true;
            byte memo = memoizedIsInitialized;
            if (memo != -1) {
                if (memo != 1) {
                    initialized = false;
                }
                return initialized;
            }
            memoizedIsInitialized = (byte) 1;
            return true;
        }

        public static EnvelopeBuilder newBuilder() {
            return new EnvelopeBuilder();
        }

        /**
         * Starts a builder prefilled with only the fields that envelope flags as set; passing the
         * default instance gives an empty builder.
         */
        public static EnvelopeBuilder newBuilder(Envelope envelope) {
            return new EnvelopeBuilder().mergeFrom(envelope);
        }

        /**
         * Collects field values plus bitField0_, whose bits 1, 2 and 4 mark timestamp, label and
         * payload as set; the setters and the stream reader set these bits, and no method clears
         * them.
         */
        public static final class EnvelopeBuilder extends f.a_2 {
            private int bitField0_;
            private a.a.b.a.b_2 label = a.a.b.a.b_2.a;
            private a.a.b.a.b_2 payload = a.a.b.a.b_2.a;
            private long timestamp;

            /**
             * Both stream entry points ignore registry and read through the private
             * mergeFrom(input), returning this builder.
             */
            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return mergeFrom(input);
            }

            /**
             * Same delegation as the method above, under the other return type.
             */
            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return mergeFrom(input);
            }

            /**
             * clone, d() and c() all return copy(), a different builder holding the same set
             * fields, never this one.
             */
            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copy();
            }

            @Override
            public final f.a_2 c() {
                return copy();
            }

            private EnvelopeBuilder() {
            }

            /**
             * Takes a snapshot of this builder with buildPartial and merges that record into a new
             * builder, so only fields whose bits are set carry over.
             */
            private EnvelopeBuilder copy() {
                return new EnvelopeBuilder().mergeFrom(buildPartial());
            }

            /**
             * Returns the buildPartial result when its isInitialized is true and throws i
             * otherwise; this builder keeps its state after either outcome.
             */
            public final Envelope build() {
                Envelope partial = buildPartial();
                if (partial.isInitialized()) {
                    return partial;
                }
                throw new i();
            }

            /**
             * Each builder bit becomes the record flag of the same value: bitField0_ = 5 after
             * setTimestamp and setPayload gives messageBits 1 | 4 = 5, so the record reports
             * hasTimestamp and hasPayload but not hasLabel. Values are copied whatever their bits,
             * and every call makes a new record.
             */
            public final Envelope buildPartial() {
                Envelope envelope = new Envelope();
                int builderBits = bitField0_;
                int messageBits = (builderBits & 1) != 1 ? 0 : 1;
                envelope.timestamp = timestamp;
                if ((builderBits & 2) == 2) {
                    messageBits |= 2;
                }
                envelope.label = label;
                if ((builderBits & 4) == 4) {
                    messageBits |= 4;
                }
                envelope.payload = payload;
                envelope.flags = messageBits;
                return envelope;
            }

            /**
             * Copies only the fields that envelope flags as set, overwriting what this builder
             * holds for them and leaving its other fields alone; the identity test skips the
             * default instance.
             */
            public final EnvelopeBuilder mergeFrom(Envelope envelope) {
                if (envelope != Envelope.getDefaultInstance()) {
                    if (envelope.hasTimestamp()) {
                        setTimestamp(envelope.getTimestamp());
                    }
                    if (envelope.hasLabel()) {
                        setLabel(envelope.getLabel());
                    }
                    if (envelope.hasPayload()) {
                        setPayload(envelope.getPayload());
                    }
                }
                return this;
            }

            /**
             * Reads tags until one is 0, or until input.b(tag) returns false for an unmatched tag,
             * returning this either way. Tags 8, 18 and 26 fill timestamp, label and payload and
             * set bits 1, 2 and 4, the bits buildPartial turns into the flags for numbers 1 to 3;
             * a repeated tag overwrites the earlier value, so the last one read wins.
             */
            private EnvelopeBuilder mergeFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    if (tag == 0) {
                        return this;
                    } else if (tag == 8) {
                        bitField0_ |= 1;
                        timestamp = input.b();
                    } else if (tag == 18) {
                        bitField0_ |= 2;
                        label = input.d();
                    } else if (tag == 26) {
                        bitField0_ |= 4;
                        payload = input.d();
                    } else if (!input.b(tag)) {
                        return this;
                    }
                }
            }

            /**
             * Any long, 0 included, marks the timestamp present, so a timestamp of 0 set here is
             * counted by c() and written by a(output), while one never set is not.
             */
            public final EnvelopeBuilder setTimestamp(long timestamp) {
                bitField0_ |= 1;
                this.timestamp = timestamp;
                return this;
            }

            /**
             * Rejects null with NullPointerException before touching bitField0_, so a failed call
             * leaves the builder as it was.
             */
            public final EnvelopeBuilder setLabel(a.a.b.a.b_2 label) {
                if (label != null) {
                    bitField0_ |= 2;
                    this.label = label;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Same null rule as setLabel; on success bit 4 marks the payload present.
             */
            public final EnvelopeBuilder setPayload(a.a.b.a.b_2 payload) {
                if (payload != null) {
                    bitField0_ |= 4;
                    this.payload = payload;
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }

    /**
     * Holds a timestamp and a count under flags bits 1 and 2, plus a list of longs with no flag:
     * every element is counted and written, and an empty list adds nothing.
     */
    public static final class Sequence extends f {
        private static final Sequence DEFAULT_INSTANCE;
        private int count;
        private int flags;
        private long timestamp;
        /**
         * Never null on a built record: it comes from a builder list that starts as
         * Collections.emptyList() and is only replaced by other lists, and the default instance
         * gets an empty list.
         */
        private List<Long> values;

        public final int getCount() {
            return count;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final boolean hasCount() {
            return (flags & 2) == 2;
        }

        public final boolean hasTimestamp() {
            return (flags & 1) == 1;
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * Adds timestamp and count when flagged, then the list: for three values the list part is
         * the sum of three a.a.b.a.d.a results plus 3, and an empty list adds 0. The cache stays
         * valid because a builder copies its list before adding once a record shares it.
         */
        @Override
        public final int c() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((this.flags & 1) == 1) {
                    size = a.a.b.a.d.b(1, this.timestamp) + 0;
                }
                if ((this.flags & 2) == 2) {
                    size += a.a.b.a.d.c(2, this.count);
                }
                int valuesSize = 0;
                for (int i = 0; i < this.values.size(); i++) {
                    valuesSize = a.a.b.a.d.a(this.values.get(i).longValue()) + valuesSize;
                }
                // one tag byte per value
                size = size + valuesSize + this.values.size() * 1;
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * Writes timestamp and count under numbers 1 and 2 when flagged, then each list element
         * under number 3 in list order, one output.a call per element, matching how c() counted
         * them.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((this.flags & 1) == 1) {
                output.a(1, this.timestamp);
            }
            if ((this.flags & 2) == 2) {
                output.a(2, this.count);
            }
            for (int i = 0; i < this.values.size(); i++) {
                output.a(3, this.values.get(i).longValue());
            }
        }

        public static Sequence getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            // The default instance gets Collections.emptyList(), so code that reads its values,
            // such as the isEmpty test in mergeFrom, never meets null.
            DEFAULT_INSTANCE = new Sequence((byte) 0);
            DEFAULT_INSTANCE.timestamp = 0;
            DEFAULT_INSTANCE.count = 0;
            DEFAULT_INSTANCE.values = Collections.emptyList();
        }

        private Sequence() {
            super((byte) 0);
        }

        // Used only for the default instance.
        private Sequence(byte unused) {
        }

        public final boolean isInitialized() {
            boolean initialized = true;
            byte memo = this.memoizedIsInitialized;
            if (memo != (byte) -1) {
                if (memo != (byte) 1) {
                    initialized = false;
                }
                return initialized;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public static SequenceBuilder newBuilder() {
            return new SequenceBuilder();
        }

        /**
         * The new builder shares the list of sequence instead of copying it; because mergeFrom
         * leaves bit 4 clear, the first later add copies the list before changing it.
         */
        public static SequenceBuilder newBuilder(Sequence sequence) {
            return new SequenceBuilder().mergeFrom(sequence);
        }

        /**
         * Bits 1 and 2 of bitField0_ mark timestamp and count as set, but bit 4 means something
         * else: values is a private ArrayList this builder may add to. While bit 4 is clear,
         * values may be shared with a record or another builder, and ensureValuesIsMutable must
         * copy it before any change.
         */
        public static final class SequenceBuilder extends f.a_2 {
            private int bitField0_;
            private int count;
            private long timestamp;
            private List<Long> values = Collections.emptyList();

            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return mergeFrom(input);
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return mergeFrom(input);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copy();
            }

            @Override
            public final f.a_2 c() {
                return copy();
            }

            private SequenceBuilder() {
            }

            /**
             * buildPartial freezes this builder's list and the new builder then shares that frozen
             * list, so both copy before their next add and neither sees the other's later changes.
             */
            private SequenceBuilder copy() {
                return new SequenceBuilder().mergeFrom(buildPartial());
            }

            public final Sequence build() {
                Sequence partial = buildPartial();
                if (partial.isInitialized()) {
                    return partial;
                }
                throw new i();
            }

            /**
             * Timestamp and count bits become flags 1 and 2. If bit 4 is set, the private list is
             * wrapped with Collections.unmodifiableList and bit 4 cleared, so record and builder
             * share it read-only and the builder's next add copies it; a second call with no adds
             * in between reuses the same wrapped list.
             */
            public final Sequence buildPartial() {
                Sequence sequence = new Sequence();
                int builderBits = this.bitField0_;
                int messageBits = (builderBits & 1) != 1 ? 0 : 1;
                sequence.timestamp = this.timestamp;
                if ((builderBits & 2) == 2) {
                    messageBits |= 2;
                }
                sequence.count = this.count;
                if ((this.bitField0_ & 4) == 4) {
                    this.values = Collections.unmodifiableList(this.values);
                    this.bitField0_ &= -5;
                }
                sequence.values = this.values;
                sequence.flags = messageBits;
                return sequence;
            }

            /**
             * Flagged timestamp and count overwrite this builder's values, while list elements are
             * appended rather than replaced.
             */
            public final SequenceBuilder mergeFrom(Sequence sequence) {
                if (sequence != Sequence.getDefaultInstance()) {
                    if (sequence.hasTimestamp()) {
                        setTimestamp(sequence.getTimestamp());
                    }
                    if (sequence.hasCount()) {
                        setCount(sequence.getCount());
                    }
                    // An empty builder list adopts the record's list outright and clears bit 4, so
                    // that list is never changed in place; otherwise the builder makes its own
                    // list mutable and appends, so [1, 2] merged with [3] gives [1, 2, 3].
                    if (!sequence.values.isEmpty()) {
                        if (this.values.isEmpty()) {
                            this.values = sequence.values;
                            this.bitField0_ &= -5;
                        } else {
                            ensureValuesIsMutable();
                            this.values.addAll(sequence.values);
                        }
                    }
                }
                return this;
            }

            /**
             * Tags 8 and 16 fill timestamp and count and set bits 1 and 2, a repeat overwriting
             * the earlier value. Tags 24 and 26 both append to values and leave bits 1 and 2
             * alone: tag 24 adds one element each time, tag 26 adds elements in a loop, and the
             * two forms can mix, with elements kept in reading order.
             */
            private SequenceBuilder mergeFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    if (tag == 0) {
                        return this;
                    } else if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.timestamp = input.b();
                    } else if (tag == 16) {
                        this.bitField0_ |= 2;
                        this.count = input.c();
                    } else if (tag == 24) {
                        ensureValuesIsMutable();
                        this.values.add(Long.valueOf(input.b()));
                    } else if (tag == 26) {
                        // packed values
                        int limit = input.c(input.f());
                        // The loop runs while input.g() is positive, and the value input.c
                        // returned before it goes to input.d afterward; ensureValuesIsMutable
                        // copies a shared list only on its first pass, since it sets bit 4.
                        while (input.g() > 0) {
                            long value = input.b();
                            ensureValuesIsMutable();
                            this.values.add(Long.valueOf(value));
                        }
                        input.d(limit);
                    } else if (!input.b(tag)) {
                        return this;
                    }
                }
            }

            public final SequenceBuilder setTimestamp(long timestamp) {
                this.bitField0_ |= 1;
                this.timestamp = timestamp;
                return this;
            }

            /**
             * Any int, 0 or negative included, marks the count present, so it is then counted and
             * written.
             */
            public final SequenceBuilder setCount(int count) {
                this.bitField0_ |= 2;
                this.count = count;
                return this;
            }

            /**
             * Copies values into a new ArrayList, same order, and sets bit 4 only when the bit is
             * clear, so repeated calls cost one copy until the next buildPartial or adopting merge
             * clears the bit again.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.values = new ArrayList<>(this.values);
                    this.bitField0_ |= 4;
                }
            }

            /**
             * Makes the list private first, so the list that f.a_2.a receives along with the
             * iterable is not one any built record holds.
             */
            public final SequenceBuilder addAllValues(Iterable<? extends Long> iterable) {
                ensureValuesIsMutable();
                f.a_2.a(iterable, this.values);
                return this;
            }
        }
    }

    /**
     * Has the same fields, flag bits, tags and list handling as Sequence, with each method
     * following the same steps; the two types share no code, so they stay alike only when both are
     * edited together.
     */
    public static final class Series extends f {
        private static final Series DEFAULT_INSTANCE;
        private int count;
        private int flags;
        private long timestamp;
        private List<Long> values;

        public final int getCount() {
            return count;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final boolean hasCount() {
            return (flags & 2) == 2;
        }

        public final boolean hasTimestamp() {
            return (flags & 1) == 1;
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * Same sum as in Sequence: flagged timestamp and count, then each element's a.a.b.a.d.a
         * result plus one per element; two elements add their two results plus 2.
         */
        @Override
        public final int c() {
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((flags & 1) == 1) {
                    size = a.a.b.a.d.b(1, timestamp) + 0;
                }
                if ((flags & 2) == 2) {
                    size += a.a.b.a.d.c(2, count);
                }
                int valuesSize = 0;
                for (int i = 0; i < values.size(); i++) {
                    valuesSize = a.a.b.a.d.a(values.get(i).longValue()) + valuesSize;
                }
                // one tag byte per value
                size = size + valuesSize + values.size() * 1;
                memoizedSerializedSize = size;
            }
            return size;
        }

        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((flags & 1) == 1) {
                output.a(1, timestamp);
            }
            if ((flags & 2) == 2) {
                output.a(2, count);
            }
            for (int i = 0; i < values.size(); i++) {
                output.a(3, values.get(i).longValue());
            }
        }

        public static Series getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new Series((byte) 0);
            DEFAULT_INSTANCE.timestamp = 0;
            DEFAULT_INSTANCE.count = 0;
            DEFAULT_INSTANCE.values = Collections.emptyList();
        }

        private Series() {
            super((byte) 0);
        }

        // Used only for the default instance.
        private Series(byte unused) {
        }

        public final boolean isInitialized() {
            boolean initialized = true;
            byte memo = this.memoizedIsInitialized;
            if (memo != -1) {
                if (memo != (byte) 1) {
                    initialized = false;
                }
                return initialized;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public static SeriesBuilder newBuilder() {
            return new SeriesBuilder();
        }

        public static SeriesBuilder newBuilder(Series series) {
            return new SeriesBuilder().mergeFrom(series);
        }

        public static final class SeriesBuilder extends f.a_2 {
            private int bitField0_;
            private int count;
            private long timestamp;
            private List<Long> values = Collections.emptyList();

            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return mergeFrom(input);
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return mergeFrom(input);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copy();
            }

            @Override
            public final f.a_2 c() {
                return copy();
            }

            private SeriesBuilder() {
            }

            private SeriesBuilder copy() {
                return new SeriesBuilder().mergeFrom(buildPartial());
            }

            public final Series build() {
                Series partial = buildPartial();
                if (partial.isInitialized()) {
                    return partial;
                }
                throw new i();
            }

            /**
             * Freezing the list and clearing bit 4 here is what keeps the returned record's list
             * apart from later adds on this builder; without it, addAllValues or a stream read
             * would change a list the record already holds.
             */
            public final Series buildPartial() {
                Series series = new Series();
                int builderBits = bitField0_;
                int messageBits = (builderBits & 1) != 1 ? 0 : 1;
                series.timestamp = timestamp;
                if ((builderBits & 2) == 2) {
                    messageBits |= 2;
                }
                series.count = count;
                if ((bitField0_ & 4) == 4) {
                    values = Collections.unmodifiableList(values);
                    bitField0_ &= -5;
                }
                series.values = values;
                series.flags = messageBits;
                return series;
            }

            /**
             * Overwrites flagged timestamp and count and appends list elements; merging the
             * default instance or a record with no flags and an empty list leaves the builder
             * unchanged.
             */
            public final SeriesBuilder mergeFrom(Series series) {
                if (series != Series.getDefaultInstance()) {
                    if (series.hasTimestamp()) {
                        setTimestamp(series.getTimestamp());
                    }
                    if (series.hasCount()) {
                        setCount(series.getCount());
                    }
                    // Adopting the other list while clearing bit 4 avoids copying now, at the
                    // price of a copy on this builder's first later add.
                    if (!series.values.isEmpty()) {
                        if (values.isEmpty()) {
                            values = series.values;
                            bitField0_ &= -5;
                        } else {
                            ensureValuesIsMutable();
                            values.addAll(series.values);
                        }
                    }
                }
                return this;
            }

            /**
             * Tags 8 and 16 set bits 1 and 2 and fill timestamp and count; tags 24 and 26 append
             * to values, and the loop ends on tag 0 or when input.b(tag) returns false.
             */
            private SeriesBuilder mergeFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    if (tag == 0) {
                        return this;
                    } else if (tag == 8) {
                        bitField0_ |= 1;
                        timestamp = input.b();
                    } else if (tag == 16) {
                        bitField0_ |= 2;
                        count = input.c();
                    } else if (tag == 24) {
                        ensureValuesIsMutable();
                        values.add(Long.valueOf(input.b()));
                    } else if (tag == 26) {
                        // packed values
                        int limit = input.c(input.f());
                        // Each value read in this loop is appended in order, and only the first
                        // pass through ensureValuesIsMutable can copy the list.
                        while (input.g() > 0) {
                            long value = input.b();
                            ensureValuesIsMutable();
                            values.add(Long.valueOf(value));
                        }
                        input.d(limit);
                    } else if (!input.b(tag)) {
                        return this;
                    }
                }
            }

            public final SeriesBuilder setTimestamp(long timestamp) {
                bitField0_ |= 1;
                this.timestamp = timestamp;
                return this;
            }

            public final SeriesBuilder setCount(int count) {
                bitField0_ |= 2;
                this.count = count;
                return this;
            }

            /**
             * Bit 4 set means values is already this builder's own ArrayList, so no copy is made.
             */
            private void ensureValuesIsMutable() {
                if ((bitField0_ & 4) != 4) {
                    values = new ArrayList<>(values);
                    bitField0_ |= 4;
                }
            }

            /**
             * Returns this builder, so calls can be chained.
             */
            public final SeriesBuilder addAllValues(Iterable<? extends Long> iterable) {
                ensureValuesIsMutable();
                f.a_2.a(iterable, values);
                return this;
            }
        }
    }

    /**
     * Holds only a timestamp marked by flags bit 1; a record built without setTimestamp reports
     * hasTimestamp false, has size 0 from c() and writes nothing.
     */
    public static final class Stamp extends f {
        private static final Stamp DEFAULT_INSTANCE;
        private int flags;
        private long timestamp;

        public final boolean hasTimestamp() {
            return (flags & 1) == 1;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * The result is either the a.a.b.a.d.b size for number 1 or 0, cached after the first
         * call.
         */
        @Override
        public final int c() {
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((flags & 1) == 1) {
                    size = a.a.b.a.d.b(1, timestamp) + 0;
                }
                memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * Writes the timestamp under number 1 only when bit 1 is set, so an unset record produces
         * no output.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((flags & 1) == 1) {
                output.a(1, timestamp);
            }
        }

        public static Stamp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new Stamp((byte) 0);
            DEFAULT_INSTANCE.timestamp = 0;
        }

        private Stamp() {
            super((byte) 0);
        }

        // Used only for the default instance.
        private Stamp(byte unused) {
        }

        public final boolean isInitialized() {
            boolean initialized = true;
            byte memo = this.memoizedIsInitialized;
            if (memo != -1) {
                if (memo != (byte) 1) {
                    initialized = false;
                }
                return initialized;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public static StampBuilder newBuilder() {
            return new StampBuilder();
        }

        public static StampBuilder newBuilder(Stamp stamp) {
            return new StampBuilder().mergeFrom(stamp);
        }

        public static final class StampBuilder extends f.a_2 {
            private int bitField0_;
            private long timestamp;

            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return mergeFrom(input);
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return mergeFrom(input);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copy();
            }

            @Override
            public final f.a_2 c() {
                return copy();
            }

            private StampBuilder() {
            }

            private StampBuilder copy() {
                return new StampBuilder().mergeFrom(buildPartial());
            }

            public final Stamp build() {
                Stamp partial = buildPartial();
                if (partial.isInitialized()) {
                    return partial;
                }
                throw new i();
            }

            /**
             * Flags become 1 exactly when builder bit 1 is set; the timestamp is copied either way
             * and is 0 if never set.
             */
            public final Stamp buildPartial() {
                Stamp stamp = new Stamp();
                stamp.timestamp = timestamp;
                stamp.flags = (bitField0_ & 1) != 1 ? 0 : 1;
                return stamp;
            }

            /**
             * Both the identity test and hasTimestamp must pass; otherwise the builder is returned
             * unchanged.
             */
            public final StampBuilder mergeFrom(Stamp stamp) {
                if (stamp != Stamp.getDefaultInstance() && stamp.hasTimestamp()) {
                    setTimestamp(stamp.getTimestamp());
                }
                return this;
            }

            /**
             * Only tag 8 is stored, setting bit 1 and overwriting any earlier timestamp; every
             * other nonzero tag goes to input.b(tag), and the loop ends on tag 0 or a false
             * result.
             */
            private StampBuilder mergeFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    if (tag == 0) {
                        return this;
                    } else if (tag == 8) {
                        bitField0_ |= 1;
                        timestamp = input.b();
                    } else if (!input.b(tag)) {
                        return this;
                    }
                }
            }

            public final StampBuilder setTimestamp(long timestamp) {
                bitField0_ |= 1;
                this.timestamp = timestamp;
                return this;
            }
        }
    }

    /**
     * Holds key and value as a.a.b.a.b_2, count and level as int and timestamp as long, flagged by
     * bits 1, 2, 4, 8 and 16 in that order; here the timestamp is bit 16 and number 5, unlike the
     * other types, where it is bit 1 and number 1.
     */
    public static final class Record2 extends f {
        private static final Record2 DEFAULT_INSTANCE;
        private int count;
        private int flags;
        private a.a.b.a.b_2 key;
        private int level;
        private long timestamp;
        private a.a.b.a.b_2 value;

        public final boolean hasKey() {
            return (flags & 1) == 1;
        }

        public final a.a.b.a.b_2 getKey() {
            return key;
        }

        public final boolean hasValue() {
            return (flags & 2) == 2;
        }

        public final a.a.b.a.b_2 getValue() {
            return value;
        }

        public final int getCount() {
            return count;
        }

        public final int getLevel() {
            return level;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final boolean hasCount() {
            return (flags & 4) == 4;
        }

        public final boolean hasLevel() {
            return (flags & 8) == 8;
        }

        public final boolean hasTimestamp() {
            return (flags & 16) == 16;
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * Sums the flagged fields in the order of numbers 1 to 5, using a.a.b.a.d.b for key, value
         * and timestamp and a.a.b.a.d.c for count and level, the same split a(output) makes across
         * output.a calls.
         */
        @Override
        public final int c() {
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((flags & 1) == 1) {
                    size = a.a.b.a.d.b(1, key) + 0;
                }
                if ((flags & 2) == 2) {
                    size += a.a.b.a.d.b(2, value);
                }
                if ((flags & 4) == 4) {
                    size += a.a.b.a.d.c(3, count);
                }
                if ((flags & 8) == 8) {
                    size += a.a.b.a.d.c(4, level);
                }
                if ((flags & 16) == 16) {
                    size += a.a.b.a.d.b(5, timestamp);
                }
                memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * Writes key, value, count, level and timestamp under numbers 1 to 5, each only when its
         * flag bit is set.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((flags & 1) == 1) {
                output.a(1, key);
            }
            if ((flags & 2) == 2) {
                output.a(2, value);
            }
            if ((flags & 4) == 4) {
                output.a(3, count);
            }
            if ((flags & 8) == 8) {
                output.a(4, level);
            }
            if ((flags & 16) == 16) {
                output.a(5, timestamp);
            }
        }

        public static Record2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            // All five fields get starting values and flags stay 0, so every has* method on the
            // default instance is false.
            DEFAULT_INSTANCE = new Record2((byte) 0);
            DEFAULT_INSTANCE.key = a.a.b.a.b_2.a;
            DEFAULT_INSTANCE.value = a.a.b.a.b_2.a;
            DEFAULT_INSTANCE.count = 0;
            DEFAULT_INSTANCE.level = 0;
            DEFAULT_INSTANCE.timestamp = 0;
        }

        private Record2() {
            super((byte) 0);
        }

        // Used only for the default instance.
        private Record2(byte unused) {
        }

        public final boolean isInitialized() {
            boolean initialized = true;
            byte memo = memoizedIsInitialized;
            if (memo != -1) {
                if (memo != 1) {
                    initialized = false;
                }
                return initialized;
            }
            memoizedIsInitialized = (byte) 1;
            return true;
        }

        public static RecordBuilder newBuilder() {
            return new RecordBuilder();
        }

        /**
         * Prefills a builder with the fields record2 flags as set, through the same mergeFrom a
         * caller would use.
         */
        public static RecordBuilder newBuilder(Record2 record2) {
            return new RecordBuilder().mergeFrom(record2);
        }

        /**
         * key and value start as a.a.b.a.b_2.a and the numeric fields as 0, and bitField0_ uses
         * the same five bits as the record's flags.
         */
        public static final class RecordBuilder extends f.a_2 {
            private int bitField0_;
            private int count;
            private a.a.b.a.b_2 key = a.a.b.a.b_2.a;
            private int level;
            private long timestamp;
            private a.a.b.a.b_2 value = a.a.b.a.b_2.a;

            @Override
            public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return mergeFrom(input);
            }

            @Override
            public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e registry) throws IOException {
                return mergeFrom(input);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final a.a.b.a.a_2.a_3 d() {
                return copy();
            }

            @Override
            public final f.a_2 c() {
                return copy();
            }

            private RecordBuilder() {
            }

            private RecordBuilder copy() {
                return new RecordBuilder().mergeFrom(buildPartial());
            }

            public final Record2 build() {
                Record2 partial = buildPartial();
                if (partial.isInitialized()) {
                    return partial;
                }
                throw new i();
            }

            /**
             * Bits pass through one for one: bitField0_ = 12 after setCount and setLevel gives
             * messageBits 4 | 8 = 12, so hasCount and hasLevel are true and c() counts only
             * numbers 3 and 4.
             */
            public final Record2 buildPartial() {
                Record2 record2 = new Record2();
                int builderBits = bitField0_;
                int messageBits = (builderBits & 1) != 1 ? 0 : 1;
                record2.key = key;
                if ((builderBits & 2) == 2) {
                    messageBits |= 2;
                }
                record2.value = value;
                if ((builderBits & 4) == 4) {
                    messageBits |= 4;
                }
                record2.count = count;
                if ((builderBits & 8) == 8) {
                    messageBits |= 8;
                }
                record2.level = level;
                if ((builderBits & 16) == 16) {
                    messageBits |= 16;
                }
                record2.timestamp = timestamp;
                record2.flags = messageBits;
                return record2;
            }

            /**
             * Copies each field flagged on record2 over this builder's value and leaves unflagged
             * ones alone.
             */
            public final RecordBuilder mergeFrom(Record2 record2) {
                if (record2 != Record2.getDefaultInstance()) {
                    if (record2.hasKey()) {
                        setKey(record2.getKey());
                    }
                    if (record2.hasValue()) {
                        setValue(record2.getValue());
                    }
                    if (record2.hasCount()) {
                        setCount(record2.getCount());
                    }
                    if (record2.hasLevel()) {
                        setLevel(record2.getLevel());
                    }
                    // Sets bit 16 and the value inline, with the same effect the setter calls have
                    // for the other four fields.
                    if (record2.hasTimestamp()) {
                        long timestamp = record2.getTimestamp();
                        bitField0_ |= 16;
                        this.timestamp = timestamp;
                    }
                }
                return this;
            }

            /**
             * Tags 10, 18, 24, 32 and 40 fill key, value, count, level and timestamp and set bits
             * 1, 2, 4, 8 and 16; a repeated tag overwrites, so the last value read wins.
             */
            private RecordBuilder mergeFrom(a.a.b.a.c input) throws IOException {
                while (true) {
                    int tag = input.a();
                    if (tag == 0) {
                        return this;
                    } else if (tag == 10) {
                        bitField0_ |= 1;
                        key = input.d();
                    } else if (tag == 18) {
                        bitField0_ |= 2;
                        value = input.d();
                    } else if (tag == 24) {
                        bitField0_ |= 4;
                        count = input.c();
                    } else if (tag == 32) {
                        bitField0_ |= 8;
                        level = input.c();
                    } else if (tag == 40) {
                        bitField0_ |= 16;
                        timestamp = input.b();
                    } else if (!input.b(tag)) {
                        return this;
                    }
                }
            }

            /**
             * Null throws NullPointerException before bit 1 is set, so the builder is unchanged on
             * failure.
             */
            public final RecordBuilder setKey(a.a.b.a.b_2 key) {
                if (key != null) {
                    bitField0_ |= 1;
                    this.key = key;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Same null rule as setKey; on success bit 2 marks the value present.
             */
            public final RecordBuilder setValue(a.a.b.a.b_2 value) {
                if (value != null) {
                    bitField0_ |= 2;
                    this.value = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Count is bit 4 in this type, not bit 2 as in Sequence and Series, so buildPartial
             * turns it into flag 4 and number 3.
             */
            public final RecordBuilder setCount(int count) {
                bitField0_ |= 4;
                this.count = count;
                return this;
            }

            /**
             * Any int, 0 included, marks the level present under bit 8, so it is then counted and
             * written as number 4.
             */
            public final RecordBuilder setLevel(int level) {
                bitField0_ |= 8;
                this.level = level;
                return this;
            }
        }
    }
}
