/*
 * Defines message value types that are written to and read from a tag-numbered binary encoding,
 * each paired with a nested Builder that fills it. Every message records which optional fields are
 * present in an int bitField0, and each write, size, merge and copy step consults those bits, so a
 * field explicitly set to zero differs from an unset one. Builders collect values through setters,
 * mergeFrom or parsePartialFrom, then buildPartial copies them into a fresh message; where build
 * exists it also consults isInitialized, which in this file always returns true. Each message
 * caches its encoded size in memoizedSerializedSize the first time c() runs, and a() calls c()
 * before writing anything. Update, Envelope and Packet embed a Payload, MessageList holds a list
 * of Packet, and Batch holds a repeated list of ids that its builder copies before changing.
 */
package cn.jpush.im.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Container for the nested message classes only; it has no fields or methods of its own.
 */
public final class ImMessages {
  /**
   * Five optional fields whose presence bits in bitField0 are 1, 2, 4, 8 and 16 for msgId, flags,
   * createdTime, expireTime and payload. The class and its Builder have no setters, so values
   * reach a Message2 only through Builder.mergeFrom or Builder parsing.
   */
  public static final class Message2 extends a.a.b.a.f {
    /**
     * Package-visible constructor that buildPartial calls with '\0' to get a blank result; the
     * char is ignored and the call chains to the no-argument constructor.
     */
    Message2(char marker) {
      this();
    }

    private Message2() {
      super((byte) 0);
    }

    /**
     * Used only to create defaultInstance; its empty body means the superclass's no-argument
     * constructor runs implicitly instead of the byte-taking one.
     */
    private Message2(byte marker) {

    }

    /**
     * Shared empty instance; its bitField0 is never changed from 0, so every has method on it
     * returns false, and Builder.mergeFrom recognises it by identity and skips it.
     */
    private static final Message2 defaultInstance = new Message2((byte) 0);

    public static Message2 getDefaultInstance() {
      return defaultInstance;
    }

    static {
      // The static block runs after defaultInstance is assigned, because the field declaration
      // comes first, and only fills the default's values; presence bits stay clear, so these
      // values are never serialized.
      defaultInstance.msgId = 0L;
      defaultInstance.flags = 0;
      defaultInstance.createdTime = 0L;
      defaultInstance.expireTime = 0L;
      defaultInstance.payload = a.a.b.a.b_2.a;

    }

    /**
     * One presence bit per field; a field is written, sized and merged only when its bit is set,
     * whatever its value, so msgId 0 with bit 1 set is encoded while the default's 0 is not.
     */
    private int bitField0;
    private long msgId;

    public final boolean hasMsgId() {
      return ((this.bitField0 & 1) == 1);
    }

    public final long getMsgId() {
      return this.msgId;
    }

    private int flags;

    public final boolean hasFlags() {
      return ((this.bitField0 & 2) == 2);
    }

    public final int getFlags() {
      return this.flags;
    }

    private long createdTime;

    public final boolean hasCreatedTime() {
      return ((this.bitField0 & 4) == 4);
    }

    public final long getCreatedTime() {
      return this.createdTime;
    }

    private long expireTime;

    public final boolean hasExpireTime() {
      return ((this.bitField0 & 8) == 8);
    }

    public final long getExpireTime() {
      return this.expireTime;
    }

    /**
     * Holds the b_2 reference as received; getPayload returns that same reference.
     */
    private a.a.b.a.b_2 payload;

    public final boolean hasPayload() {
      return ((this.bitField0 & 16) == 16);
    }

    public final a.a.b.a.b_2 getPayload() {
      return this.payload;
    }

