/*
 * Defines five message types, each with an immutable message class and a mutable builder: Envelope
 * (five optional fields), DataRecord (three), Timestamp (one), and PackedLongList and LongList (a
 * list of longs each). Values reach a builder through its setters, through mergeFrom, or by
 * parsing an input whose tags follow protobuf wire encoding. buildPartial then copies the values
 * and presence bits into a fresh message. A message computes its size once and caches it, and its
 * output method emits fields by number. A message's fields are assigned only inside buildPartial
 * or its static block, so a built message never changes.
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
 * Holds no state or methods of its own; it only groups the nested message classes.
 */
public final class MessageProtos {

  /**
   * Presence of each optional field is a bit in bitField0_: timestamp 0x1, name 0x2, data 0x4,
   * count 0x8, extra 0x10.
   */
  public static final class Envelope extends f {

    /**
     * All presence bits stay zero here, so every has method returns false and c() gives 0 for this
     * instance.
     */
    private static final Envelope DEFAULT_INSTANCE = new Envelope((byte) 0);
    /**
     * Bits are only ever set, never cleared. For example, a message built with only timestamp and
     * count set holds 0x9 here.
     */
    private int bitField0_;
    private long timestamp_;
    private a.a.b.a.b_2 name_;
    private a.a.b.a.b_2 data_;
    private int count_;
    private a.a.b.a.b_2 extra_;

    // Used by the builder.
    private Envelope() {
      super((byte) 0);
    }

    // Used only for the default instance.
    private Envelope(byte noInit) {
    }

    /**
     * mergeFrom compares against this singleton by identity to skip merging it.
     */
    public static Envelope getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public final boolean hasTimestamp() {
      return (bitField0_ & 0x00000001) == 0x00000001;
    }

    /**
     * When hasTimestamp is false this returns the builder's untouched value, 0.
     */
    public final long getTimestamp() {
      return timestamp_;
    }

    public final boolean hasName() {
      return (bitField0_ & 0x00000002) == 0x00000002;
    }

    /**
     * When hasName is false this returns the value buildPartial copied from the builder, which is
     * still a.a.b.a.b_2.a because the builder assigns name_ only together with its presence bit.
     */
    public final a.a.b.a.b_2 getName() {
      return name_;
    }

    public final boolean hasData() {
      return (bitField0_ & 0x00000004) == 0x00000004;
    }

    public final a.a.b.a.b_2 getData() {
      return data_;
    }

    public final boolean hasCount() {
      return (bitField0_ & 0x00000008) == 0x00000008;
    }

    /**
     * Returns 0 when unset; use hasCount to tell an unset count from an explicit 0.
     */
    public final int getCount() {
      return count_;
    }

    public final boolean hasExtra() {
      return (bitField0_ & 0x00000010) == 0x00000010;
    }

    public final a.a.b.a.b_2 getExtra() {
      return extra_;
    }