    private byte memoizedIsInitialized = -1;

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // c() runs first so that the size cache is filled before any byte is written; fields then go
      // out in field-number order, 1 through 5, each only when its presence bit is set.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.msgId);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.flags);
      }
      if (((this.bitField0 & 4) == 4)) {
        output.a(3, this.createdTime);
      }
      if (((this.bitField0 & 8) == 8)) {
        output.a(4, this.expireTime);
      }
      if (((this.bitField0 & 16) == 16)) {
        output.a(5, this.payload);
      }
    }

    /**
     * -1 marks the size as not yet computed; c() replaces it on its first call.
     */
    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      // The cached value can be reused because a message's fields are written only by buildPartial
      // and the static block, both before the object is handed out, so the computed size stays
      // current.
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // Sums the size of each present field, using d.b for the long and b_2 fields and d.c for the
      // int field, which mirrors the overloads a() writes with. Example: with bitField0 equal to
      // 3, only d.b(1, msgId) and d.c(2, flags) are added, and the other three fields contribute
      // nothing.
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.b(1, this.msgId);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.c(2, this.flags);
      }
      if (((this.bitField0 & 4) == 4)) {
        size += a.a.b.a.d.b(3, this.createdTime);
      }
      if (((this.bitField0 & 8) == 8)) {
        size += a.a.b.a.d.b(4, this.expireTime);
      }
      if (((this.bitField0 & 16) == 16)) {
        size += a.a.b.a.d.b(5, this.payload);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * Starts from an empty builder and merges the prototype; passing the default instance leaves
     * the builder empty.
     */
    public static Builder newBuilderFrom(Message2 prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Mutable counterpart of Message2 with the same bit layout; buildPartial copies its values
     * into a new Message2, and later builder changes do not reach messages already built.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * Both parse entry points ignore the extension registry because Message2 has no nested
       * message fields; each returns this builder after parsePartialFrom.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      /**
       * c(), clone() and d() all return copy(), so the three ways of duplicating a builder behave
       * the same.
       */
      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * Takes a snapshot through buildPartial and merges it into a new builder, so the two
       * builders share no mutable state afterward; the payload reference itself is shared.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private long msgId;

      private int flags;

      private long createdTime;

      private long expireTime;

      /**
       * Starts at the same constant the default instance holds, so an unset payload reads the same
       * from a builder as from the default.
       */
      private a.a.b.a.b_2 payload = a.a.b.a.b_2.a;

      /**
       * Copies each field that other has set and raises the matching bit, leaving fields that
       * other lacks unchanged. Example: a builder holding msgId 7 and flags 1, merged with a
       * message that has only flags 3, ends with msgId 7 and flags 3.
       */
      public final Builder mergeFrom(Message2 other) {
        if (other != Message2.getDefaultInstance()) {
          if (other.hasMsgId()) {
            long value = other.getMsgId();
            this.bitField0 |= 1;
            this.msgId = value;
          }
          if (other.hasFlags()) {
            int value = other.getFlags();
            this.bitField0 |= 2;
            this.flags = value;
          }
          if (other.hasCreatedTime()) {
            long value = other.getCreatedTime();
            this.bitField0 |= 4;
            this.createdTime = value;
          }
          if (other.hasExpireTime()) {
            long value = other.getExpireTime();
            this.bitField0 |= 8;
            this.expireTime = value;
          }
          if (other.hasPayload()) {
            a.a.b.a.b_2 value = other.getPayload();
            // A present but null payload throws NullPointerException; the fields merged earlier in
            // this call stay merged, and the payload and bit 16 keep their prior state.
            if (value == null) {
              throw new NullPointerException();
            }
            this.bitField0 |= 16;
            this.payload = value;

          }

        }
        return this;
      }

      /**
       * Copies every value unconditionally, but only the bits set in the builder reach the result;
       * an unset field therefore carries the builder's starting value and reports has as false.
       */
      public final Message2 buildPartial() {

        Message2 result = new Message2('\0');
        // Bits are read once into from_bitField0 and rebuilt into to_bitField0, which the result
        // receives only after all values are copied.
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.msgId = this.msgId;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.flags = this.flags;
        if ((from_bitField0 & 4) == 4) {
          to_bitField0 |= 4;
        }
        result.createdTime = this.createdTime;
        if ((from_bitField0 & 8) == 8) {
          to_bitField0 |= 8;
        }
        result.expireTime = this.expireTime;
        if ((from_bitField0 & 16) == 16) {
          to_bitField0 |= 16;
        }
        result.payload = this.payload;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Reads tags in a loop until tag 0 or until the default branch stops it. Case values follow
       * field number times eight plus a wire type: 8, 16, 24 and 32 are fields 1 to 4 with type 0,
       * and 42 is field 5 with type 2 (5 * 8 + 2). A field seen twice keeps its last value.
       */
      private Builder parsePartialFrom(a.a.b.a.c input) throws IOException {

        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:

              return this;
            // Although written first, default matches only tags not listed in any case; when
            // input.b(tag) returns false the loop ends and the builder is returned with whatever
            // it has read so far.
            default: {
              if (!input.b(tag)) {

                return this;
              }
              break;
            }
            case 8: {
              // Each case raises the presence bit before the read; if the read throws, the bit
              // stays set and the field keeps its previous value.
              this.bitField0 |= 1;
              this.msgId = input.b();
              break;
            }
            case 16: {
              this.bitField0 |= 2;
              this.flags = input.c();
              break;
            }
            case 24: {
              this.bitField0 |= 4;
              this.createdTime = input.b();
              break;
            }
            case 32: {
              this.bitField0 |= 8;
              this.expireTime = input.b();
              break;
            }
            case 42: {
              this.bitField0 |= 16;
              this.payload = input.d();
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Three optional fields: sequence (bit 1), code (bit 2) and level (bit 4). Like Message2 it has
   * no setters and no build method, so its builder yields results only through buildPartial.
   */
  public static final class Status extends a.a.b.a.f {
    Status(char marker) {
      this();
    }

    private Status() {
      super((byte) 0);
    }

    private Status(byte marker) {

    }

    /**
     * Default instance with all presence bits clear; mergeFrom skips it by identity.
     */
    private static final Status defaultInstance = new Status((byte) 0);

    public static Status getDefaultInstance() {
      return defaultInstance;
    }

    static {
      // Zero values for the default instance; since no bit is set they are never written.
      defaultInstance.sequence = 0L;
      defaultInstance.code = 0;
      defaultInstance.level = 0;

    }

    private int bitField0;
    private long sequence;

    public final boolean hasSequence() {
      return ((this.bitField0 & 1) == 1);
    }

    public final long getSequence() {
      return this.sequence;
    }

    private int code;

    public final boolean hasCode() {
      return ((this.bitField0 & 2) == 2);
    }

    public final int getCode() {
      return this.code;
    }

    private int level;

    public final boolean hasLevel() {
      return ((this.bitField0 & 4) == 4);
    }

    public final int getLevel() {
      return this.level;
    }

    private byte memoizedIsInitialized = -1;

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // Fills the size cache, then writes sequence, code and level as fields 1, 2 and 3, each only
      // when its bit is set.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.code);
      }
      if (((this.bitField0 & 4) == 4)) {
        output.a(3, this.level);
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // code and level are both sized with d.c and sequence with d.b; a Status with only code set
      // (bitField0 equal to 2) has size d.c(2, code).
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.b(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.c(2, this.code);
      }
      if (((this.bitField0 & 4) == 4)) {
        size += a.a.b.a.d.c(3, this.level);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilderFrom(Status prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder for Status with the same three bits; parsing and merging both set the bit alongside
     * the value.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * The registry argument is unused because Status has no nested messages.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input,
                                     a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * Snapshot through buildPartial and merge into a new builder; the returned builder is
       * independent of this one.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private long sequence;

      private int code;

      private int level;

      /**
       * Identity check against the default instance; a distinct Status with no bits set also
       * contributes nothing, since every copy is guarded by its has method.
       */
      public final Builder mergeFrom(Status other) {
        if (other != Status.getDefaultInstance()) {
          if (other.hasSequence()) {
            long value = other.getSequence();
            this.bitField0 |= 1;
            this.sequence = value;
          }
          if (other.hasCode()) {
            int value = other.getCode();
            this.bitField0 |= 2;
            this.code = value;
          }
          if (other.hasLevel()) {
            int value = other.getLevel();
            this.bitField0 |= 4;
            this.level = value;
          }

        }
        return this;
      }

      /**
       * Copies all three values and rebuilds the presence bits from this builder's bits; no field
       * is checked, so an empty builder yields a Status with all has methods false.
       */
      public final Status buildPartial() {

        Status result = new Status('\0');
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.sequence = this.sequence;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.code = this.code;
        if ((from_bitField0 & 4) == 4) {
          to_bitField0 |= 4;
        }
        result.level = this.level;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0; tag 0 or a false return from
       * input.b(tag) ends the loop.
       */
      private Builder parsePartialFrom(a.a.b.a.c input) throws IOException {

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
              this.bitField0 |= 1;
              this.sequence = input.b();
              break;
            }
            case 16: {
              this.bitField0 |= 2;
              this.code = input.c();
              break;
            }
            case 24: {
              this.bitField0 |= 4;
              this.level = input.c();
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Two optional long fields, sequence (bit 1) and timestamp (bit 2), with the same layout as
   * Heartbeat, Ack and Receipt.
   */
  public static final class Ping extends a.a.b.a.f {
    Ping(char marker) {
      this();
    }

    private Ping() {
      super((byte) 0);
    }

    private Ping(byte marker) {

    }

    /**
     * Default instance whose presence bits stay 0.
     */
    private static final Ping defaultInstance = new Ping((byte) 0);

    public static Ping getDefaultInstance() {
      return defaultInstance;
    }

    static {
      defaultInstance.sequence = 0L;
      defaultInstance.timestamp = 0L;

    }

    private int bitField0;
    private long sequence;

    public final boolean hasSequence() {
      return ((this.bitField0 & 1) == 1);
    }

    public final long getSequence() {
      return this.sequence;
    }

    private long timestamp;

    public final boolean hasTimestamp() {
      return ((this.bitField0 & 2) == 2);
    }

    public final long getTimestamp() {
      return this.timestamp;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * memoizedIsInitialized starts at -1; the first call stores 1 and returns true, and later
     * calls return the cached 1, so every Ping counts as initialized because no field is required.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // Writes sequence as field 1 and timestamp as field 2, each only when its bit is set.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.timestamp);
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // Both fields are longs sized with d.b; with both bits set (bitField0 equal to 3) the size
      // is d.b(1, sequence) + d.b(2, timestamp), cached after the first call.
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.b(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.b(2, this.timestamp);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * A fresh builder with the prototype merged in; sequence goes through setSequence, which
     * raises bit 1.
     */
    public static Builder newBuilderFrom(Ping prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder for Ping; only sequence has a public setter, so timestamp arrives through mergeFrom
     * or parsing.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * The registry parameter is unused; the loop needs only the input.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * buildPartial always creates a new Ping, never the default instance, so mergeFrom here
       * always copies the fields whose bits are set.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private long sequence;

      /**
       * Sets bit 1 together with the value, so even 0 becomes a present field that is serialized.
       */
      public final Builder setSequence(long value) {
        this.bitField0 |= 1;
        this.sequence = value;
        return this;
      }

      private long timestamp;

      /**
       * sequence is copied through setSequence and timestamp directly; both raise their bit, so
       * either path leaves the same state.
       */
      public final Builder mergeFrom(Ping other) {
        if (other != Ping.getDefaultInstance()) {
          if (other.hasSequence()) {
            setSequence(other.getSequence());
          }
          if (other.hasTimestamp()) {
            long value = other.getTimestamp();
            this.bitField0 |= 2;
            this.timestamp = value;
          }

        }
        return this;
      }

      /**
       * Because isInitialized always returns true, build returns exactly what buildPartial
       * returned and the throw branch is not reached.
       */
      public final Ping build() {
        Ping buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
          throw new a.a.b.a.i();
        }
        return buildPartial;
      }

      /**
       * Copies both values and the two presence bits; the builder is not reset, so it can keep
       * building.
       */
      public final Ping buildPartial() {

        Ping result = new Ping('\0');
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.sequence = this.sequence;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.timestamp = this.timestamp;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Tag 8 reads sequence and tag 16 reads timestamp (fields 1 and 2, wire type 0); a repeated
       * tag overwrites the earlier value.
       */
      private Builder parsePartialFrom(a.a.b.a.c input) throws IOException {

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
              this.bitField0 |= 1;
              this.sequence = input.b();
              break;
            }
            case 16: {
              this.bitField0 |= 2;
              this.timestamp = input.b();
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Same two-field shape as Ping: sequence on bit 1 and timestamp on bit 2, both longs.
   */
  public static final class Heartbeat extends a.a.b.a.f {
    Heartbeat(char marker) {
      this();
    }

    private Heartbeat() {
      super((byte) 0);
    }

    private Heartbeat(byte marker) {

    }

    /**
     * Default instance; mergeFrom skips it by identity.
     */
    private static final Heartbeat defaultInstance = new Heartbeat((byte) 0);

    public static Heartbeat getDefaultInstance() {
      return defaultInstance;
    }

    static {
      defaultInstance.sequence = 0L;
      defaultInstance.timestamp = 0L;

    }

    private int bitField0;
    private long sequence;

    public final boolean hasSequence() {
      return ((this.bitField0 & 1) == 1);
    }

    public final long getSequence() {
      return this.sequence;
    }

    private long timestamp;

    public final boolean hasTimestamp() {
      return ((this.bitField0 & 2) == 2);
    }

    public final long getTimestamp() {
      return this.timestamp;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * The cached byte only ever moves from -1 to 1, so this returns true on every call and build
     * never rejects a Heartbeat.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // Size cache first, then the present fields in field-number order.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.timestamp);
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // Example: a Heartbeat with only timestamp set has bitField0 2, so only d.b(2, timestamp) is
      // added.
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.b(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.b(2, this.timestamp);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * Copies the prototype's present fields into a new builder.
     */
    public static Builder newBuilderFrom(Heartbeat prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder for Heartbeat with setSequence as its only setter.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * The extension registry is not used because the message has no nested fields.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * New builder seeded from a snapshot of this one; afterward the two hold separate copies of
       * the long values.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private long sequence;

      /**
       * Marks sequence present with bit 1; calling it twice keeps the last value.
       */
      public final Builder setSequence(long value) {
        this.bitField0 |= 1;
        this.sequence = value;
        return this;
      }

      private long timestamp;

      /**
       * The default instance is skipped; otherwise the set fields overwrite this builder's values
       * and raise their bits.
       */
      public final Builder mergeFrom(Heartbeat other) {
        if (other != Heartbeat.getDefaultInstance()) {
          if (other.hasSequence()) {
            setSequence(other.getSequence());
          }
          if (other.hasTimestamp()) {
            long value = other.getTimestamp();
            this.bitField0 |= 2;
            this.timestamp = value;
          }

        }
        return this;
      }

      /**
       * isInitialized is always true, so build behaves like buildPartial.
       */
      public final Heartbeat build() {
        Heartbeat buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
          throw new a.a.b.a.i();
        }
        return buildPartial;
      }

      /**
       * Presence bits are copied one for one (1 to 1, 2 to 2), together with both values.
       */
      public final Heartbeat buildPartial() {

        Heartbeat result = new Heartbeat('\0');
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.sequence = this.sequence;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.timestamp = this.timestamp;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Reads until tag 0; unknown tags go to input.b(tag), and a false result stops the loop
       * early with the fields read so far.
       */
      private Builder parsePartialFrom(a.a.b.a.c input) throws IOException {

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
              this.bitField0 |= 1;
              this.sequence = input.b();
              break;
            }
            case 16: {
              this.bitField0 |= 2;
              this.timestamp = input.b();
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Two optional longs, sequence and timestamp, with bits 1 and 2; the layout matches Ping and
   * Heartbeat.
   */
  public static final class Ack extends a.a.b.a.f {
    Ack(char marker) {
      this();
    }

    private Ack() {
      super((byte) 0);
    }

    private Ack(byte marker) {

    }

    /**
     * Default instance with no presence bits set.
     */
    private static final Ack defaultInstance = new Ack((byte) 0);

    public static Ack getDefaultInstance() {
      return defaultInstance;
    }

    static {
      defaultInstance.sequence = 0L;
      defaultInstance.timestamp = 0L;

    }

    private int bitField0;
    private long sequence;

    public final boolean hasSequence() {
      return ((this.bitField0 & 1) == 1);
    }

    public final long getSequence() {
      return this.sequence;
    }

    private long timestamp;

    public final boolean hasTimestamp() {
      return ((this.bitField0 & 2) == 2);
    }

    public final long getTimestamp() {
      return this.timestamp;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * Returns true on every call; the memoized byte avoids nothing here because no field is
     * checked.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // Only present fields are written, so an Ack with no bits set produces no output.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.timestamp);
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // The size is the sum of d.b for each present long field, or 0 when neither bit is set.
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.b(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.b(2, this.timestamp);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * A new builder that copies the prototype's set fields.
     */
    public static Builder newBuilderFrom(Ack prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder for Ack; values land here through setSequence, mergeFrom or parsePartialFrom.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * Parsing ignores the registry; the builder itself is returned.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * Snapshot and merge give an independent builder with the same values and bits.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private long sequence;

      /**
       * Raises bit 1 and stores the value, returning the builder for chaining.
       */
      public final Builder setSequence(long value) {
        this.bitField0 |= 1;
        this.sequence = value;
        return this;
      }

      private long timestamp;

      /**
       * Fields the other Ack lacks are left as they are in this builder.
       */
      public final Builder mergeFrom(Ack other) {
        if (other != Ack.getDefaultInstance()) {
          if (other.hasSequence()) {
            setSequence(other.getSequence());
          }
          if (other.hasTimestamp()) {
            long value = other.getTimestamp();
            this.bitField0 |= 2;
            this.timestamp = value;
          }

        }
        return this;
      }

      /**
       * The throw branch is not reached because isInitialized always returns true.
       */
      public final Ack build() {
        Ack buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
          throw new a.a.b.a.i();
        }
        return buildPartial;
      }

      /**
       * Produces a new Ack on each call; two calls give two distinct objects holding equal values.
       */
      public final Ack buildPartial() {

        Ack result = new Ack('\0');
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.sequence = this.sequence;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.timestamp = this.timestamp;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Tags 8 and 16 map to sequence and timestamp; any other non-zero tag goes to the default
       * branch.
       */
      private Builder parsePartialFrom(a.a.b.a.c input) throws IOException {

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
              this.bitField0 |= 1;
              this.sequence = input.b();
              break;
            }
            case 16: {
              this.bitField0 |= 2;
              this.timestamp = input.b();
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Same shape again: optional long sequence (bit 1) and long timestamp (bit 2).
   */
  public static final class Receipt extends a.a.b.a.f {
    Receipt(char marker) {
      this();
    }

    private Receipt() {
      super((byte) 0);
    }

    private Receipt(byte marker) {

    }

    /**
     * Shared empty Receipt; identity comparisons in mergeFrom depend on this single instance.
     */
    private static final Receipt defaultInstance = new Receipt((byte) 0);

    public static Receipt getDefaultInstance() {
      return defaultInstance;
    }

    static {
      defaultInstance.sequence = 0L;
      defaultInstance.timestamp = 0L;

    }

    private int bitField0;
    private long sequence;

    public final boolean hasSequence() {
      return ((this.bitField0 & 1) == 1);
    }

    public final long getSequence() {
      return this.sequence;
    }

    private long timestamp;

    public final boolean hasTimestamp() {
      return ((this.bitField0 & 2) == 2);
    }

    public final long getTimestamp() {
      return this.timestamp;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * Always true after its first call; no field is required.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // c() is called for its cache side effect before any field is written.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.timestamp);
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // Example: both fields set gives d.b(1, sequence) + d.b(2, timestamp), stored so later calls
      // return it directly.
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.b(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.b(2, this.timestamp);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fresh builder with the prototype merged in.
     */
    public static Builder newBuilderFrom(Receipt prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder for Receipt, holding a presence bit and a value for each field.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * The extension registry goes unused; parsing reads only the input.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * Copies this builder through a built snapshot, so the returned builder starts with the same
       * bits.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private long sequence;

      /**
       * Marks sequence present; the value is stored even when it is 0.
       */
      public final Builder setSequence(long value) {
        this.bitField0 |= 1;
        this.sequence = value;
        return this;
      }

      private long timestamp;

      /**
       * Skips the default instance; otherwise copies each field the other Receipt reports as
       * present.
       */
      public final Builder mergeFrom(Receipt other) {
        if (other != Receipt.getDefaultInstance()) {
          if (other.hasSequence()) {
            setSequence(other.getSequence());
          }
          if (other.hasTimestamp()) {
            long value = other.getTimestamp();
            this.bitField0 |= 2;
            this.timestamp = value;
          }

        }
        return this;
      }

      /**
       * Returns the buildPartial result; isInitialized never fails here.
       */
      public final Receipt build() {
        Receipt buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
          throw new a.a.b.a.i();
        }
        return buildPartial;
      }

      /**
       * The two presence bits carry over unchanged into the new Receipt.
       */
      public final Receipt buildPartial() {

        Receipt result = new Receipt('\0');
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.sequence = this.sequence;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.timestamp = this.timestamp;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Stops on tag 0 or when input.b(tag) returns false for an unrecognised tag.
       */
      private Builder parsePartialFrom(a.a.b.a.c input) throws IOException {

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
              this.bitField0 |= 1;
              this.sequence = input.b();
              break;
            }
            case 16: {
              this.bitField0 |= 2;
              this.timestamp = input.b();
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Three optional fields: long sequence (bit 1), nested Payload (bit 2) and long timestamp (bit
   * 4). The Payload is merged rather than replaced both when merging messages and when parsing
   * repeated occurrences of field 2.
   */
  public static final class Update extends a.a.b.a.f {
    Update(char marker) {
      this();
    }

    private Update() {
      super((byte) 0);
    }

    private Update(byte marker) {

    }

    /**
     * Default instance; its payload is Payload's own default instance.
     */
    private static final Update defaultInstance = new Update((byte) 0);

    public static Update getDefaultInstance() {
      return defaultInstance;
    }

    static {
      defaultInstance.sequence = 0L;
      // Calling Payload.getDefaultInstance here makes Payload's class initialize first if it has
      // not already, so this reference is its filled default.
      defaultInstance.payload = Payload.getDefaultInstance();
      defaultInstance.timestamp = 0L;

    }

    private int bitField0;
    private long sequence;

    public final boolean hasSequence() {
      return ((this.bitField0 & 1) == 1);
    }

    public final long getSequence() {
      return this.sequence;
    }

    /**
     * The nested message reference; builders either share it as is or replace it with a merged
     * Payload.
     */
    private Payload payload;

    public final boolean hasPayload() {
      return ((this.bitField0 & 2) == 2);
    }

    public final Payload getPayload() {
      return this.payload;
    }

    private long timestamp;

    public final boolean hasTimestamp() {
      return ((this.bitField0 & 4) == 4);
    }

    public final long getTimestamp() {
      return this.timestamp;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * Always true; the nested Payload is not consulted, and its own isInitialized would also
     * return true.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // Writes sequence, payload and timestamp as fields 1, 2 and 3 when their bits are set; the
      // payload is passed to output.a as a whole message.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.payload);
      }
      if (((this.bitField0 & 4) == 4)) {
        output.a(3, this.timestamp);
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // The nested payload is sized through d.b(2, payload), alongside the two long fields.
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.b(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.b(2, this.payload);
      }
      if (((this.bitField0 & 4) == 4)) {
        size += a.a.b.a.d.b(3, this.timestamp);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilderFrom(Update prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder for Update; unlike the flat builders, it passes the extension registry to the nested
     * parse.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * Both parse entry points forward the registry so the nested Payload parse receives it.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input, extensionRegistry);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input, extensionRegistry);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * Snapshot through buildPartial, then merge; the new builder shares the same Payload object,
       * which is never changed in place because Payload has no mutators.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private long sequence;

      public final Builder setSequence(long value) {
        this.bitField0 |= 1;
        this.sequence = value;
        return this;
      }

      /**
       * Starts as Payload's default so an unset payload matches the default Update.
       */
      private Payload payload = Payload.getDefaultInstance();

      private long timestamp;

      /**
       * sequence and timestamp overwrite; payload is combined as described below, and its bit is
       * raised in either case.
       */
      public final Builder mergeFrom(Update other) {
        if (other != Update.getDefaultInstance()) {
          if (other.hasSequence()) {
            setSequence(other.getSequence());
          }
          if (other.hasPayload()) {
            Payload value = other.getPayload();
            // When this builder already holds a non-default payload, the two are combined through
            // a Payload builder so that fields present in the incoming payload replace, and the
            // rest keep, the current ones. Example: current head X and body Y, incoming body Z
            // only, gives head X and body Z.
            if (((this.bitField0 & 2) == 2) && this.payload != Payload.getDefaultInstance()) {
              this.payload = Payload.newBuilderFrom(this.payload).mergeFrom(value).buildPartial();

            } else {
              // With no current payload, or only the default one, the incoming reference is taken
              // directly without copying.
              this.payload = value;
            }
            this.bitField0 |= 2;
          }
          if (other.hasTimestamp()) {
            long value = other.getTimestamp();
            this.bitField0 |= 4;
            this.timestamp = value;
          }

        }
        return this;
      }

      /**
       * Returns buildPartial's result; isInitialized on Update always returns true.
       */
      public final Update build() {
        Update buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
          throw new a.a.b.a.i();
        }
        return buildPartial;
      }

      /**
       * Copies the payload reference and all three bits; the Payload object is shared between the
       * builder and the result.
       */
      public final Update buildPartial() {

        Update result = new Update('\0');
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.sequence = this.sequence;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.payload = this.payload;
        if ((from_bitField0 & 4) == 4) {
          to_bitField0 |= 4;
        }
        result.timestamp = this.timestamp;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Tags 8 and 24 are the long fields 1 and 3; tag 18 is field 2 with wire type 2 (2 * 8 + 2),
       * the nested Payload.
       */
      private Builder parsePartialFrom(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {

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
              this.bitField0 |= 1;
              this.sequence = input.b();
              break;
            }
            case 18: {
              // A fresh Payload builder is seeded with the current payload only if bit 2 is set,
              // so a second occurrence of field 2 merges into the first instead of replacing it.
              Payload.Builder subBuilder = Payload.newBuilder();
              if (((this.bitField0 & 2) == 2)) {
                subBuilder.mergeFrom(this.payload);
              }
              // The nested input is given to input.a together with the sub-builder and registry,
              // and the result becomes the payload through setPayload, which also raises bit 2.
              input.a(subBuilder, extensionRegistry);
              setPayload(subBuilder.buildPartial());

              break;
            }
            case 24: {
              this.bitField0 |= 4;
              this.timestamp = input.b();
              break;
            }
          }
        }
      }

      /**
       * Refuses null with NullPointerException before changing anything; otherwise replaces the
       * payload outright, with no merging.
       */
      public final Builder setPayload(Payload value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.payload = value;
        this.bitField0 |= 2;
        return this;
      }
    }
  }

  /**
   * Same layout as Update: long sequence (bit 1), nested Payload (bit 2) and long timestamp (bit
   * 4), with payload merging in both mergeFrom and parsing.
   */
  public static final class Envelope extends a.a.b.a.f {
    Envelope(char marker) {
      this();
    }

    private Envelope() {
      super((byte) 0);
    }

    private Envelope(byte marker) {

    }

    /**
     * Shared default Envelope whose payload is the default Payload.
     */
    private static final Envelope defaultInstance = new Envelope((byte) 0);

    public static Envelope getDefaultInstance() {
      return defaultInstance;
    }

    static {
      defaultInstance.sequence = 0L;
      // Reading Payload's default here relies on Payload's static initializer, which the JVM runs
      // on first use.
      defaultInstance.payload = Payload.getDefaultInstance();
      defaultInstance.timestamp = 0L;

    }

    private int bitField0;
    private long sequence;

    public final boolean hasSequence() {
      return ((this.bitField0 & 1) == 1);
    }

    public final long getSequence() {
      return this.sequence;
    }

    private Payload payload;

    public final boolean hasPayload() {
      return ((this.bitField0 & 2) == 2);
    }

    public final Payload getPayload() {
      return this.payload;
    }

    private long timestamp;

    public final boolean hasTimestamp() {
      return ((this.bitField0 & 4) == 4);
    }

    public final long getTimestamp() {
      return this.timestamp;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * Always true; the nested payload is not inspected.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // Fields 1, 2 and 3 are written in order when present, with the payload written as a nested
      // message.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.payload);
      }
      if (((this.bitField0 & 4) == 4)) {
        output.a(3, this.timestamp);
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // Example: an Envelope with only the payload set has bitField0 2, so its size is d.b(2,
      // payload) alone.
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.b(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.b(2, this.payload);
      }
      if (((this.bitField0 & 4) == 4)) {
        size += a.a.b.a.d.b(3, this.timestamp);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilderFrom(Envelope prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder for Envelope; parsing forwards the registry to the nested Payload parse.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * Both overrides call the two-argument parsePartialFrom.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input, extensionRegistry);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input, extensionRegistry);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * The copy shares the current Payload object, which nothing in this file modifies after it
       * is built.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private long sequence;

      public final Builder setSequence(long value) {
        this.bitField0 |= 1;
        this.sequence = value;
        return this;
      }

      /**
       * Default Payload until setPayload, mergeFrom or parsing replaces it.
       */
      private Payload payload = Payload.getDefaultInstance();

      private long timestamp;

      /**
       * The payload is merged field by field when this builder already has a non-default one;
       * otherwise the incoming reference is adopted.
       */
      public final Builder mergeFrom(Envelope other) {
        if (other != Envelope.getDefaultInstance()) {
          if (other.hasSequence()) {
            setSequence(other.getSequence());
          }
          if (other.hasPayload()) {
            Payload value = other.getPayload();
            // Both conditions are needed: a set bit that still holds the default payload takes the
            // cheaper adopt path, since merging into the default would give the same field values.
            if (((this.bitField0 & 2) == 2) && this.payload != Payload.getDefaultInstance()) {
              this.payload = Payload.newBuilderFrom(this.payload).mergeFrom(value).buildPartial();

            } else {
              this.payload = value;
            }
            this.bitField0 |= 2;
          }
          if (other.hasTimestamp()) {
            long value = other.getTimestamp();
            this.bitField0 |= 4;
            this.timestamp = value;
          }

        }
        return this;
      }

      /**
       * Never throws in practice, because isInitialized returns true for every Envelope.
       */
      public final Envelope build() {
        Envelope buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
          throw new a.a.b.a.i();
        }
        return buildPartial;
      }

      /**
       * Copies values and the three bits into a new Envelope; the builder stays usable.
       */
      public final Envelope buildPartial() {

        Envelope result = new Envelope('\0');
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.sequence = this.sequence;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.payload = this.payload;
        if ((from_bitField0 & 4) == 4) {
          to_bitField0 |= 4;
        }
        result.timestamp = this.timestamp;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Tag 18 is the nested payload; a repeated occurrence is merged into the payload already
       * read.
       */
      private Builder parsePartialFrom(a.a.b.a.c input,
                                       a.a.b.a.e extensionRegistry) throws IOException {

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
              this.bitField0 |= 1;
              this.sequence = input.b();
              break;
            }
            case 18: {
              // Seeding the sub-builder with the existing payload only when bit 2 is set keeps the
              // first occurrence's fields unless the next one overrides them.
              Payload.Builder subBuilder = Payload.newBuilder();
              if (((this.bitField0 & 2) == 2)) {
                subBuilder.mergeFrom(this.payload);
              }
              input.a(subBuilder, extensionRegistry);
              setPayload(subBuilder.buildPartial());

              break;
            }
            case 24: {
              this.bitField0 |= 4;
              this.timestamp = input.b();
              break;
            }
          }
        }
      }

      /**
       * Replaces the payload, raising bit 2; null is refused before any change.
       */
      public final Builder setPayload(Payload value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.payload = value;
        this.bitField0 |= 2;
        return this;
      }
    }
  }

  /**
   * Eight optional fields plus a repeated list of longs (ids). In the message, bits 1, 2, 4, 8,
   * 16, 32, 64 and 128 mark sequence, count, timestamp, offset, payload, status, priority and
   * retry; ids has no bit and is written whenever the list is non-empty.
   */
  public static final class Batch extends a.a.b.a.f {
    Batch(char marker) {
      this();
    }

    private Batch() {
      super((byte) 0);
    }

    private Batch(byte marker) {

    }

    /**
     * Default instance with an empty ids list and every bit clear.
     */
    private static final Batch defaultInstance = new Batch((byte) 0);

    public static Batch getDefaultInstance() {
      return defaultInstance;
    }

    static {
      defaultInstance.sequence = 0L;
      defaultInstance.count = 0;
      defaultInstance.timestamp = 0L;
      defaultInstance.offset = 0L;
      // Collections.emptyList is immutable, so nothing can add to the default's ids.
      defaultInstance.ids = Collections.emptyList();
      defaultInstance.payload = a.a.b.a.b_2.a;
      defaultInstance.status = 0;
      defaultInstance.priority = 0;
      defaultInstance.retry = 0;

    }

    private int bitField0;
    private long sequence;

    public final boolean hasSequence() {
      return ((this.bitField0 & 1) == 1);
    }

    public final long getSequence() {
      return this.sequence;
    }

    private int count;

    public final boolean hasCount() {
      return ((this.bitField0 & 2) == 2);
    }

    public final int getCount() {
      return this.count;
    }

    private long timestamp;

    public final boolean hasTimestamp() {
      return ((this.bitField0 & 4) == 4);
    }

    public final long getTimestamp() {
      return this.timestamp;
    }

    private long offset;

    public final boolean hasOffset() {
      return ((this.bitField0 & 8) == 8);
    }

    public final long getOffset() {
      return this.offset;
    }

    /**
     * Only buildPartial and the static block assign this list, and each stores either an immutable
     * empty list, an unmodifiable view, or a list taken from another Batch, so callers of
     * getIdsList cannot add to it.
     */
    private List<Long> ids;

    public final List<Long> getIdsList() {
      return this.ids;
    }

    private a.a.b.a.b_2 payload;

    public final boolean hasPayload() {
      return ((this.bitField0 & 16) == 16);
    }

    public final a.a.b.a.b_2 getPayload() {
      return this.payload;
    }

    private int status;

    public final boolean hasStatus() {
      return ((this.bitField0 & 32) == 32);
    }

    public final int getStatus() {
      return this.status;
    }

    private int priority;

    public final boolean hasPriority() {
      return ((this.bitField0 & 64) == 64);
    }

    public final int getPriority() {
      return this.priority;
    }

    private int retry;

    public final boolean hasRetry() {
      return ((this.bitField0 & 128) == 128);
    }

    public final int getRetry() {
      return this.retry;
    }

    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // Writes fields in field-number order; ids are written one element per field-5 entry with no
      // bit test, so an empty list writes nothing.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.count);
      }
      if (((this.bitField0 & 4) == 4)) {
        output.a(3, this.timestamp);
      }
      if (((this.bitField0 & 8) == 8)) {
        output.a(4, this.offset);
      }
      for (int i = 0; i < this.ids.size(); i++) {
        output.a(5, this.ids.get(i).longValue());
      }
      if (((this.bitField0 & 16) == 16)) {
        output.a(6, this.payload);
      }
      if (((this.bitField0 & 32) == 32)) {
        // status is written with output.b, a different method from the other int fields, and is
        // matched by d.d in c() and input.e() in parsing.
        output.b(7, this.status);
      }
      if (((this.bitField0 & 64) == 64)) {
        output.a(8, this.priority);
      }
      if (((this.bitField0 & 128) == 128)) {
        output.a(9, this.retry);
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // Adds each present scalar field, then the ids block, then payload, status, priority and
      // retry; status uses d.d while count, priority and retry use d.c.
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.b(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.c(2, this.count);
      }
      if (((this.bitField0 & 4) == 4)) {
        size += a.a.b.a.d.b(3, this.timestamp);
      }
      if (((this.bitField0 & 8) == 8)) {
        size += a.a.b.a.d.b(4, this.offset);
      }
      {
        // Each id contributes d.a of its value plus one byte for its field-5 tag; example: three
        // ids add their three d.a results plus 3.
        int dataSize = 0;
        for (int i = 0; i < this.ids.size(); i++) {
          dataSize += a.a.b.a.d.a(this.ids.get(i).longValue());
        }
        size += dataSize;
        // one tag byte per element
        size += 1 * this.ids.size();
      }
      if (((this.bitField0 & 16) == 16)) {
        size += a.a.b.a.d.b(6, this.payload);
      }
      if (((this.bitField0 & 32) == 32)) {
        size += a.a.b.a.d.d(7, this.status);
      }
      if (((this.bitField0 & 64) == 64)) {
        size += a.a.b.a.d.c(8, this.priority);
      }
      if (((this.bitField0 & 128) == 128)) {
        size += a.a.b.a.d.c(9, this.retry);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * A fresh builder with the prototype merged, including its ids list reference.
     */
    public static Builder newBuilderFrom(Batch prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder bits differ from the message's: 1, 2, 4 and 8 mark sequence, count, timestamp and
     * offset; 16 means ids is this builder's own mutable ArrayList; 32, 64, 128 and 256 mark
     * payload, status, priority and retry. buildPartial shifts the upper four down one position.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * The registry is not used because Batch has no nested message fields.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * buildPartial freezes the ids list first, so the new builder and this one share that frozen
       * list, and each copies it before its next add.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private long sequence;

      /**
       * Each setter raises its own bit; setSequence uses bit 1.
       */
      public final Builder setSequence(long value) {
        this.bitField0 |= 1;
        this.sequence = value;
        return this;
      }

      private int count;

      /**
       * count is on bit 2 in both the builder and the message.
       */
      public final Builder setCount(int value) {
        this.bitField0 |= 2;
        this.count = value;
        return this;
      }

      private long timestamp;

      /**
       * timestamp is on bit 4 in both layouts.
       */
      public final Builder setTimestamp(long value) {
        this.bitField0 |= 4;
        this.timestamp = value;
        return this;
      }

      private long offset;

      /**
       * Starts as the immutable empty list with bit 16 clear; ensureIdsIsMutable replaces it
       * before the first add.
       */
      private List<Long> ids = Collections.emptyList();

      private a.a.b.a.b_2 payload = a.a.b.a.b_2.a;

      /**
       * Scalars overwrite when present in other; ids are appended, and the upper fields are
       * written with the builder's shifted bits (payload 32, status 64, priority 128, retry 256).
       */
      public final Builder mergeFrom(Batch other) {
        if (other != Batch.getDefaultInstance()) {
          if (other.hasSequence()) {
            setSequence(other.getSequence());
          }
          if (other.hasCount()) {
            setCount(other.getCount());
          }
          if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
          }
          if (other.hasOffset()) {
            setOffset(other.getOffset());
          }
          if (!other.ids.isEmpty()) {
            // An empty builder list takes other's list by reference and clears bit 16, marking it
            // as not owned, so a later add will copy it first instead of changing other's data.
            if (this.ids.isEmpty()) {
              this.ids = other.ids;
              this.bitField0 = (this.bitField0 & ~16);
            } else {
              // A non-empty list gets its own copy if needed, then other's ids are appended;
              // example: [1, 2] merged with [3] gives [1, 2, 3].
              ensureIdsIsMutable();
              this.ids.addAll(other.ids);
            }

          }
          if (other.hasPayload()) {
            a.a.b.a.b_2 value = other.getPayload();
            // A null payload throws before bit 32 is raised; everything merged earlier in this
            // call, ids included, stays.
            if (value == null) {
              throw new NullPointerException();
            }
            this.bitField0 |= 32;
            this.payload = value;

          }
          if (other.hasStatus()) {
            int value = other.getStatus();
            this.bitField0 |= 64;
            this.status = value;
          }
          if (other.hasPriority()) {
            int value = other.getPriority();
            this.bitField0 |= 128;
            this.priority = value;
          }
          if (other.hasRetry()) {
            int value = other.getRetry();
            this.bitField0 |= 256;
            this.retry = value;
          }

        }
        return this;
      }

      private int status;

      private int priority;

      private int retry;

      /**
       * isInitialized on Batch always returns true, so this returns buildPartial's result.
       */
      public final Batch build() {
        Batch buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
          throw new a.a.b.a.i();
        }
        return buildPartial;
      }

      /**
       * Copies values, mapping builder bits to message bits: 1, 2, 4 and 8 stay; 32, 64, 128 and
       * 256 become 16, 32, 64 and 128. Example: builder bits 288 (32 + 256) give message bits 144
       * (16 + 128), so hasPayload and hasRetry are true.
       */
      public final Batch buildPartial() {

        Batch result = new Batch('\0');
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.sequence = this.sequence;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.count = this.count;
        if ((from_bitField0 & 4) == 4) {
          to_bitField0 |= 4;
        }
        result.timestamp = this.timestamp;
        if ((from_bitField0 & 8) == 8) {
          to_bitField0 |= 8;
        }
        result.offset = this.offset;
        // If this builder owns a mutable list, it is wrapped unmodifiable and bit 16 cleared, so
        // the built Batch and the builder share it and the builder copies before any later add.
        // This changes the builder, unlike the other fields.
        if ((this.bitField0 & 16) == 16) {
          this.ids = Collections.unmodifiableList(this.ids);
          this.bitField0 = (this.bitField0 & ~16);
        }
        result.ids = this.ids;
        if ((from_bitField0 & 32) == 32) {
          // Builder bit 32 (payload) becomes message bit 16.
          to_bitField0 |= 16;
        }
        result.payload = this.payload;
        if ((from_bitField0 & 64) == 64) {
          to_bitField0 |= 32;
        }
        result.status = this.status;
        if ((from_bitField0 & 128) == 128) {
          to_bitField0 |= 64;
        }
        result.priority = this.priority;
        if ((from_bitField0 & 256) == 256) {
          to_bitField0 |= 128;
        }
        result.retry = this.retry;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Tags are field times eight plus wire type: 40 is field 5 as single values, 42 is field 5
       * with type 2, 50 is field 6 (payload), and 56, 64, 72 are fields 7, 8 and 9. Parsed fields
       * raise the builder's own bit layout.
       */
      private Builder parsePartialFrom(a.a.b.a.c input) throws IOException {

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
              this.bitField0 |= 1;
              this.sequence = input.b();
              break;
            }
            case 16: {
              this.bitField0 |= 2;
              this.count = input.c();
              break;
            }
            case 24: {
              this.bitField0 |= 4;
              this.timestamp = input.b();
              break;
            }
            case 32: {
              this.bitField0 |= 8;
              this.offset = input.b();
              break;
            }
            case 40: {
              // One id per tag-40 entry; the list is made mutable before the add, so an adopted or
              // empty list is never changed in place.
              ensureIdsIsMutable();
              this.ids.add(input.b());
              break;
            }
            case 42: {
              // packed encoding of the ids
              int limit = input.c(input.f());
              // Reads ids until input.g() reports none left, then passes the limit value saved
              // before the loop to input.d; ids from both forms of field 5 end up in one list in
              // input order.
              while (input.g() > 0) {
                long value = input.b();
                ensureIdsIsMutable();
                this.ids.add(value);
              }
              input.d(limit);

              break;
            }
            case 50: {
              // Payload, being field 6, arrives with tag 50 and sets builder bit 32.
              this.bitField0 |= 32;
              this.payload = input.d();
              break;
            }
            case 56: {
              this.bitField0 |= 64;
              // status is read with input.e(), matching the separate write and size calls used for
              // field 7.
              this.status = input.e();
              break;
            }
            case 64: {
              this.bitField0 |= 128;
              this.priority = input.c();
              break;
            }
            case 72: {
              this.bitField0 |= 256;
              this.retry = input.c();
              break;
            }
          }
        }
      }

      /**
       * Copies the current list into a new ArrayList only when bit 16 is clear, then sets it, so
       * the copy happens once until buildPartial or mergeFrom clears the bit again.
       */
      private void ensureIdsIsMutable() {
        if (!((this.bitField0 & 16) == 16)) {
          this.ids = new ArrayList<Long>(this.ids);
          this.bitField0 |= 16;
        }
      }

      /**
       * offset is on bit 8; it is declared after the parser but is the same kind of setter as the
       * others.
       */
      public final Builder setOffset(long value) {
        this.bitField0 |= 8;
        this.offset = value;
        return this;
      }
    }
  }

  /**
   * Three optional b_2 fields, head, body and tail, on bits 1, 2 and 4; this is the nested message
   * that Update, Envelope and Packet carry.
   */
  public static final class Payload extends a.a.b.a.f {
    Payload(char marker) {
      this();
    }

    private Payload() {
      super((byte) 0);
    }

    private Payload(byte marker) {

    }

    /**
     * Default instance; containing messages compare against it to decide whether to merge or
     * adopt.
     */
    private static final Payload defaultInstance = new Payload((byte) 0);

    public static Payload getDefaultInstance() {
      return defaultInstance;
    }

    static {
      // All three fields point to the shared b_2.a constant, which the builder also uses as its
      // starting value.
      defaultInstance.head = a.a.b.a.b_2.a;
      defaultInstance.body = a.a.b.a.b_2.a;
      defaultInstance.tail = a.a.b.a.b_2.a;

    }

    private int bitField0;
    private a.a.b.a.b_2 head;

    public final boolean hasHead() {
      return ((this.bitField0 & 1) == 1);
    }

    public final a.a.b.a.b_2 getHead() {
      return this.head;
    }

    private a.a.b.a.b_2 body;

    public final boolean hasBody() {
      return ((this.bitField0 & 2) == 2);
    }

    public final a.a.b.a.b_2 getBody() {
      return this.body;
    }

    private a.a.b.a.b_2 tail;

    public final boolean hasTail() {
      return ((this.bitField0 & 4) == 4);
    }

    public final a.a.b.a.b_2 getTail() {
      return this.tail;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * Always true; Payload has no required fields.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // Writes head, body and tail as fields 1, 2 and 3, each when its bit is set.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.head);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.body);
      }
      if (((this.bitField0 & 4) == 4)) {
        output.a(3, this.tail);
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // Each present field adds d.b of its field number and value; an empty Payload has size 0.
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.b(1, this.head);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.b(2, this.body);
      }
      if (((this.bitField0 & 4) == 4)) {
        size += a.a.b.a.d.b(3, this.tail);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * Used by the containing builders to merge two payloads: the builder is seeded from one and
     * mergeFrom applies the other.
     */
    public static Builder newBuilderFrom(Payload prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder for Payload; setHead is its only setter, so body and tail come from mergeFrom or
     * parsing.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * The registry argument is not used because no field is a nested message.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * The copy shares the same b_2 references, since they are copied by reference.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private a.a.b.a.b_2 head = a.a.b.a.b_2.a;

      /**
       * Refuses null with NullPointerException before raising bit 1.
       */
      public final Builder setHead(a.a.b.a.b_2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0 |= 1;
        this.head = value;
        return this;
      }

      private a.a.b.a.b_2 body = a.a.b.a.b_2.a;

      /**
       * Present fields in other replace this builder's values; absent ones are kept, which gives
       * the field-by-field merge the containing messages rely on.
       */
      public final Builder mergeFrom(Payload other) {
        if (other != Payload.getDefaultInstance()) {
          if (other.hasHead()) {
            setHead(other.getHead());
          }
          if (other.hasBody()) {
            a.a.b.a.b_2 value = other.getBody();
            // A null body throws after head may already have been copied in this call.
            if (value == null) {
              throw new NullPointerException();
            }
            this.bitField0 |= 2;
            this.body = value;

          }
          if (other.hasTail()) {
            a.a.b.a.b_2 value = other.getTail();
            if (value == null) {
              throw new NullPointerException();
            }
            this.bitField0 |= 4;
            this.tail = value;

          }

        }
        return this;
      }

      private a.a.b.a.b_2 tail = a.a.b.a.b_2.a;

      /**
       * Returns the result of buildPartial, since isInitialized always returns true.
       */
      public final Payload build() {
        Payload buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
          throw new a.a.b.a.i();
        }
        return buildPartial;
      }

      /**
       * Copies the three references and their bits into a new Payload.
       */
      public final Payload buildPartial() {

        Payload result = new Payload('\0');
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.head = this.head;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.body = this.body;
        if ((from_bitField0 & 4) == 4) {
          to_bitField0 |= 4;
        }
        result.tail = this.tail;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; a repeated tag replaces the
       * earlier bytes rather than joining them.
       */
      private Builder parsePartialFrom(a.a.b.a.c input) throws IOException {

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
            case 10: {
              this.bitField0 |= 1;
              this.head = input.d();
              break;
            }
            case 18: {
              this.bitField0 |= 2;
              this.body = input.d();
              break;
            }
            case 26: {
              this.bitField0 |= 4;
              this.tail = input.d();
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Holds a repeated list of Packet messages (field 1) and no scalar fields, so it has no
   * bitField0; parsing appends one Packet per field-1 entry.
   */
  public static final class MessageList extends a.a.b.a.f {
    MessageList(char marker) {
      this();
    }

    private MessageList() {
      super((byte) 0);
    }

    private MessageList(byte marker) {

    }

    /**
     * Default instance with an empty immutable list.
     */
    private static final MessageList defaultInstance = new MessageList((byte) 0);

    public static MessageList getDefaultInstance() {
      return defaultInstance;
    }

    static {
      defaultInstance.messages = Collections.emptyList();

    }

    /**
     * Set only by buildPartial and the static block, so the list is either immutable, an
     * unmodifiable view, or a list taken from another MessageList.
     */
    private List<Packet> messages;

    public final List<Packet> getMessagesList() {
      return this.messages;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * Always true; the contained Packets are not checked.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    // Serializes every packet in the list.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // Writes each packet as field 1, in list order; an empty list writes nothing.
      c();
      for (int i = 0; i < this.messages.size(); i++) {
        output.a(1, this.messages.get(i));
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // The size is the sum of d.b(1, packet) over the list, 0 when empty.
      size = 0;
      for (int i = 0; i < this.messages.size(); i++) {
        size += a.a.b.a.d.b(1, this.messages.get(i));
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilderFrom(MessageList prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder bit 1 means this builder owns a mutable ArrayList of packets; there are no other
     * bits.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * The registry is forwarded so it reaches each nested Packet parse.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input, extensionRegistry);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input, extensionRegistry);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * buildPartial freezes the list first, so the copy adopts it by reference with bit 1 clear
       * and copies it before its first add.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private List<Packet> messages = Collections.emptyList();

      /**
       * An empty builder list adopts other's list and clears bit 1; otherwise other's packets are
       * appended to this builder's own copy, keeping their order.
       */
      public final Builder mergeFrom(MessageList other) {
        if (other != MessageList.getDefaultInstance()) {
          if (!other.messages.isEmpty()) {
            if (this.messages.isEmpty()) {
              this.messages = other.messages;
              this.bitField0 = (this.bitField0 & ~1);
            } else {
              ensureMessagesIsMutable();
              this.messages.addAll(other.messages);
            }

          }

        }
        return this;
      }

      /**
       * build never throws here, because isInitialized always returns true.
       */
      public final MessageList build() {
        MessageList buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
          throw new a.a.b.a.i();
        }
        return buildPartial;
      }

      /**
       * If the builder owns a mutable list, it is wrapped unmodifiable and bit 1 cleared, so the
       * result and the builder share it safely until the builder next adds and copies.
       */
      public final MessageList buildPartial() {
        MessageList result = new MessageList('\0');
        if ((this.bitField0 & 1) == 1) {
          this.messages = Collections.unmodifiableList(this.messages);
          this.bitField0 = (this.bitField0 & ~1);
        }
        result.messages = this.messages;
        return result;
      }

      /**
       * Tag 10 is field 1 with wire type 2; any other non-zero tag goes through input.b(tag).
       */
      private Builder parsePartialFrom(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {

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
            case 10: {
              // Unlike the single payload in Update, each occurrence builds a fresh Packet that is
              // not seeded with earlier ones, and it is appended rather than merged.
              Packet.Builder subBuilder = Packet.newBuilder();
              input.a(subBuilder, extensionRegistry);
              addMessages(subBuilder.buildPartial());

              break;
            }
          }
        }
      }

      /**
       * Copies the list once into an ArrayList the builder owns and sets bit 1; later calls do
       * nothing until the bit is cleared.
       */
      private void ensureMessagesIsMutable() {
        if (!((this.bitField0 & 1) == 1)) {
          this.messages = new ArrayList<Packet>(this.messages);
          this.bitField0 |= 1;
        }
      }

      /**
       * null is rejected before the list is touched; otherwise the list is made mutable and the
       * packet appended.
       */
      public final Builder addMessages(Packet value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMessagesIsMutable();
        this.messages.add(value);
        return this;
      }
    }
  }

  /**
   * Seven optional fields: long sequence, timestamp and nonce (bits 1, 2, 4), int code (8), nested
   * Payload (16), int flags (32) and int extra (64). There is no newBuilderFrom, so copy() holds
   * its own merge logic.
   */
  public static final class Packet extends a.a.b.a.f {
    Packet(char marker) {
      this();
    }

    private Packet() {
      super((byte) 0);
    }

    private Packet(byte marker) {

    }

    /**
     * Default instance with its payload set to Payload's default.
     */
    private static final Packet defaultInstance = new Packet((byte) 0);

    public static Packet getDefaultInstance() {
      return defaultInstance;
    }

    static {
      defaultInstance.sequence = 0L;
      defaultInstance.timestamp = 0L;
      defaultInstance.nonce = 0L;
      defaultInstance.code = 0;
      // Relies on Payload's static initializer, which runs on first access.
      defaultInstance.payload = Payload.getDefaultInstance();
      defaultInstance.flags = 0;
      defaultInstance.extra = 0;

    }

    private int bitField0;
    private long sequence;

    public final boolean hasSequence() {
      return ((this.bitField0 & 1) == 1);
    }

    public final long getSequence() {
      return this.sequence;
    }

    private long timestamp;

    public final boolean hasTimestamp() {
      return ((this.bitField0 & 2) == 2);
    }

    public final long getTimestamp() {
      return this.timestamp;
    }

    private long nonce;

    public final boolean hasNonce() {
      return ((this.bitField0 & 4) == 4);
    }

    public final long getNonce() {
      return this.nonce;
    }

    private int code;

    public final boolean hasCode() {
      return ((this.bitField0 & 8) == 8);
    }

    public final int getCode() {
      return this.code;
    }

    private Payload payload;

    public final boolean hasPayload() {
      return ((this.bitField0 & 16) == 16);
    }

    public final Payload getPayload() {
      return this.payload;
    }

    private int flags;

    public final boolean hasFlags() {
      return ((this.bitField0 & 32) == 32);
    }

    public final int getFlags() {
      return this.flags;
    }

    private int extra;

    public final boolean hasExtra() {
      return ((this.bitField0 & 64) == 64);
    }

    public final int getExtra() {
      return this.extra;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * Always true; the nested payload is not checked.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // Writes fields 1 through 7 when present; flags (field 6) uses output.b, matched by d.d in
      // sizing and input.e() in parsing.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.timestamp);
      }
      if (((this.bitField0 & 4) == 4)) {
        output.a(3, this.nonce);
      }
      if (((this.bitField0 & 8) == 8)) {
        output.a(4, this.code);
      }
      if (((this.bitField0 & 16) == 16)) {
        output.a(5, this.payload);
      }
      if (((this.bitField0 & 32) == 32)) {
        output.b(6, this.flags);
      }
      if (((this.bitField0 & 64) == 64)) {
        output.a(7, this.extra);
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // The three longs use d.b, code and extra use d.c, flags uses d.d and the payload uses d.b
      // as a nested message.
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.b(1, this.sequence);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.b(2, this.timestamp);
      }
      if (((this.bitField0 & 4) == 4)) {
        size += a.a.b.a.d.b(3, this.nonce);
      }
      if (((this.bitField0 & 8) == 8)) {
        size += a.a.b.a.d.c(4, this.code);
      }
      if (((this.bitField0 & 16) == 16)) {
        size += a.a.b.a.d.b(5, this.payload);
      }
      if (((this.bitField0 & 32) == 32)) {
        size += a.a.b.a.d.d(6, this.flags);
      }
      if (((this.bitField0 & 64) == 64)) {
        size += a.a.b.a.d.c(7, this.extra);
      }
      this.memoizedSerializedSize = size;
      return size;
    }


    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder for Packet; its bit layout matches the message's one for one.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * The registry is forwarded because field 5 is a nested Payload.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input, extensionRegistry);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input, extensionRegistry);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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

      // Creates a new builder holding the same field values as this one.
      private Builder copy() {
        // Builds a snapshot and copies its present fields into a new builder through the setters
        // or direct writes, raising each bit.
        Builder builder = new Builder();
        Packet other = buildPartial();
        // buildPartial always returns a new Packet, so this identity test always passes and the
        // present fields are copied.
        if (other != Packet.getDefaultInstance()) {
          if (other.hasSequence()) {
            builder.setSequence(other.getSequence());
          }
          if (other.hasTimestamp()) {
            builder.setTimestamp(other.getTimestamp());
          }
          if (other.hasNonce()) {
            builder.setNonce(other.getNonce());
          }
          if (other.hasCode()) {
            builder.setCode(other.getCode());
          }
          if (other.hasPayload()) {
            Payload value = other.getPayload();
            // The new builder starts with bit 16 clear, so this test fails and the snapshot's
            // payload reference is taken directly.
            if (((builder.bitField0 & 16) == 16) && builder.payload != Payload.getDefaultInstance()) {
              builder.payload = Payload.newBuilderFrom(builder.payload).mergeFrom(value).buildPartial();

            } else {
              builder.payload = value;
            }
            builder.bitField0 |= 16;
          }
          if (other.hasFlags()) {
            int value = other.getFlags();
            builder.bitField0 |= 32;
            builder.flags = value;
          }
          if (other.hasExtra()) {
            int value = other.getExtra();
            builder.bitField0 |= 64;
            builder.extra = value;
          }

        }
        return builder;

      }

      private int bitField0;

      private long sequence;

      /**
       * Raises bit 1; used by copy().
       */
      public final Builder setSequence(long value) {
        this.bitField0 |= 1;
        this.sequence = value;
        return this;
      }

      private long timestamp;

      /**
       * timestamp is on bit 2.
       */
      public final Builder setTimestamp(long value) {
        this.bitField0 |= 2;
        this.timestamp = value;
        return this;
      }

      private long nonce;

      /**
       * nonce is on bit 4.
       */
      public final Builder setNonce(long value) {
        this.bitField0 |= 4;
        this.nonce = value;
        return this;
      }

      private int code;

      /**
       * code is on bit 8.
       */
      public final Builder setCode(int value) {
        this.bitField0 |= 8;
        this.code = value;
        return this;
      }

      /**
       * Default Payload until copy or parsing sets it; there is no public payload setter.
       */
      private Payload payload = Payload.getDefaultInstance();

      private int flags;

      private int extra;

      /**
       * Returns buildPartial's result, since isInitialized always returns true.
       */
      public final Packet build() {
        Packet buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
          throw new a.a.b.a.i();
        }
        return buildPartial;
      }

      /**
       * Copies all seven values and bits into a new Packet; the Payload reference is shared.
       */
      public final Packet buildPartial() {

        Packet result = new Packet('\0');
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.sequence = this.sequence;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.timestamp = this.timestamp;
        if ((from_bitField0 & 4) == 4) {
          to_bitField0 |= 4;
        }
        result.nonce = this.nonce;
        if ((from_bitField0 & 8) == 8) {
          to_bitField0 |= 8;
        }
        result.code = this.code;
        if ((from_bitField0 & 16) == 16) {
          to_bitField0 |= 16;
        }
        result.payload = this.payload;
        if ((from_bitField0 & 32) == 32) {
          to_bitField0 |= 32;
        }
        result.flags = this.flags;
        if ((from_bitField0 & 64) == 64) {
          to_bitField0 |= 64;
        }
        result.extra = this.extra;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Tags 8, 16, 24 and 32 are fields 1 to 4, 42 is field 5 (the nested Payload) and 48 and 56
       * are fields 6 and 7.
       */
      private Builder parsePartialFrom(a.a.b.a.c input,
                                       a.a.b.a.e extensionRegistry) throws IOException {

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
              this.bitField0 |= 1;
              this.sequence = input.b();
              break;
            }
            case 16: {
              this.bitField0 |= 2;
              this.timestamp = input.b();
              break;
            }
            case 24: {
              this.bitField0 |= 4;
              this.nonce = input.b();
              break;
            }
            case 32: {
              this.bitField0 |= 8;
              this.code = input.c();
              break;
            }
            case 42: {
              // The existing payload seeds the sub-builder when bit 16 is set, so a repeated field
              // 5 merges with the earlier one; the result is stored directly and bit 16 raised.
              Payload.Builder subBuilder = Payload.newBuilder();
              if (((this.bitField0 & 16) == 16)) {
                subBuilder.mergeFrom(this.payload);
              }
              input.a(subBuilder, extensionRegistry);
              this.payload = subBuilder.buildPartial();
              this.bitField0 |= 16;

              break;
            }
            case 48: {
              this.bitField0 |= 32;
              // flags is read with input.e(), the counterpart of the output.b write used for field
              // 6.
              this.flags = input.e();
              break;
            }
            case 56: {
              this.bitField0 |= 64;
              this.extra = input.c();
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Two optional fields: int id (bit 1) and long timestamp (bit 2).
   */
  public static final class TimeSync extends a.a.b.a.f {
    TimeSync(char marker) {
      this();
    }

    private TimeSync() {
      super((byte) 0);
    }

    private TimeSync(byte marker) {

    }

    /**
     * Default instance with both bits clear.
     */
    private static final TimeSync defaultInstance = new TimeSync((byte) 0);

    public static TimeSync getDefaultInstance() {
      return defaultInstance;
    }

    static {
      defaultInstance.id = 0;
      defaultInstance.timestamp = 0L;

    }

    private int bitField0;
    private int id;

    public final boolean hasId() {
      return ((this.bitField0 & 1) == 1);
    }

    public final int getId() {
      return this.id;
    }

    private long timestamp;

    public final boolean hasTimestamp() {
      return ((this.bitField0 & 2) == 2);
    }

    public final long getTimestamp() {
      return this.timestamp;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * Always true; nothing is required.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // id goes out as field 1 and timestamp as field 2 when their bits are set.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.id);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.timestamp);
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // id is sized with d.c and timestamp with d.b; with only id set, the size is d.c(1, id).
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.c(1, this.id);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.b(2, this.timestamp);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * New builder seeded with the prototype's present fields.
     */
    public static Builder newBuilderFrom(TimeSync prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder for TimeSync; it has no setters, so values come from mergeFrom or parsing.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * The registry is not needed for these two scalar fields.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * Independent builder with the same values, made through a built snapshot.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private int id;

      private long timestamp;

      /**
       * Copies id and timestamp when present and raises their bits; the default instance is
       * skipped.
       */
      public final Builder mergeFrom(TimeSync other) {
        if (other != TimeSync.getDefaultInstance()) {
          if (other.hasId()) {
            int value = other.getId();
            this.bitField0 |= 1;
            this.id = value;
          }
          if (other.hasTimestamp()) {
            long value = other.getTimestamp();
            this.bitField0 |= 2;
            this.timestamp = value;
          }

        }
        return this;
      }

      /**
       * isInitialized always returns true, so this is buildPartial's result.
       */
      public final TimeSync build() {
        TimeSync buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
          throw new a.a.b.a.i();
        }
        return buildPartial;
      }

      /**
       * Values and both bits are copied into a new TimeSync.
       */
      public final TimeSync buildPartial() {

        TimeSync result = new TimeSync('\0');
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.id = this.id;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.timestamp = this.timestamp;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Tag 8 reads id as an int and tag 16 reads timestamp as a long; tag 0 ends the loop.
       */
      private Builder parsePartialFrom(a.a.b.a.c input) throws IOException {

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
              this.bitField0 |= 1;
              this.id = input.c();
              break;
            }
            case 16: {
              this.bitField0 |= 2;
              this.timestamp = input.b();
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Same shape as TimeSync: int id on bit 1 and long timestamp on bit 2.
   */
  public static final class Login extends a.a.b.a.f {
    Login(char marker) {
      this();
    }

    private Login() {
      super((byte) 0);
    }

    private Login(byte marker) {

    }

    /**
     * Shared default Login; mergeFrom skips it by identity.
     */
    private static final Login defaultInstance = new Login((byte) 0);

    public static Login getDefaultInstance() {
      return defaultInstance;
    }

    static {
      defaultInstance.id = 0;
      defaultInstance.timestamp = 0L;

    }

    private int bitField0;
    private int id;

    public final boolean hasId() {
      return ((this.bitField0 & 1) == 1);
    }

    public final int getId() {
      return this.id;
    }

    private long timestamp;

    public final boolean hasTimestamp() {
      return ((this.bitField0 & 2) == 2);
    }

    public final long getTimestamp() {
      return this.timestamp;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * Always returns true, caching 1 on its first call.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the fields that are set.
    @Override
    public final void a(a.a.b.a.d output) throws IOException {
      // Fields go out in order, and only those whose bits are set.
      c();
      if (((this.bitField0 & 1) == 1)) {
        output.a(1, this.id);
      }
      if (((this.bitField0 & 2) == 2)) {
        output.a(2, this.timestamp);
      }
    }

    private int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size;

      // Example: both fields set gives d.c(1, id) + d.b(2, timestamp), stored for later calls.
      size = 0;
      if (((this.bitField0 & 1) == 1)) {
        size += a.a.b.a.d.c(1, this.id);
      }
      if (((this.bitField0 & 2) == 2)) {
        size += a.a.b.a.d.b(2, this.timestamp);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fresh builder with the prototype merged in.
     */
    public static Builder newBuilderFrom(Login prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Builder for Login, without setters; values come from mergeFrom or parsing.
     */
    public static final class Builder extends a.a.b.a.f.a_2 {
      static Builder create() {
        return new Builder();
      }

      private Builder() {
      }

      /**
       * The registry argument is ignored for this flat message.
       */
      @Override
      public final a.a.b.a.a_2.a_3 a(a.a.b.a.c input, a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.h.a_2 b(a.a.b.a.c input,
                                   a.a.b.a.e extensionRegistry) throws IOException {
        return parsePartialFrom(input);
      }

      @Override
      public final a.a.b.a.f.a_2 c() {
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
       * Snapshot through buildPartial, then merge into a new builder.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      private int bitField0;

      private int id;

      private long timestamp;

      /**
       * Present fields overwrite and raise their bits; absent ones keep the builder's values.
       */
      public final Builder mergeFrom(Login other) {
        if (other != Login.getDefaultInstance()) {
          if (other.hasId()) {
            int value = other.getId();
            this.bitField0 |= 1;
            this.id = value;
          }
          if (other.hasTimestamp()) {
            long value = other.getTimestamp();
            this.bitField0 |= 2;
            this.timestamp = value;
          }

        }
        return this;
      }

      /**
       * The throw branch is not reached, because isInitialized is always true.
       */
      public final Login build() {
        Login buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
          throw new a.a.b.a.i();
        }
        return buildPartial;
      }

      /**
       * Builds a new Login carrying both values and the builder's two bits.
       */
      public final Login buildPartial() {

        Login result = new Login('\0');
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
          to_bitField0 |= 1;
        }
        result.id = this.id;
        if ((from_bitField0 & 2) == 2) {
          to_bitField0 |= 2;
        }
        result.timestamp = this.timestamp;
        result.bitField0 = to_bitField0;
        return result;
      }

      /**
       * Tags 8 and 16 are fields 1 and 2 with wire type 0; unknown tags go to input.b(tag), and a
       * false result ends parsing with the fields read so far.
       */
      private Builder parsePartialFrom(a.a.b.a.c input) throws IOException {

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
              this.bitField0 |= 1;
              this.id = input.c();
              break;
            }
            case 16: {
              this.bitField0 |= 2;
              this.timestamp = input.b();
              break;
            }
          }
        }
      }
    }
  }

}