    /**
     * -1 means not yet computed, and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field is required, so this returns true on every call. The first call stores 1, and later
     * calls return from the memo.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    // Writes the set fields.
    @Override
    public final void a(a.a.b.a.d output)
                        throws IOException {
      // Calling the size method first fills memoizedSerializedSize before any field is emitted.
      c();
      // Fields are passed in ascending number order, 1 to 5, and a field whose bit is clear
      // contributes nothing.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, timestamp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, name_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.a(3, data_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.a(4, count_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.a(5, extra_);
      }
    }

    /**
     * -1 means not yet computed. The cached size holds for the life of the message because its
     * fields never change after buildPartial returns it.
     */
    private int memoizedSerializedSize = -1;
    // Computes and caches the serialized size.
    @Override
    public final int c() {
      // Every call after the first returns the cached value without re-summing.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each present field adds its own share to the total. With only timestamp and name set, the
      // result is d.b(1, timestamp_) + d.b(2, name_). Count is the one field summed through d.c
      // instead of d.b.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += a.a.b.a.d
              .b(1, timestamp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += a.a.b.a.d
              .b(2, name_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += a.a.b.a.d
              .b(3, data_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += a.a.b.a.d
              .c(4, count_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
          size += a.a.b.a.d
              .b(5, extra_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public final static EnvelopeBuilder newBuilder() {
      return new EnvelopeBuilder();
    }
    /**
     * Only the prototype's fields whose presence bits are set reach the new builder.
     */
    public final static EnvelopeBuilder newBuilder(Envelope prototype) {
      return new EnvelopeBuilder().mergeFrom(prototype);
    }

    /**
     * Owns its own copies of the field values and presence bits. A built message does not see
     * later setter calls.
     */
    public static final class EnvelopeBuilder
        extends f.a_2 {

      /**
       * The same bit layout as the message. Every path that assigns a field also sets its bit, so
       * a field whose bit is clear still holds its initial value.
       */
      private int bitField0_;
      private long timestamp_;
      /**
       * The bytes fields start at a.a.b.a.b_2.a, so buildPartial copies that value into any field
       * never set.
       */
      private a.a.b.a.b_2 name_ = a.a.b.a.b_2.a;
      private a.a.b.a.b_2 data_ = a.a.b.a.b_2.a;
      private int count_;
      private a.a.b.a.b_2 extra_ = a.a.b.a.b_2.a;

      private EnvelopeBuilder() {
      }

      /**
       * Takes a snapshot through buildPartial and merges it into a fresh builder. Only fields with
       * set bits carry over, but unset fields hold the initial values in both builders anyway.
       */
      private EnvelopeBuilder copy() {
        return new EnvelopeBuilder().mergeFrom(buildPartial());
      }

      /**
       * isInitialized is always true here, so this returns exactly what buildPartial made.
       */
      public final Envelope build() {
        Envelope result = buildPartial();
        if (!result.isInitialized()) {
          throw new i();
        }
        return result;
      }

      /**
       * Each call creates a new message. Later changes to this builder do not affect earlier
       * results, although the bytes values are shared by reference.
       */
      public final Envelope buildPartial() {
        Envelope result = new Envelope();
        // The local copy shadows the field. Every value is copied whether set or not, but only set
        // bits are carried into to_bitField0_.
        int bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.timestamp_ = timestamp_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.data_ = data_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.count_ = count_;
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.extra_ = extra_;
        // Bits are assigned once, after all the values.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * A field set in other overwrites this builder's value, while unset ones are left alone. If
       * this builder holds count 3 and other sets only name, count stays 3.
       */
      public final EnvelopeBuilder mergeFrom(Envelope other) {
        if (other == Envelope.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasData()) {
          setData(other.getData());
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        if (other.hasExtra()) {
          setExtra(other.getExtra());
        }
        return this;
      }

      /**
       * Both parse overrides read fields straight into this builder, adding to what it already
       * holds rather than clearing it first.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws IOException {
        return parsePartialFrom(input);
      }
      @Override
      public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws IOException {
        return parsePartialFrom(input);
      }

      /**
       * This override, clone and d each return an independent copy made by copy().
       */
      @Override
      public final f.a_2 c() {
        return copy();
      }
      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }
      @Override
      public final a.a.b.a.a_2.a_3 d() {
        return copy();
      }

      /**
       * Under protobuf wire encoding a tag is the field number times eight plus the wire type. So
       * 8 is field 1 as a varint, 18 and 26 are fields 2 and 3 with wire type 2, 32 is field 4 as
       * a varint, and 42 is field 5 with wire type 2. A field seen twice keeps its last value.
       */
      private EnvelopeBuilder parsePartialFrom(a.a.b.a.c input)
                                   throws IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            // A tag of 0 ends parsing and returns the builder as filled so far.
            case 0:
              return this;
            // Any other tag goes to input.b. A false result ends parsing, otherwise the loop reads
            // the next tag. Nothing from such tags is stored in this builder.
            default: {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              timestamp_ = input.b();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              name_ = input.d();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              data_ = input.d();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              count_ = input.c();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              extra_ = input.d();
              break;
            }
          }
        }
      }

      /**
       * The bit is set even for 0, so an explicit 0 counts as present and is emitted.
       */
      public final EnvelopeBuilder setTimestamp(long value) {
        bitField0_ |= 0x00000001;
        timestamp_ = value;
        return this;
      }

      public final EnvelopeBuilder setName(a.a.b.a.b_2 value) {
        // A null value throws before the bit is touched, leaving the builder unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        name_ = value;
        return this;
      }

      public final EnvelopeBuilder setData(a.a.b.a.b_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        data_ = value;
        return this;
      }

      /**
       * Like setTimestamp, this marks the field present whatever the value.
       */
      public final EnvelopeBuilder setCount(int value) {
        bitField0_ |= 0x00000008;
        count_ = value;
        return this;
      }

      public final EnvelopeBuilder setExtra(a.a.b.a.b_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        extra_ = value;
        return this;
      }
    }

    static {
      // Gives the default instance the same values a fresh builder starts with, while its presence
      // bits stay zero.
      DEFAULT_INSTANCE.timestamp_ = 0L;
      DEFAULT_INSTANCE.name_ = a.a.b.a.b_2.a;
      DEFAULT_INSTANCE.data_ = a.a.b.a.b_2.a;
      DEFAULT_INSTANCE.count_ = 0;
      DEFAULT_INSTANCE.extra_ = a.a.b.a.b_2.a;
    }
  }

  /**
   * Carries the same first three fields as Envelope, with the same numbers, bits and tags (8, 18,
   * 26), but no count or extra.
   */
  public static final class DataRecord extends f {

    /**
     * Built without the builder path, its bits stay 0 and every has method returns false.
     */
    private static final DataRecord DEFAULT_INSTANCE = new DataRecord((byte) 0);
    private int bitField0_;
    private long timestamp_;
    private a.a.b.a.b_2 name_;
    private a.a.b.a.b_2 data_;

    // Used by the builder.
    private DataRecord() {
      super((byte) 0);
    }

    // Used only for the default instance.
    private DataRecord(byte noInit) {
    }

    public static DataRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public final boolean hasTimestamp() {
      return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public final long getTimestamp() {
      return timestamp_;
    }

    public final boolean hasName() {
      return (bitField0_ & 0x00000002) == 0x00000002;
    }

    /**
     * When unset this returns a.a.b.a.b_2.a, copied from the builder or set by the static block.
     */
    public final a.a.b.a.b_2 getName() {
      return name_;
    }

    public final boolean hasData() {
      return (bitField0_ & 0x00000004) == 0x00000004;
    }

    public final a.a.b.a.b_2 getData() {
      return data_;
    }

    private byte memoizedIsInitialized = -1;
    /**
     * No required fields, so this returns true on every call.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    // Writes the set fields.
    @Override
    public final void a(a.a.b.a.d output)
                        throws IOException {
      // Fills the size cache before passing fields 1 to 3 in order.
      c();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, timestamp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, name_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.a(3, data_);
      }
    }

    /**
     * Stays valid because a built DataRecord's fields are never reassigned.
     */
    private int memoizedSerializedSize = -1;
    // Computes and caches the serialized size.
    @Override
    public final int c() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // An empty record with no bits set sums to 0.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += a.a.b.a.d
              .b(1, timestamp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += a.a.b.a.d
              .b(2, name_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += a.a.b.a.d
              .b(3, data_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public final static RecordBuilder newBuilder() {
      return new RecordBuilder();
    }
    public final static RecordBuilder newBuilder(DataRecord prototype) {
      return new RecordBuilder().mergeFrom(prototype);
    }

    public static final class RecordBuilder
        extends f.a_2 {

      private int bitField0_;
      private long timestamp_;
      /**
       * buildPartial copies these initial values into any unset field, keeping getName and getData
       * consistent with the default instance.
       */
      private a.a.b.a.b_2 name_ = a.a.b.a.b_2.a;
      private a.a.b.a.b_2 data_ = a.a.b.a.b_2.a;

      private RecordBuilder() {
      }

      private RecordBuilder copy() {
        return new RecordBuilder().mergeFrom(buildPartial());
      }

      public final DataRecord build() {
        DataRecord result = buildPartial();
        if (!result.isInitialized()) {
          throw new i();
        }
        return result;
      }

      /**
       * Copies all three values and rebuilds the mask from only the set bits.
       */
      public final DataRecord buildPartial() {
        DataRecord result = new DataRecord();
        int bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.timestamp_ = timestamp_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.data_ = data_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Merging is field by field, so a name set in other replaces this builder's name while an
       * unset data keeps its current value.
       */
      public final RecordBuilder mergeFrom(DataRecord other) {
        if (other == DataRecord.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasData()) {
          setData(other.getData());
        }
        return this;
      }

      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws IOException {
        return parsePartialFrom(input);
      }
      @Override
      public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final f.a_2 c() {
        return copy();
      }
      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }
      @Override
      public final a.a.b.a.a_2.a_3 d() {
        return copy();
      }

      /**
       * Tags 8, 18 and 26 map to timestamp, name and data. Parsing merges into existing state, and
       * repeated tags overwrite.
       */
      private RecordBuilder parsePartialFrom(a.a.b.a.c input)
                                   throws IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            // A false result from input.b stops the loop and returns the builder as filled so far.
            default: {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              timestamp_ = input.b();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              name_ = input.d();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              data_ = input.d();
              break;
            }
          }
        }
      }

      public final RecordBuilder setTimestamp(long value) {
        bitField0_ |= 0x00000001;
        timestamp_ = value;
        return this;
      }

      /**
       * Rejects null before setting the bit.
       */
      public final RecordBuilder setName(a.a.b.a.b_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        name_ = value;
        return this;
      }

      public final RecordBuilder setData(a.a.b.a.b_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        data_ = value;
        return this;
      }
    }

    static {
      DEFAULT_INSTANCE.timestamp_ = 0L;
      DEFAULT_INSTANCE.name_ = a.a.b.a.b_2.a;
      DEFAULT_INSTANCE.data_ = a.a.b.a.b_2.a;
    }
  }

  /**
   * A single optional long under field number 1, with presence bit 0x1.
   */
  public static final class Timestamp extends f {

    private static final Timestamp DEFAULT_INSTANCE = new Timestamp((byte) 0);
    private int bitField0_;
    private long time_;

    // Used by the builder.
    private Timestamp() {
      super((byte) 0);
    }

    // Used only for the default instance.
    private Timestamp(byte noInit) {
    }

    public static Timestamp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public final boolean hasTime() {
      return (bitField0_ & 0x00000001) == 0x00000001;
    }

    /**
     * Returns 0 when hasTime is false.
     */
    public final long getTime() {
      return time_;
    }

    private byte memoizedIsInitialized = -1;
    /**
     * Always true, since the one field is optional.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    // Writes the set fields.
    @Override
    public final void a(a.a.b.a.d output)
                        throws IOException {
      // With the bit clear nothing is passed to output, matching the size of 0.
      c();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, time_);
      }
    }

    /**
     * -1 until the first size call, then fixed for this message.
     */
    private int memoizedSerializedSize = -1;
    // Computes and caches the serialized size.
    @Override
    public final int c() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // The size is d.b(1, time_) when time is set, otherwise 0.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += a.a.b.a.d
              .b(1, time_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public final static TimestampBuilder newBuilder() {
      return new TimestampBuilder();
    }
    public final static TimestampBuilder newBuilder(Timestamp prototype) {
      return new TimestampBuilder().mergeFrom(prototype);
    }

    public static final class TimestampBuilder
        extends f.a_2 {

      private int bitField0_;
      private long time_;

      private TimestampBuilder() {
      }

      /**
       * The copy carries time_ only if its bit is set, which is the same value either way because
       * unset time_ stays 0.
       */
      private TimestampBuilder copy() {
        return new TimestampBuilder().mergeFrom(buildPartial());
      }

      public final Timestamp build() {
        Timestamp result = buildPartial();
        if (!result.isInitialized()) {
          throw new i();
        }
        return result;
      }

      /**
       * Copies time_ unconditionally and carries the bit only when it is set.
       */
      public final Timestamp buildPartial() {
        Timestamp result = new Timestamp();
        int bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.time_ = time_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * A Timestamp with the bit clear leaves this builder's time untouched.
       */
      public final TimestampBuilder mergeFrom(Timestamp other) {
        if (other == Timestamp.getDefaultInstance()) return this;
        if (other.hasTime()) {
          setTime(other.getTime());
        }
        return this;
      }

      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws IOException {
        return parsePartialFrom(input);
      }
      @Override
      public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final f.a_2 c() {
        return copy();
      }
      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }
      @Override
      public final a.a.b.a.a_2.a_3 d() {
        return copy();
      }

      /**
       * Only tag 8, field 1 as a varint, is stored. Each occurrence overwrites the last.
       */
      private TimestampBuilder parsePartialFrom(a.a.b.a.c input)
                                   throws IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              time_ = input.b();
              break;
            }
          }
        }
      }

      /**
       * Setting 0 still marks the field present.
       */
      public final TimestampBuilder setTime(long value) {
        bitField0_ |= 0x00000001;
        time_ = value;
        return this;
      }
    }

    static {
      DEFAULT_INSTANCE.time_ = 0L;
    }
  }

  /**
   * A repeated long field with no presence bits in the message. An empty list is the unset state.
   */
  public static final class PackedLongList extends f {

    private static final PackedLongList DEFAULT_INSTANCE = new PackedLongList((byte) 0);
    /**
     * Assigned only in buildPartial or the static block. A list that came from buildPartial has
     * been wrapped unmodifiable by this builder or adopted from another message.
     */
    private List<Long> value_;

    // Used by the builder.
    private PackedLongList() {
      super((byte) 0);
    }

    // Used only for the default instance.
    private PackedLongList(byte noInit) {
    }

    public static PackedLongList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private byte memoizedIsInitialized = -1;
    /**
     * Returns true on every call, since nothing in the list is required.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    // Writes every value as its own field 1.
    @Override
    public final void a(a.a.b.a.d output)
                        throws IOException {
      c();
      // Values go out in list order, one field-1 entry per element, and an empty list emits
      // nothing.
      for (int i = 0; i < value_.size(); i++) {
        output.a(1, value_.get(i).longValue());
      }
    }

    private int memoizedSerializedSize = -1;
    // Computes and caches the serialized size.
    @Override
    public final int c() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each element adds d.a of its value plus one for its field-1 tag. For three elements whose
      // d.a results are 1, 1 and 2, dataSize is 4 and the total is 7.
      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < value_.size(); i++) {
          dataSize += a.a.b.a.d
              .a(value_.get(i).longValue());
        }
        size += dataSize;
        // Tag 8 (field 1, varint) fits in one byte, hence one extra per element.
        size += 1 * value_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    public final static PackedLongListBuilder newBuilder() {
      return new PackedLongListBuilder();
    }
    public final static PackedLongListBuilder newBuilder(PackedLongList prototype) {
      return new PackedLongListBuilder().mergeFrom(prototype);
    }

    /**
     * The list may be shared with a built message or another list until the first write.
     * ensureValueIsMutable then copies it, so shared lists are never changed.
     */
    public static final class PackedLongListBuilder
        extends f.a_2 {

      // Bit 0 is set while value_ is a mutable copy owned by this builder.
      private int bitField0_;
      /**
       * Starts as the shared immutable empty list, and the first add replaces it with an
       * ArrayList.
       */
      private List<Long> value_ = Collections.emptyList();

      private PackedLongListBuilder() {
      }

      /**
       * buildPartial freezes this builder's list, and the new builder then adopts that same frozen
       * list with bit 0 clear. The next add on either builder copies it first.
       */
      private PackedLongListBuilder copy() {
        return new PackedLongListBuilder().mergeFrom(buildPartial());
      }

      public final PackedLongList build() {
        PackedLongList result = buildPartial();
        if (!result.isInitialized()) {
          throw new i();
        }
        return result;
      }

      /**
       * Wraps the owned list unmodifiable and clears bit 0, so a later add here copies first and
       * the returned message's list stays fixed.
       */
      public final PackedLongList buildPartial() {
        PackedLongList result = new PackedLongList();
        if ((bitField0_ & 0x00000001) == 0x00000001) {
          value_ = Collections.unmodifiableList(value_);
          bitField0_ &= ~0x00000001;
        }
        result.value_ = value_;
        return result;
      }

      /**
       * Merging appends in order. If this builder holds [1, 2] and other holds [3], the result is
       * [1, 2, 3].
       */
      public final PackedLongListBuilder mergeFrom(PackedLongList other) {
        if (other == PackedLongList.getDefaultInstance()) return this;
        if (!other.value_.isEmpty()) {
          // An empty builder adopts other's list by reference instead of copying, and clears bit 0
          // so the first write will copy it.
          if (value_.isEmpty()) {
            value_ = other.value_;
            bitField0_ &= ~0x00000001;
          } else {
            ensureValueIsMutable();
            value_.addAll(other.value_);
          }
        }
        return this;
      }

      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws IOException {
        return parsePartialFrom(input);
      }
      @Override
      public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final f.a_2 c() {
        return copy();
      }
      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }
      @Override
      public final a.a.b.a.a_2.a_3 d() {
        return copy();
      }

      /**
       * Tag 8 is field 1 as a single varint and tag 10 is field 1 with wire type 2, so both
       * encodings append to the same list in input order. Parsing adds to any values already held.
       */
      private PackedLongListBuilder parsePartialFrom(a.a.b.a.c input)
                                   throws IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
            // Copies the list first if it is still shared, so a list adopted from another message
            // is never changed.
            case 8: {
              ensureValueIsMutable();
              value_.add(input.b());
              break;
            }
            // The value from input.c is passed back to input.d once the run ends. Each pass adds
            // one value while input.g() stays positive, and an immediate 0 adds nothing.
            case 10: {
              // Packed form: length-delimited run of values.
              int length = input.c(input.f());
              while (input.g() > 0) {
                long value = input.b();
                ensureValueIsMutable();
                value_.add(value);
              }
              input.d(length);
              break;
            }
          }
        }
      }

      /**
       * Copies only while bit 0 is clear, so repeated calls after the first cost one bit test.
       */
      private void ensureValueIsMutable() {
        if ((bitField0_ & 0x00000001) != 0x00000001) {
          value_ = new ArrayList<Long>(value_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Makes the list owned first, then hands values and the list to f.a_2.a.
       */
      public final PackedLongListBuilder addAllValue(Iterable<? extends Long> values) {
        ensureValueIsMutable();
        f.a_2.a(values, value_);
        return this;
      }
    }

    static {
      // The default instance shares the immutable empty list, so c() gives 0 for it.
      DEFAULT_INSTANCE.value_ = Collections.emptyList();
    }
  }

  /**
   * Same layout and behaviour as PackedLongList: one repeated long under field 1, accepting both
   * tag 8 and tag 10 on input.
   */
  public static final class LongList extends f {

    private static final LongList DEFAULT_INSTANCE = new LongList((byte) 0);
    private List<Long> value_;

    // Used by the builder.
    private LongList() {
      super((byte) 0);
    }

    // Used only for the default instance.
    private LongList(byte noInit) {
    }

    public static LongList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // Once memoized, the stored 1 is returned.
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    // Writes every value as its own field 1.
    @Override
    public final void a(a.a.b.a.d output)
                        throws IOException {
      // The size is cached before elements are passed one by one under field 1, in list order.
      c();
      for (int i = 0; i < value_.size(); i++) {
        output.a(1, value_.get(i).longValue());
      }
    }

    private int memoizedSerializedSize = -1;
    // Computes and caches the serialized size.
    @Override
    public final int c() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < value_.size(); i++) {
          dataSize += a.a.b.a.d
              .a(value_.get(i).longValue());
        }
        size += dataSize;
        // Adds one per element for the one-byte field-1 tag. Two elements with d.a results of 1
        // and 3 give 4 + 2 = 6.
        size += 1 * value_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    public final static LongListBuilder newBuilder() {
      return new LongListBuilder();
    }
    public final static LongListBuilder newBuilder(LongList prototype) {
      return new LongListBuilder().mergeFrom(prototype);
    }

    public static final class LongListBuilder
        extends f.a_2 {

      // Bit 0 is set while value_ is a mutable copy owned by this builder.
      private int bitField0_;
      private List<Long> value_ = Collections.emptyList();

      private LongListBuilder() {
      }

      /**
       * Like PackedLongListBuilder.copy, this leaves both builders sharing one frozen list until
       * either one writes.
       */
      private LongListBuilder copy() {
        return new LongListBuilder().mergeFrom(buildPartial());
      }

      public final LongList build() {
        LongList result = buildPartial();
        if (!result.isInitialized()) {
          throw new i();
        }
        return result;
      }

      /**
       * After this call the result and this builder share one unmodifiable list, and bit 0 is
       * clear in the builder.
       */
      public final LongList buildPartial() {
        LongList result = new LongList();
        if ((bitField0_ & 0x00000001) == 0x00000001) {
          value_ = Collections.unmodifiableList(value_);
          bitField0_ &= ~0x00000001;
        }
        result.value_ = value_;
        return result;
      }

      /**
       * Appends other's values after the current ones, adopting other's list outright when this
       * builder is empty.
       */
      public final LongListBuilder mergeFrom(LongList other) {
        if (other == LongList.getDefaultInstance()) return this;
        if (!other.value_.isEmpty()) {
          if (value_.isEmpty()) {
            value_ = other.value_;
            bitField0_ &= ~0x00000001;
          } else {
            ensureValueIsMutable();
            value_.addAll(other.value_);
          }
        }
        return this;
      }

      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws IOException {
        return parsePartialFrom(input);
      }
      @Override
      public final h.a_2 b(a.a.b.a.c input, a.a.b.a.e extensionRegistry)
          throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final f.a_2 c() {
        return copy();
      }
      @Override
      public final Object clone() throws CloneNotSupportedException {
        return copy();
      }
      @Override
      public final a.a.b.a.a_2.a_3 d() {
        return copy();
      }

      private LongListBuilder parsePartialFrom(a.a.b.a.c input)
                                   throws IOException {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!input.b(tag)) {
                return this;
              }
              break;
            }
            case 8: {
              ensureValueIsMutable();
              value_.add(input.b());
              break;
            }
            // The packed run appends to the same list as tag 8, so mixed encodings keep their
            // input order.
            case 10: {
              // Packed form: length-delimited run of values.
              int length = input.c(input.f());
              while (input.g() > 0) {
                long value = input.b();
                ensureValueIsMutable();
                value_.add(value);
              }
              input.d(length);
              break;
            }
          }
        }
      }

      /**
       * Bit 0 marks value_ as an ArrayList owned by this builder. Without it, writes would hit a
       * shared or unmodifiable list.
       */
      private void ensureValueIsMutable() {
        if ((bitField0_ & 0x00000001) != 0x00000001) {
          value_ = new ArrayList<Long>(value_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Makes the list owned before the values reach f.a_2.a, so no list shared with a built
       * message is changed.
       */
      public final LongListBuilder addAllValue(Iterable<? extends Long> values) {
        ensureValueIsMutable();
        f.a_2.a(values, value_);
        return this;
      }
    }

    static {
      // Matches the builder's starting list, giving an empty list and a size of 0.
      DEFAULT_INSTANCE.value_ = Collections.emptyList();
    }
  }
}
