/*
 * Holds one report as an immutable protobuf lite message. The private parsing constructor reads
 * wire tags into fields and presence bits, the has-methods and getters read them back, and writeTo
 * together with getSerializedSize writes them out again in ascending field-number order, followed
 * by any unknown bytes kept from parsing. The nested Builder keeps its own copy of every field,
 * with a presence-bit layout that also marks which repeated lists it owns. buildPartial translates
 * that layout into the message's layout, and the two mergeFrom methods fold a message or a byte
 * stream into a builder. A single default instance with nothing set backs getDefaultInstance, and
 * isInitialized, which build enforces, requires the header.
 */
package app.netinfo;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Protobuf lite message; field presence is tracked by bits in bitField0_ and bitField1_.
public final class StateReport extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    // Use StateReport.newBuilder() to construct.
    private StateReport(GeneratedMessageLite.Builder builder) {
        // Takes only the unknown bytes the builder has gathered. Every other field and both
        // presence words are assigned afterwards by Builder.buildPartial, which writes the private
        // fields of the new message directly.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Reads one message from the stream. initFields runs first so that any field absent from the
     * input keeps its default. Each tag is the field number times eight plus the wire type, so
     * case 10 is field 1 length-delimited (8 + 2) and case 24 is field 3 varint (24 + 0). Repeated
     * fields append, singular scalars and strings keep the last value seen, and a singular message
     * that appears twice is merged into the earlier one.
     */
    private StateReport(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // These words record which repeated lists have been replaced by a fresh ArrayList during
        // this parse. They are separate from bitField0_ and bitField1_, so mask 0x00000002 here
        // means the samples list, not the visible field that uses the same mask in bitField0_.
        int mutable_bitField0_ = 0;
        int mutable_bitField1_ = 0;
        // Bytes for tags this message does not know, and for enum numbers outside State, are
        // copied here so that writeTo can emit them again unchanged after the known fields.
        ByteString.Output unknownFieldsOutput =
                ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
                CodedOutputStream.newInstance(
                        unknownFieldsOutput);
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input or at the end of the enclosing
                // length-limited region, and case 0 then ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // When parseUnknownField returns false, the tag marks the end of this
                        // message, so parsing stops there instead of reading further fields.
                        if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // If a header already arrived earlier in the same input, the second one is
                        // merged into it through a builder instead of replacing it. For example,
                        // two header records that each set a different subfield end up as one
                        // header with both subfields set.
                        Header.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = header.toBuilder();
                        }
                        // readMessage reads the length prefix and parses exactly that many bytes
                        // with Header.PARSER, so the nested message cannot consume bytes that
                        // belong to later fields of this message.
                        header = input.readMessage(Header.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header);
                            header = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        // The first element replaces the shared empty default list with a new
                        // ArrayList, and later elements append to it. The finally block wraps the
                        // list as unmodifiable once parsing ends.
                        if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                            samples = new ArrayList<Sample>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        samples.add(input.readMessage(Sample.PARSER, extensionRegistry));
                        break;
                    }
                    case 24: {
                        // Booleans, like the other scalars, keep only the last value when the same
                        // field appears more than once in the input.
                        bitField0_ |= 0x00000002;
                        visible = input.readBool();
                        break;
                    }
                    case 34: {
                        // String fields are stored as the raw ByteString without any UTF-8 check.
                        // The title() getter decodes them on first use.
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        title = bs;
                        break;
                    }
                    case 42: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000010;
                        code = bs;
                        break;
                    }
                    case 50: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000020;
                        unit_ = bs;
                        break;
                    }
                    case 58: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000040;
                        hint = bs;
                        break;
                    }
                    case 66: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000080;
                        token = bs;
                        break;
                    }
                    case 72: {
                        // An enum number that State does not define is not dropped. Its tag and
                        // raw value go to the unknown fields and the presence bit stays clear, so
                        // state() keeps returning STATE_UP. For example, the number 7 is kept as
                        // unknown bytes and written back out by writeTo.
                        int rawValue = input.readEnum();
                        State value = State.forNumber(rawValue);
                        if (value == null) {
                            unknownFieldsCodedOutput.writeRawVarint32(tag);
                            unknownFieldsCodedOutput.writeRawVarint32(rawValue);
                        } else {
                            bitField0_ |= 0x00000200;
                            state_ = value;
                        }
                        break;
                    }
                    case 80: {
                        bitField0_ |= 0x00000400;
                        // readInt64 reads a varint and accepts negative values, which the varint
                        // encoding stores in ten bytes.
                        durationMs = input.readInt64();
                        break;
                    }
                    case 88: {
                        bitField0_ |= 0x00000800;
                        startedAt = input.readInt64();
                        break;
                    }
                    case 114: {
                        Position.Builder subBuilder = null;
                        // Position uses the same merge-on-repeat rule as the header. Its presence
                        // mask 0x00008000 is the message's bit for position; the builder uses
                        // 0x00010000 for the same field.
                        if (((bitField0_ & 0x00008000) == 0x00008000)) {
                            subBuilder = position.toBuilder();
                        }
                        position = input.readMessage(Position.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(position);
                            position = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00008000;
                        break;
                    }
                    case 122: {
                        // Zones, keywords, channels, events and notes follow the same lazy-list
                        // pattern as samples, each with its own bit in mutable_bitField0_ or
                        // mutable_bitField1_.
                        if ((mutable_bitField0_ & 0x00020000) != 0x00020000) {
                            zones = new ArrayList<Zone>();
                            mutable_bitField0_ |= 0x00020000;
                        }
                        zones.add(input.readMessage(Zone.PARSER, extensionRegistry));
                        break;
                    }
                    case 130: {
                        // Keywords are kept as raw bytes inside a LazyStringArrayList, which
                        // converts an entry to a String when that entry is read.
                        ByteString bs = input.readBytes();
                        if ((mutable_bitField0_ & 0x00040000) != 0x00040000) {
                            keyword_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00040000;
                        }
                        keyword_.add(bs);
                        break;
                    }
                    case 138: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00010000;
                        caption = bs;
                        break;
                    }
                    case 144: {
                        bitField0_ |= 0x00020000;
                        locked = input.readBool();
                        break;
                    }
                    case 152: {
                        bitField0_ |= 0x00040000;
                        muted = input.readBool();
                        break;
                    }
                    case 162: {
                        if ((mutable_bitField0_ & 0x00400000) != 0x00400000) {
                            channels = new ArrayList<Channel2>();
                            mutable_bitField0_ |= 0x00400000;
                        }
                        channels.add(input.readMessage(Channel2.PARSER, extensionRegistry));
                        break;
                    }
                    case 170: {
                        Profile2.Builder subBuilder = null;
                        if (((bitField0_ & 0x00080000) == 0x00080000)) {
                            subBuilder = profile.toBuilder();
                        }
                        profile = input.readMessage(Profile2.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(profile);
                            profile = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00080000;
                        break;
                    }
                    case 178: {
                        Schedule.Builder subBuilder = null;
                        if (((bitField0_ & 0x00100000) == 0x00100000)) {
                            subBuilder = schedule.toBuilder();
                        }
                        schedule = input.readMessage(Schedule.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(schedule);
                            schedule = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00100000;
                        break;
                    }
                    case 202: {
                        if ((mutable_bitField0_ & 0x02000000) != 0x02000000) {
                            events = new ArrayList<Event>();
                            mutable_bitField0_ |= 0x02000000;
                        }
                        events.add(input.readMessage(Event.PARSER, extensionRegistry));
                        break;
                    }
                    case 208: {
                        bitField0_ |= 0x00800000;
                        active = input.readBool();
                        break;
                    }
                    case 216: {
                        bitField0_ |= 0x01000000;
                        verified = input.readBool();
                        break;
                    }
                    case 226: {
                        Diagnostics.Builder subBuilder = null;
                        if (((bitField0_ & 0x02000000) == 0x02000000)) {
                            subBuilder = diagnostics.toBuilder();
                        }
                        diagnostics = input.readMessage(Diagnostics.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(diagnostics);
                            diagnostics = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x02000000;
                        break;
                    }
                    // Field 29 is interval, so its tag is 29 * 8 + 0 = 232. Its presence bit
                    // 0x00000100 sits among the low bits because the order of presence bits does
                    // not follow field numbers.
                    case 232: {
                        bitField0_ |= 0x00000100;
                        interval_ = input.readInt64();
                        break;
                    }
                    case 242: {
                        Alarm.Builder subBuilder = null;
                        if (((bitField0_ & 0x04000000) == 0x04000000)) {
                            subBuilder = alarm.toBuilder();
                        }
                        alarm = input.readMessage(Alarm.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(alarm);
                            alarm = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x04000000;
                        break;
                    }
                    case 250: {
                        Calibration.Builder subBuilder = null;
                        if (((bitField0_ & 0x08000000) == 0x08000000)) {
                            subBuilder = calibration.toBuilder();
                        }
                        calibration = input.readMessage(Calibration.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(calibration);
                            calibration = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x08000000;
                        break;
                    }
                    case 258: {
                        StatusInfo.Builder subBuilder = null;
                        if (((bitField0_ & 0x20000000) == 0x20000000)) {
                            subBuilder = statusInfo.toBuilder();
                        }
                        statusInfo = input.readMessage(StatusInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(statusInfo);
                            statusInfo = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x20000000;
                        break;
                    }
                    case 264: {
                        bitField0_ |= 0x00001000;
                        offset_ = input.readInt64();
                        break;
                    }
                    case 274: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x40000000;
                        description = bs;
                        break;
                    }
                    case 282: {
                        // Notes are tracked in mutable_bitField1_ at 0x00000004, the same mask the
                        // builder uses for owning its notes list.
                        if ((mutable_bitField1_ & 0x00000004) != 0x00000004) {
                            notes = new ArrayList<Note>();
                            mutable_bitField1_ |= 0x00000004;
                        }
                        notes.add(input.readMessage(Note.PARSER, extensionRegistry));
                        break;
                    }
                    case 288: {
                        bitField0_ |= 0x00002000;
                        counter_ = input.readInt64();
                        break;
                    }
                    case 296: {
                        // Field 37 is sequence. Its presence bit lives in bitField1_ as 0x00000002
                        // because all 32 bits of bitField0_ are already assigned to other fields.
                        bitField1_ |= 0x00000002;
                        sequence = input.readInt64();
                        break;
                    }
                    case 304: {
                        bitField0_ |= 0x80000000;
                        enabled = input.readBool();
                        break;
                    }
                    case 314: {
                        ByteString bs = input.readBytes();
                        bitField1_ |= 0x00000001;
                        label = bs;
                        break;
                    }
                    case 322: {
                        // Field 40 is thresholds, so its tag is 40 * 8 + 2 = 322. It uses the same
                        // merge-on-repeat rule as the other nested messages.
                        Thresholds.Builder subBuilder = null;
                        if (((bitField0_ & 0x10000000) == 0x10000000)) {
                            subBuilder = thresholds.toBuilder();
                        }
                        thresholds = input.readMessage(Thresholds.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(thresholds);
                            thresholds = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x10000000;
                        break;
                    }
                    case 330: {
                        Settings2.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000004) == 0x00000004)) {
                            subBuilder = settings.toBuilder();
                        }
                        settings = input.readMessage(Settings2.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(settings);
                            settings = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 338: {
                        Range.Builder subBuilder = null;
                        if (((bitField0_ & 0x00200000) == 0x00200000)) {
                            subBuilder = primaryRange.toBuilder();
                        }
                        primaryRange = input.readMessage(Range.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(primaryRange);
                            primaryRange = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00200000;
                        break;
                    }
                    case 346: {
                        Range.Builder subBuilder = null;
                        if (((bitField0_ & 0x00400000) == 0x00400000)) {
                            subBuilder = secondaryRange.toBuilder();
                        }
                        secondaryRange = input.readMessage(Range.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(secondaryRange);
                            secondaryRange = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00400000;
                        break;
                    }
                    case 352: {
                        // Field 44 is uptime, so its tag is 44 * 8 + 0 = 352. It is the highest
                        // field number this parser recognises.
                        bitField0_ |= 0x00004000;
                        uptime = input.readInt64();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // On a malformed stream, the partly filled message is attached to the exception.
            // Builder.mergeFrom can then still merge what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is rewrapped as InvalidProtocolBufferException carrying the
            // same partial message, so callers handle only one exception type.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This block runs on success and on failure alike, so even a partial message never
            // exposes a list that could still be changed. Lists never touched keep the empty
            // defaults from initFields.
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                samples = Collections.unmodifiableList(samples);
            }
            if (((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
                zones = Collections.unmodifiableList(zones);
            }
            if (((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
                keyword_ = keyword_.getUnmodifiableView();
            }
            if (((mutable_bitField0_ & 0x00400000) == 0x00400000)) {
                channels = Collections.unmodifiableList(channels);
            }
            if (((mutable_bitField0_ & 0x02000000) == 0x02000000)) {
                events = Collections.unmodifiableList(events);
            }
            if (((mutable_bitField1_ & 0x00000004) == 0x00000004)) {
                notes = Collections.unmodifiableList(notes);
            }
            // unknownFields is final and must be assigned on every path. The buffered bytes are
            // therefore captured in the inner finally even if flushing throws.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }
    /**
     * Every parse goes through the private parsing constructor. parsePartialFrom itself does not
     * call isInitialized, so a message without a header can come out of it; AbstractParser's
     * checking entry points test the result afterwards.
     */
    public static Parser<StateReport> PARSER =
            new AbstractParser<StateReport>() {
                public StateReport parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new StateReport(input, extensionRegistry);
                }
            };

    @Override
    public Parser<StateReport> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits in the message layout, one per singular field, ordered header, visible,
     * settings, title, code, unit, hint, token, interval, state and onward. Repeated fields have
     * no bit. All 32 bits are used, and label and sequence spill into bitField1_ as 0x1 and 0x2.
     */
    private int bitField0_;
    private int bitField1_;
    private Header header;

    public boolean hasHeader() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns the default Header when hasHeader is false, because initFields set it, so callers
     * get an empty object rather than null.
     */
    public Header header() {
        return header;
    }

    /**
     * This list is never null. It starts as the immutable empty list, and after parsing or
     * building it is an unmodifiable wrapper, so callers cannot change a built message through it.
     */
    private List<Sample> samples;

    public int getSampleCount() {
        return samples.size();
    }

    /**
     * Uses List.get, so an index outside 0 to getSampleCount() - 1 throws
     * IndexOutOfBoundsException.
     */
    public Sample getSample(int index) {
        return samples.get(index);
    }

    private boolean visible;

    public boolean hasVisible() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public boolean visible() {
        return visible;
    }

    private Settings2 settings;

    public boolean hasSettings() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public Settings2 settings() {
        return settings;
    }

    /**
     * Holds either a String or a ByteString. title() and titleBytes() each replace it with the
     * form they produce, so repeated calls to the same getter do no further conversion.
     */
    private Object title;

    public boolean hasTitle() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * Decodes the stored bytes as UTF-8. The decoded String replaces the bytes only when they are
     * valid UTF-8, so invalid input is decoded again on every call, and titleBytes() keeps
     * returning the original bytes.
     */
    public String title() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                title = s;
            }
            return s;
        }
    }

    /**
     * Encodes a stored String once and keeps the bytes. writeTo and getSerializedSize call this
     * method, so serialising always works from bytes, whichever form is held.
     */
    public ByteString titleBytes() {
        Object ref = title;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            title = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * The code, unit, hint, token, caption, description and label fields all use the same
     * String-or-ByteString caching as title.
     */
    private Object code;

    public boolean hasCode() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public String code() {
        Object ref = code;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                code = s;
            }
            return s;
        }
    }

    public ByteString codeBytes() {
        Object ref = code;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            code = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object unit_;

    public boolean hasUnit() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public String unit() {
        Object ref = unit_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                unit_ = s;
            }
            return s;
        }
    }

    public ByteString unitBytes() {
        Object ref = unit_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            unit_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object hint;

    public boolean hasHint() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public String hint() {
        Object ref = hint;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                hint = s;
            }
            return s;
        }
    }

    public ByteString hintBytes() {
        Object ref = hint;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            hint = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Object token;

    public boolean hasToken() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    public String token() {
        Object ref = token;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                token = s;
            }
            return s;
        }
    }

    public ByteString tokenBytes() {
        Object ref = token;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            token = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Holds zero when the field is absent. hasInterval tells an explicit 0 apart from an unset
     * value.
     */
    private long interval_;

    public boolean hasInterval() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    public long interval() {
        return interval_;
    }

    private long offset_;

    public boolean hasOffset() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
    }

    public long offset() {
        return offset_;
    }

    private long counter_;

    public boolean hasCounter() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
    }

    public long counter() {
        return counter_;
    }

    private long uptime;

    public boolean hasUptime() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
    }

    public long uptime() {
        return uptime;
    }

    /**
     * Defaults to STATE_UP, wire number 1, when the field is absent or carried a number that State
     * does not define.
     */
    private State state_;

    public boolean hasState() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
    }

    public State state() {
        return state_;
    }

    private long durationMs;

    public boolean hasDurationMs() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    public long durationMs() {
        return durationMs;
    }

    private long startedAt;

    public boolean hasStartedAt() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
    }

    public long startedAt() {
        return startedAt;
    }

    private Position position;

    public boolean hasPosition() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
    }

    public Position position() {
        return position;
    }

    private List<Zone> zones;

    public int getZoneCount() {
        return zones.size();
    }

    public Zone getZone(int index) {
        return zones.get(index);
    }

    /**
     * getKeywordList returns this list object itself. After parsing or building it is either
     * LazyStringArrayList.EMPTY or an unmodifiable view.
     */
    private LazyStringList keyword_;

    public ProtocolStringList getKeywordList() {
        return keyword_;
    }

    public int getKeywordCount() {
        return keyword_.size();
    }

    public String getKeyword(int index) {
        return keyword_.get(index);
    }

    private Object caption;

    public boolean hasCaption() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
    }

    public String caption() {
        Object ref = caption;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                caption = s;
            }
            return s;
        }
    }

    public ByteString captionBytes() {
        Object ref = caption;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            caption = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private boolean locked;

    public boolean hasLocked() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
    }

    /**
     * Returns the stored value of locked, not whether it is present; hasLocked gives presence.
     */
    public boolean hasLockedFlag() {
        return locked;
    }

    private boolean muted;

    public boolean hasMuted() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
    }

    public boolean isMuted() {
        return muted;
    }

    private List<Channel2> channels;

    public int getChannelCount() {
        return channels.size();
    }

    public Channel2 getChannel(int index) {
        return channels.get(index);
    }

    private Profile2 profile;

    public boolean hasProfile() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
    }

    public Profile2 profile() {
        return profile;
    }

    private Schedule schedule;

    public boolean hasSchedule() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
    }

    public Schedule schedule() {
        return schedule;
    }

    private List<Event> events;

    public int getEventCount() {
        return events.size();
    }

    public Event getEvent(int index) {
        return events.get(index);
    }

    private Range primaryRange;

    public boolean hasPrimaryRange() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
    }

    public Range primaryRange() {
        return primaryRange;
    }

    private Range secondaryRange;

    public boolean hasSecondaryRange() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
    }

    public Range secondaryRange() {
        return secondaryRange;
    }

    private boolean active;

    public boolean hasActive() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
    }

    public boolean active() {
        return active;
    }

    private boolean verified;

    public boolean hasVerified() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
    }

    public boolean verified() {
        return verified;
    }

    private Diagnostics diagnostics;

    public boolean hasDiagnostics() {
        return ((bitField0_ & 0x02000000) == 0x02000000);
    }

    public Diagnostics diagnostics() {
        return diagnostics;
    }

    private Alarm alarm;

    public boolean hasAlarm() {
        return ((bitField0_ & 0x04000000) == 0x04000000);
    }

    public Alarm alarm() {
        return alarm;
    }

    private Calibration calibration;

    public boolean hasCalibration() {
        return ((bitField0_ & 0x08000000) == 0x08000000);
    }

    public Calibration calibration() {
        return calibration;
    }

    private StatusInfo statusInfo;

    public boolean hasStatusInfo() {
        return ((bitField0_ & 0x20000000) == 0x20000000);
    }

    public StatusInfo statusInfo() {
        return statusInfo;
    }

    private Object description;

    public boolean hasDescription() {
        return ((bitField0_ & 0x40000000) == 0x40000000);
    }

    public String description() {
        Object ref = description;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                description = s;
            }
            return s;
        }
    }

    public ByteString descriptionBytes() {
        Object ref = description;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            description = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private List<Note> notes;

    public int getNoteCount() {
        return notes.size();
    }

    public Note getNote(int index) {
        return notes.get(index);
    }

    /**
     * Its presence bit 0x80000000 is the sign bit of bitField0_. The has-test compares the masked
     * value for equality with the mask, so the negative int value does not affect the result.
     */
    private boolean enabled;

    public boolean hasEnabled() {
        return ((bitField0_ & 0x80000000) == 0x80000000);
    }

    public boolean enabled() {
        return enabled;
    }

    private Object label;

    public boolean hasLabel() {
        return ((bitField1_ & 0x00000001) == 0x00000001);
    }

    public String label() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                label = s;
            }
            return s;
        }
    }

    public ByteString labelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private Thresholds thresholds;

    public boolean hasThresholds() {
        return ((bitField0_ & 0x10000000) == 0x10000000);
    }

    public Thresholds thresholds() {
        return thresholds;
    }

    private long sequence;

    public boolean hasSequence() {
        return ((bitField1_ & 0x00000002) == 0x00000002);
    }

    public long sequence() {
        return sequence;
    }

    /**
     * Delegates Java serialization to the replacement object supplied by the superclass.
     */
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Called only by the static block that creates the default instance. Fields stay at Java
     * defaults until that block calls initFields, and no presence bit is ever set.
     */
    private StateReport(boolean noInit) {
        unknownFields = ByteString.EMPTY;
    }

    private static final StateReport defaultInstance;

    /**
     * Every caller receives the same shared instance. Comparing a message to it by reference is
     * how the builder's merge methods detect an empty value.
     */
    public static StateReport getDefaultInstance() {
        return defaultInstance;
    }

    public StateReport getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Holds -1 until computed, then 0 for false and 1 for true. Caching is possible because the
     * fields isInitialized reads do not change after construction.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Sets every field to its protobuf default: empty strings, zero numbers, false booleans,
     * shared empty lists, each nested type's default instance, and STATE_UP. Presence bits are
     * left untouched, so callers must start with cleared bits.
     */
    private void initFields() {
        header = Header.getDefaultInstance();
        samples = Collections.emptyList();
        visible = false;
        settings = Settings2.getDefaultInstance();
        title = "";
        code = "";
        unit_ = "";
        hint = "";
        token = "";
        interval_ = 0L;
        state_ = State.STATE_UP;
        durationMs = 0L;
        startedAt = 0L;
        offset_ = 0L;
        counter_ = 0L;
        uptime = 0L;
        position = Position.getDefaultInstance();
        zones = Collections.emptyList();
        keyword_ = LazyStringArrayList.EMPTY;
        caption = "";
        locked = false;
        muted = false;
        channels = Collections.emptyList();
        profile = Profile2.getDefaultInstance();
        schedule = Schedule.getDefaultInstance();
        events = Collections.emptyList();
        primaryRange = Range.getDefaultInstance();
        secondaryRange = Range.getDefaultInstance();
        active = false;
        verified = false;
        diagnostics = Diagnostics.getDefaultInstance();
        alarm = Alarm.getDefaultInstance();
        calibration = Calibration.getDefaultInstance();
        thresholds = Thresholds.getDefaultInstance();
        notes = Collections.emptyList();
        statusInfo = StatusInfo.getDefaultInstance();
        description = "";
        enabled = false;
        label = "";
        sequence = 0L;
    }

    /**
     * The header must be present and initialized. Every element of samples, zones, channels,
     * events and notes must be initialized. Position, profile, schedule, alarm, calibration and
     * thresholds are checked only when present. The first failure is cached as 0, so later calls
     * return at once.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasHeader()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!header().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getSampleCount(); i++) {
            if (!getSample(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasPosition()) {
            if (!position().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getZoneCount(); i++) {
            if (!getZone(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getChannelCount(); i++) {
            if (!getChannel(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasProfile()) {
            if (!profile().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasSchedule()) {
            if (!schedule().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getEventCount(); i++) {
            if (!getEvent(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasAlarm()) {
            if (!alarm().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasCalibration()) {
            if (!calibration().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasThresholds()) {
            if (!thresholds().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getNoteCount(); i++) {
            if (!getNote(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Calls getSerializedSize first so that sizes, including those of nested messages that
     * writeMessage needs for length prefixes, are computed and cached before any byte is written.
     * Fields go out in ascending field-number order, so field 41, settings, follows field 40 even
     * though settings has the low presence bit 0x4.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, header);
        }
        // Repeated fields have no presence bit; an empty list writes nothing.
        for (int i = 0; i < samples.size(); i++) {
            output.writeMessage(2, samples.get(i));
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBool(3, visible);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, titleBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, codeBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBytes(6, unitBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBytes(7, hintBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeBytes(8, tokenBytes());
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            // Writes the wire number from getNumber, for example 2 for STATE_DOWN, not the
            // constant's position in the enum.
            output.writeEnum(9, state_.getNumber());
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            output.writeInt64(10, durationMs);
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            output.writeInt64(11, startedAt);
        }
        if (((bitField0_ & 0x00008000) == 0x00008000)) {
            output.writeMessage(14, position);
        }
        for (int i = 0; i < zones.size(); i++) {
            output.writeMessage(15, zones.get(i));
        }
        for (int i = 0; i < keyword_.size(); i++) {
            // getByteString yields each keyword as bytes, so entries still held as raw bytes from
            // parsing are written without decoding and re-encoding.
            output.writeBytes(16, keyword_.getByteString(i));
        }
        if (((bitField0_ & 0x00010000) == 0x00010000)) {
            output.writeBytes(17, captionBytes());
        }
        if (((bitField0_ & 0x00020000) == 0x00020000)) {
            output.writeBool(18, locked);
        }
        if (((bitField0_ & 0x00040000) == 0x00040000)) {
            output.writeBool(19, muted);
        }
        for (int i = 0; i < channels.size(); i++) {
            output.writeMessage(20, channels.get(i));
        }
        if (((bitField0_ & 0x00080000) == 0x00080000)) {
            output.writeMessage(21, profile);
        }
        if (((bitField0_ & 0x00100000) == 0x00100000)) {
            output.writeMessage(22, schedule);
        }
        for (int i = 0; i < events.size(); i++) {
            output.writeMessage(25, events.get(i));
        }
        if (((bitField0_ & 0x00800000) == 0x00800000)) {
            output.writeBool(26, active);
        }
        if (((bitField0_ & 0x01000000) == 0x01000000)) {
            output.writeBool(27, verified);
        }
        if (((bitField0_ & 0x02000000) == 0x02000000)) {
            output.writeMessage(28, diagnostics);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            output.writeInt64(29, interval_);
        }
        if (((bitField0_ & 0x04000000) == 0x04000000)) {
            output.writeMessage(30, alarm);
        }
        if (((bitField0_ & 0x08000000) == 0x08000000)) {
            output.writeMessage(31, calibration);
        }
        if (((bitField0_ & 0x20000000) == 0x20000000)) {
            output.writeMessage(32, statusInfo);
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            output.writeInt64(33, offset_);
        }
        if (((bitField0_ & 0x40000000) == 0x40000000)) {
            output.writeBytes(34, descriptionBytes());
        }
        for (int i = 0; i < notes.size(); i++) {
            output.writeMessage(35, notes.get(i));
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            output.writeInt64(36, counter_);
        }
        if (((bitField1_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(37, sequence);
        }
        if (((bitField0_ & 0x80000000) == 0x80000000)) {
            output.writeBool(38, enabled);
        }
        if (((bitField1_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(39, labelBytes());
        }
        if (((bitField0_ & 0x10000000) == 0x10000000)) {
            output.writeMessage(40, thresholds);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeMessage(41, settings);
        }
        if (((bitField0_ & 0x00200000) == 0x00200000)) {
            output.writeMessage(42, primaryRange);
        }
        if (((bitField0_ & 0x00400000) == 0x00400000)) {
            output.writeMessage(43, secondaryRange);
        }
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
            output.writeInt64(44, uptime);
        }
        // Unknown fields kept from parsing, including unrecognised State numbers, go last, after
        // every known field.
        output.writeRawBytes(unknownFields);
    }

    /**
     * Stays -1 until getSerializedSize first runs. The message's fields do not change afterwards,
     * so the cached total stays valid.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Sums the encoded size of each present field, tag included, adds the unknown bytes, and
     * caches the total. It must stay in step with writeTo field by field, or the length prefix
     * that an enclosing message writes for this one would not match the bytes that follow.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, header);
        }
        for (int i = 0; i < samples.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, samples.get(i));
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBoolSize(3, visible);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, titleBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(5, codeBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(6, unitBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeBytesSize(7, hintBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
                    .computeBytesSize(8, tokenBytes());
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            size += CodedOutputStream
                    .computeEnumSize(9, state_.getNumber());
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            size += CodedOutputStream
                    .computeInt64Size(10, durationMs);
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            size += CodedOutputStream
                    .computeInt64Size(11, startedAt);
        }
        if (((bitField0_ & 0x00008000) == 0x00008000)) {
            size += CodedOutputStream
                    .computeMessageSize(14, position);
        }
        for (int i = 0; i < zones.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(15, zones.get(i));
        }
        {
            // Keyword sizes are computed without tags, and the tags are added afterwards. Field 16
            // has tag 16 * 8 + 2 = 130, which takes two varint bytes, hence 2 per element. For
            // example, keywords "ab" and "c" cost 3 + 2 data bytes plus 4 tag bytes, 9 in total.
            int dataSize = 0;
            for (int i = 0; i < keyword_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(keyword_.getByteString(i));
            }
            size += dataSize;
            size += 2 * getKeywordList().size();
        }
        if (((bitField0_ & 0x00010000) == 0x00010000)) {
            size += CodedOutputStream
                    .computeBytesSize(17, captionBytes());
        }
        if (((bitField0_ & 0x00020000) == 0x00020000)) {
            size += CodedOutputStream
                    .computeBoolSize(18, locked);
        }
        if (((bitField0_ & 0x00040000) == 0x00040000)) {
            size += CodedOutputStream
                    .computeBoolSize(19, muted);
        }
        for (int i = 0; i < channels.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(20, channels.get(i));
        }
        if (((bitField0_ & 0x00080000) == 0x00080000)) {
            size += CodedOutputStream
                    .computeMessageSize(21, profile);
        }
        if (((bitField0_ & 0x00100000) == 0x00100000)) {
            size += CodedOutputStream
                    .computeMessageSize(22, schedule);
        }
        for (int i = 0; i < events.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(25, events.get(i));
        }
        if (((bitField0_ & 0x00800000) == 0x00800000)) {
            size += CodedOutputStream
                    .computeBoolSize(26, active);
        }
        if (((bitField0_ & 0x01000000) == 0x01000000)) {
            size += CodedOutputStream
                    .computeBoolSize(27, verified);
        }
        if (((bitField0_ & 0x02000000) == 0x02000000)) {
            size += CodedOutputStream
                    .computeMessageSize(28, diagnostics);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream
                    .computeInt64Size(29, interval_);
        }
        if (((bitField0_ & 0x04000000) == 0x04000000)) {
            size += CodedOutputStream
                    .computeMessageSize(30, alarm);
        }
        if (((bitField0_ & 0x08000000) == 0x08000000)) {
            size += CodedOutputStream
                    .computeMessageSize(31, calibration);
        }
        if (((bitField0_ & 0x20000000) == 0x20000000)) {
            size += CodedOutputStream
                    .computeMessageSize(32, statusInfo);
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            size += CodedOutputStream
                    .computeInt64Size(33, offset_);
        }
        if (((bitField0_ & 0x40000000) == 0x40000000)) {
            size += CodedOutputStream
                    .computeBytesSize(34, descriptionBytes());
        }
        for (int i = 0; i < notes.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(35, notes.get(i));
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            size += CodedOutputStream
                    .computeInt64Size(36, counter_);
        }
        if (((bitField1_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt64Size(37, sequence);
        }
        if (((bitField0_ & 0x80000000) == 0x80000000)) {
            size += CodedOutputStream
                    .computeBoolSize(38, enabled);
        }
        if (((bitField1_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(39, labelBytes());
        }
        if (((bitField0_ & 0x10000000) == 0x10000000)) {
            size += CodedOutputStream
                    .computeMessageSize(40, thresholds);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeMessageSize(41, settings);
        }
        if (((bitField0_ & 0x00200000) == 0x00200000)) {
            size += CodedOutputStream
                    .computeMessageSize(42, primaryRange);
        }
        if (((bitField0_ & 0x00400000) == 0x00400000)) {
            size += CodedOutputStream
                    .computeMessageSize(43, secondaryRange);
        }
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
            size += CodedOutputStream
                    .computeInt64Size(44, uptime);
        }
        // The unknown bytes are added as they are, because writeTo copies them raw without any
        // extra tag or length.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow each
     * other on one stream. It returns null at the end of the stream and rejects a result that
     * fails isInitialized.
     */
    public static StateReport parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges every present field of prototype into it. The
     * builder therefore begins by sharing prototype's unmodifiable lists and stored string
     * objects.
     */
    public static Builder newBuilder(
            StateReport prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Uses the same numbering scheme as State: getNumber gives the wire number 1 to 3, and
     * forNumber maps a number back, returning null for any other value.
     */
    public enum SignalState implements Internal.EnumLite {
        SS_UP(0, 1),
        SS_DOWN(1, 2),
        SS_UNKNOWN(2, 3),;

        public final int getNumber() {
            return value;
        }

        public static SignalState forNumber(int value) {
            switch (value) {
                case 1:
                    return SS_UP;
                case 2:
                    return SS_DOWN;
                case 3:
                    return SS_UNKNOWN;
                default:
                    return null;
            }
        }

        private final int value;

        SignalState(int index, int value) {
            this.value = value;
        }
    }

    public enum State implements Internal.EnumLite {
        STATE_UP(0, 1),
        STATE_DOWN(1, 2),
        STATE_INRANGE(2, 3),;

        public final int getNumber() {
            return value;
        }

        /**
         * Returns null for any number other than 1, 2 and 3. The parsing constructor relies on
         * that null to keep unknown values as unknown fields.
         */
        public static State forNumber(int value) {
            switch (value) {
                case 1:
                    return STATE_UP;
                case 2:
                    return STATE_DOWN;
                case 3:
                    return STATE_INRANGE;
                default:
                    return null;
            }
        }

        private final int value;

        State(int index, int value) {
            this.value = value;
        }
    }

    static {
        // The default instance has no presence bit set and only default values. The builder's
        // merge methods compare against such default instances by reference.
        defaultInstance = new StateReport(true);
        defaultInstance.initFields();
    }

    /**
     * Mutable counterpart used to assemble a StateReport. Its own bitField0_ and bitField1_ use a
     * layout in which each repeated list also has a bit, meaning the builder owns a private
     * ArrayList it may change. Every setter and merge method sets the bit of its field.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    StateReport, Builder>
            implements
            MessageLiteOrBuilder {
        // Construct using StateReport.newBuilder()
        private Builder() {
            init();
        }

        private void init() {
        }

        private static Builder create() {
            return new Builder();
        }

        /**
         * Resets each field to its default and clears that field's bit right after it, in
         * builder-layout order, so both words end at zero. Any owned list is replaced by the
         * shared empty one.
         */
        public Builder clear() {
            super.clear();
            header = Header.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00000001);
            samples = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            visible = false;
            bitField0_ = (bitField0_ & ~0x00000004);
            settings = Settings2.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00000008);
            title = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            code = "";
            bitField0_ = (bitField0_ & ~0x00000020);
            unit = "";
            bitField0_ = (bitField0_ & ~0x00000040);
            hint = "";
            bitField0_ = (bitField0_ & ~0x00000080);
            token = "";
            bitField0_ = (bitField0_ & ~0x00000100);
            interval = 0L;
            bitField0_ = (bitField0_ & ~0x00000200);
            state = State.STATE_UP;
            bitField0_ = (bitField0_ & ~0x00000400);
            durationMs = 0L;
            bitField0_ = (bitField0_ & ~0x00000800);
            startedAt = 0L;
            bitField0_ = (bitField0_ & ~0x00001000);
            offset = 0L;
            bitField0_ = (bitField0_ & ~0x00002000);
            counter = 0L;
            bitField0_ = (bitField0_ & ~0x00004000);
            uptime = 0L;
            bitField0_ = (bitField0_ & ~0x00008000);
            position = Position.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00010000);
            zones = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00020000);
            keyword = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00040000);
            caption = "";
            bitField0_ = (bitField0_ & ~0x00080000);
            locked = false;
            bitField0_ = (bitField0_ & ~0x00100000);
            muted = false;
            bitField0_ = (bitField0_ & ~0x00200000);
            channels = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00400000);
            profile = Profile2.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00800000);
            schedule = Schedule.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x01000000);
            events = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x02000000);
            primaryRange = Range.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x04000000);
            secondaryRange = Range.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x08000000);
            active = false;
            bitField0_ = (bitField0_ & ~0x10000000);
            verified = false;
            bitField0_ = (bitField0_ & ~0x20000000);
            diagnostics = Diagnostics.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x40000000);
            alarm = Alarm.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x80000000);
            calibration = Calibration.getDefaultInstance();
            bitField1_ = (bitField1_ & ~0x00000001);
            thresholds = Thresholds.getDefaultInstance();
            bitField1_ = (bitField1_ & ~0x00000002);
            notes = Collections.emptyList();
            bitField1_ = (bitField1_ & ~0x00000004);
            statusInfo = StatusInfo.getDefaultInstance();
            bitField1_ = (bitField1_ & ~0x00000008);
            description = "";
            bitField1_ = (bitField1_ & ~0x00000010);
            enabled = false;
            bitField1_ = (bitField1_ & ~0x00000020);
            label = "";
            bitField1_ = (bitField1_ & ~0x00000040);
            sequence = 0L;
            bitField1_ = (bitField1_ & ~0x00000080);
            return this;
        }

        /**
         * Copies by building a partial message and merging it into a new builder. Afterwards both
         * builders share the lists frozen by buildPartial, and each copies a list before its next
         * add.
         */
        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        public StateReport getDefaultInstanceForType() {
            return StateReport.getDefaultInstance();
        }

        /**
         * Unlike buildPartial, refuses a result that fails isInitialized, such as one with no
         * header, by throwing the exception made by newUninitializedMessageException.
         */
        public StateReport build() {
            StateReport result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies each builder field into a new message and translates presence bits from the
         * builder layout to the message layout. For example, visible is 0x4 in the builder but 0x2
         * in the message, because samples' ownership bit 0x2 comes before it in the builder. Label
         * moves from builder bitField1_ 0x40 to message bitField1_ 0x1.
         */
        public StateReport buildPartial() {
            StateReport result = new StateReport(this);
            int from_bitField0_ = bitField0_;
            int from_bitField1_ = bitField1_;
            int to_bitField0_ = 0;
            int to_bitField1_ = 0;
            // The builder's presence bits are laid out differently from the message's.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.header = header;
            // An owned list is wrapped unmodifiable and its ownership bit cleared. The message and
            // the builder then share the list, and the builder's next add copies it first instead
            // of changing the built message.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                samples = Collections.unmodifiableList(samples);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.samples = samples;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000002;
            }
            result.visible = visible;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000004;
            }
            result.settings = settings;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000008;
            }
            result.title = title;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000010;
            }
            result.code = code;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000020;
            }
            result.unit_ = unit;
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                to_bitField0_ |= 0x00000040;
            }
            result.hint = hint;
            if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                to_bitField0_ |= 0x00000080;
            }
            result.token = token;
            if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                to_bitField0_ |= 0x00000100;
            }
            result.interval_ = interval;
            if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                to_bitField0_ |= 0x00000200;
            }
            result.state_ = state;
            if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                to_bitField0_ |= 0x00000400;
            }
            result.durationMs = durationMs;
            if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                to_bitField0_ |= 0x00000800;
            }
            result.startedAt = startedAt;
            if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                to_bitField0_ |= 0x00001000;
            }
            result.offset_ = offset;
            if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                to_bitField0_ |= 0x00002000;
            }
            result.counter_ = counter;
            if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                to_bitField0_ |= 0x00004000;
            }
            result.uptime = uptime;
            if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                to_bitField0_ |= 0x00008000;
            }
            result.position = position;
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                zones = Collections.unmodifiableList(zones);
                bitField0_ = (bitField0_ & ~0x00020000);
            }
            result.zones = zones;
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                keyword = keyword.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00040000);
            }
            result.keyword_ = keyword;
            if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
                to_bitField0_ |= 0x00010000;
            }
            result.caption = caption;
            if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
                to_bitField0_ |= 0x00020000;
            }
            result.locked = locked;
            if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
                to_bitField0_ |= 0x00040000;
            }
            result.muted = muted;
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                channels = Collections.unmodifiableList(channels);
                bitField0_ = (bitField0_ & ~0x00400000);
            }
            result.channels = channels;
            if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
                to_bitField0_ |= 0x00080000;
            }
            result.profile = profile;
            if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
                to_bitField0_ |= 0x00100000;
            }
            result.schedule = schedule;
            if (((bitField0_ & 0x02000000) == 0x02000000)) {
                events = Collections.unmodifiableList(events);
                bitField0_ = (bitField0_ & ~0x02000000);
            }
            result.events = events;
            if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
                to_bitField0_ |= 0x00200000;
            }
            result.primaryRange = primaryRange;
            if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
                to_bitField0_ |= 0x00400000;
            }
            result.secondaryRange = secondaryRange;
            if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
                to_bitField0_ |= 0x00800000;
            }
            result.active = active;
            if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
                to_bitField0_ |= 0x01000000;
            }
            result.verified = verified;
            if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
                to_bitField0_ |= 0x02000000;
            }
            result.diagnostics = diagnostics;
            if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
                to_bitField0_ |= 0x04000000;
            }
            result.alarm = alarm;
            if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x08000000;
            }
            result.calibration = calibration;
            if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x10000000;
            }
            result.thresholds = thresholds;
            if (((bitField1_ & 0x00000004) == 0x00000004)) {
                notes = Collections.unmodifiableList(notes);
                bitField1_ = (bitField1_ & ~0x00000004);
            }
            result.notes = notes;
            if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x20000000;
            }
            result.statusInfo = statusInfo;
            if (((from_bitField1_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x40000000;
            }
            result.description = description;
            if (((from_bitField1_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x80000000;
            }
            result.enabled = enabled;
            if (((from_bitField1_ & 0x00000040) == 0x00000040)) {
                to_bitField1_ |= 0x00000001;
            }
            result.label = label;
            if (((from_bitField1_ & 0x00000080) == 0x00000080)) {
                to_bitField1_ |= 0x00000002;
            }
            result.sequence = sequence;
            // The message's presence words are assigned once, at the end, from the translated
            // bits. The builder's own words stay as they were, apart from the cleared
            // list-ownership bits.
            result.bitField0_ = to_bitField0_;
            result.bitField1_ = to_bitField1_;
            return result;
        }

        /**
         * Folds other's present fields into this builder: scalars overwrite, strings copy other's
         * stored object, nested messages merge through the merge methods, lists append, and
         * unknown bytes are concatenated. Merging the default instance returns at once, since it
         * has nothing set.
         */
        public Builder mergeFrom(StateReport other) {
            if (other == StateReport.getDefaultInstance()) return this;
            if (other.hasHeader()) {
                mergeHeader(other.header());
            }
            // When this builder has no samples, it adopts other's unmodifiable list and clears its
            // ownership bit, so no copy is made until the next addSample. Otherwise it takes
            // ownership and appends; for example, merging [a, b] into [c] gives [c, a, b].
            if (!other.samples.isEmpty()) {
                if (samples.isEmpty()) {
                    samples = other.samples;
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    ensureSamplesMutable();
                    samples.addAll(other.samples);
                }
            }
            if (other.hasVisible()) {
                setVisible(other.visible());
            }
            if (other.hasSettings()) {
                mergeSettings(other.settings());
            }
            if (other.hasTitle()) {
                // Copies other's stored object, String or ByteString, without converting it, and
                // sets builder bit 0x10, where the message uses 0x8 for title.
                bitField0_ |= 0x00000010;
                title = other.title;
            }
            if (other.hasCode()) {
                bitField0_ |= 0x00000020;
                code = other.code;
            }
            if (other.hasUnit()) {
                bitField0_ |= 0x00000040;
                unit = other.unit_;
            }
            if (other.hasHint()) {
                bitField0_ |= 0x00000080;
                hint = other.hint;
            }
            if (other.hasToken()) {
                bitField0_ |= 0x00000100;
                token = other.token;
            }
            if (other.hasInterval()) {
                setInterval(other.interval());
            }
            if (other.hasState()) {
                setState(other.state());
            }
            if (other.hasDurationMs()) {
                setDurationMs(other.durationMs());
            }
            if (other.hasStartedAt()) {
                setStartedAt(other.startedAt());
            }
            if (other.hasOffset()) {
                setOffset(other.offset());
            }
            if (other.hasCounter()) {
                setCounter(other.counter());
            }
            if (other.hasUptime()) {
                setUptime(other.uptime());
            }
            if (other.hasPosition()) {
                mergePosition(other.position());
            }
            if (!other.zones.isEmpty()) {
                if (zones.isEmpty()) {
                    zones = other.zones;
                    bitField0_ = (bitField0_ & ~0x00020000);
                } else {
                    ensureZonesMutable();
                    zones.addAll(other.zones);
                }
            }
            // Keywords merge the same way as samples: this builder adopts other's list when its
            // own is empty, and otherwise copies into a new LazyStringArrayList before appending.
            if (!other.keyword_.isEmpty()) {
                if (keyword.isEmpty()) {
                    keyword = other.keyword_;
                    bitField0_ = (bitField0_ & ~0x00040000);
                } else {
                    ensureKeywordIsMutable();
                    keyword.addAll(other.keyword_);
                }
            }
            if (other.hasCaption()) {
                bitField0_ |= 0x00080000;
                caption = other.caption;
            }
            if (other.hasLocked()) {
                // hasLockedFlag returns the stored value, so this copies other's locked value, not
                // its presence.
                setLocked(other.hasLockedFlag());
            }
            if (other.hasMuted()) {
                setMuted(other.isMuted());
            }
            if (!other.channels.isEmpty()) {
                if (channels.isEmpty()) {
                    channels = other.channels;
                    bitField0_ = (bitField0_ & ~0x00400000);
                } else {
                    ensureChannelsMutable();
                    channels.addAll(other.channels);
                }
            }
            if (other.hasProfile()) {
                mergeProfile(other.profile());
            }
            if (other.hasSchedule()) {
                mergeSchedule(other.schedule());
            }
            if (!other.events.isEmpty()) {
                if (events.isEmpty()) {
                    events = other.events;
                    bitField0_ = (bitField0_ & ~0x02000000);
                } else {
                    ensureEventsMutable();
                    events.addAll(other.events);
                }
            }
            if (other.hasPrimaryRange()) {
                mergePrimaryRange(other.primaryRange());
            }
            if (other.hasSecondaryRange()) {
                mergeSecondaryRange(other.secondaryRange());
            }
            if (other.hasActive()) {
                setActive(other.active());
            }
            if (other.hasVerified()) {
                setVerified(other.verified());
            }
            if (other.hasDiagnostics()) {
                mergeDiagnostics(other.diagnostics());
            }
            if (other.hasAlarm()) {
                mergeAlarm(other.alarm());
            }
            if (other.hasCalibration()) {
                mergeCalibration(other.calibration());
            }
            if (other.hasThresholds()) {
                mergeThresholds(other.thresholds());
            }
            if (!other.notes.isEmpty()) {
                if (notes.isEmpty()) {
                    notes = other.notes;
                    bitField1_ = (bitField1_ & ~0x00000004);
                } else {
                    ensureNotesMutable();
                    notes.addAll(other.notes);
                }
            }
            if (other.hasStatusInfo()) {
                mergeStatusInfo(other.statusInfo());
            }
            if (other.hasDescription()) {
                bitField1_ |= 0x00000010;
                description = other.description;
            }
            if (other.hasEnabled()) {
                setEnabled(other.enabled());
            }
            if (other.hasLabel()) {
                bitField1_ |= 0x00000040;
                label = other.label;
            }
            if (other.hasSequence()) {
                setSequence(other.sequence());
            }
            // Other's unknown bytes are appended after this builder's own, so both sets are
            // written out again by the built message.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * Applies the same rules as the message's isInitialized but recomputes them on every call,
         * since builder fields can change between calls.
         */
        public final boolean isInitialized() {
            if (!hasHeader()) {
                return false;
            }
            if (!header().isInitialized()) {
                return false;
            }
            for (int i = 0; i < getSampleCount(); i++) {
                if (!getSample(i).isInitialized()) {
                    return false;
                }
            }
            if (hasPosition()) {
                if (!position().isInitialized()) {
                    return false;
                }
            }
            for (int i = 0; i < getZoneCount(); i++) {
                if (!getZone(i).isInitialized()) {
                    return false;
                }
            }
            for (int i = 0; i < getChannelCount(); i++) {
                if (!getChannel(i).isInitialized()) {
                    return false;
                }
            }
            if (hasProfile()) {
                if (!profile().isInitialized()) {
                    return false;
                }
            }
            if (hasSchedule()) {
                if (!schedule().isInitialized()) {
                    return false;
                }
            }
            for (int i = 0; i < getEventCount(); i++) {
                if (!getEvent(i).isInitialized()) {
                    return false;
                }
            }
            if (hasAlarm()) {
                if (!alarm().isInitialized()) {
                    return false;
                }
            }
            if (hasCalibration()) {
                if (!calibration().isInitialized()) {
                    return false;
                }
            }
            if (hasThresholds()) {
                if (!thresholds().isInitialized()) {
                    return false;
                }
            }
            for (int i = 0; i < getNoteCount(); i++) {
                if (!getNote(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it. On a parse error, the fields read
         * before the error are still merged in the finally block, and then the exception
         * propagates, leaving this builder partly updated.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            StateReport parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message carried by the exception, if any, is kept so the
                // finally block merges it before the exception leaves this method.
                parsedMessage = (StateReport) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder layout: bitField0_ has one bit per field in declaration order, from header 0x1
         * to alarm 0x80000000. In it, samples 0x2, zones 0x20000, keyword 0x40000, channels
         * 0x400000 and events 0x2000000 mean the builder owns that list. bitField1_ holds
         * calibration through sequence, with 0x4 as the notes ownership bit.
         */
        private int bitField0_;
        private int bitField1_;
        private Header header = Header.getDefaultInstance();

        public boolean hasHeader() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public Header header() {
            return header;
        }

        public Builder setHeader(Header value) {
            if (value == null) {
                throw new NullPointerException();
            }
            header = value;

            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * If a non-default header is already set, merges value into it field by field and builds
         * the result without the initialization check; otherwise value replaces it. Either way,
         * the header counts as present afterwards.
         */
        public Builder mergeHeader(Header value) {
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    header != Header.getDefaultInstance()) {
                header =
                        Header.newBuilder(header).mergeFrom(value).buildPartial();
            } else {
                header = value;
            }

            bitField0_ |= 0x00000001;
            return this;
        }

        private List<Sample> samples = Collections.emptyList();

        /**
         * Copies the current list into a new ArrayList the first time the builder needs to change
         * it, so a list shared with a built message, or the empty default, is never modified. Bit
         * 0x2 then records ownership.
         */
        private void ensureSamplesMutable() {
            if ((bitField0_ & 0x00000002) != 0x00000002) {
                samples = new ArrayList<Sample>(samples);
                bitField0_ |= 0x00000002;
            }
        }

        public int getSampleCount() {
            return samples.size();
        }

        public Sample getSample(int index) {
            return samples.get(index);
        }

        /**
         * Rejects null before copying or adding, so a failed call leaves the list and its
         * ownership bit unchanged.
         */
        public Builder addSample(Sample value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSamplesMutable();
            samples.add(value);

            return this;
        }

        private boolean visible;

        /**
         * Builder bit 0x4 is visible's presence bit; buildPartial maps it to 0x2 in the message.
         */
        public Builder setVisible(boolean value) {
            bitField0_ |= 0x00000004;
            visible = value;

            return this;
        }

        private Settings2 settings = Settings2.getDefaultInstance();

        public Builder setSettings(Settings2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            settings = value;

            bitField0_ |= 0x00000008;
            return this;
        }

        /**
         * Follows the same merge rule as mergeHeader, keyed on builder bit 0x8, which becomes
         * message bit 0x4.
         */
        public Builder mergeSettings(Settings2 value) {
            if (((bitField0_ & 0x00000008) == 0x00000008) &&
                    settings != Settings2.getDefaultInstance()) {
                settings =
                        Settings2.newBuilder(settings).mergeFrom(value).buildPartial();
            } else {
                settings = value;
            }

            bitField0_ |= 0x00000008;
            return this;
        }

        private Object title = "";

        /**
         * Stores the String as given. It is encoded to UTF-8 bytes only when the built message is
         * serialised or titleBytes is called on it.
         */
        public Builder setTitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            title = value;

            return this;
        }

        private Object code = "";

        public Builder setCode(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            code = value;

            return this;
        }

        private Object unit = "";

        public Builder setUnit(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            unit = value;

            return this;
        }

        private Object hint = "";

        public Builder setHint(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            hint = value;

            return this;
        }

        private Object token = "";

        public Builder setToken(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            token = value;

            return this;
        }

        private long interval;

        /**
         * Sets builder bit 0x200, which buildPartial turns into the message's 0x100 for interval.
         */
        public Builder setInterval(long value) {
            bitField0_ |= 0x00000200;
            interval = value;

            return this;
        }

        private State state = State.STATE_UP;

        /**
         * Null is rejected here, so the built message's state_ always has a wire number that
         * writeTo can encode.
         */
        public Builder setState(State value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            state = value;

            return this;
        }

        private long durationMs;

        public Builder setDurationMs(long value) {
            bitField0_ |= 0x00000800;
            durationMs = value;

            return this;
        }

        private long startedAt;

        public Builder setStartedAt(long value) {
            bitField0_ |= 0x00001000;
            startedAt = value;

            return this;
        }

        private long offset;

        public Builder setOffset(long value) {
            bitField0_ |= 0x00002000;
            offset = value;

            return this;
        }

        private long counter;

        public Builder setCounter(long value) {
            bitField0_ |= 0x00004000;
            counter = value;

            return this;
        }

        private long uptime;

        public Builder setUptime(long value) {
            bitField0_ |= 0x00008000;
            uptime = value;

            return this;
        }

        private Position position = Position.getDefaultInstance();

        public boolean hasPosition() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }

        public Position position() {
            return position;
        }

        /**
         * Stores the result of builderForValue.build() and marks position present with builder bit
         * 0x10000, which becomes message bit 0x8000.
         */
        public Builder setPosition(
                Position.Builder builderForValue) {
            position = builderForValue.build();

            bitField0_ |= 0x00010000;
            return this;
        }

        /**
         * Follows the same merge rule as mergeHeader, keyed on builder bit 0x10000.
         */
        public Builder mergePosition(Position value) {
            if (((bitField0_ & 0x00010000) == 0x00010000) &&
                    position != Position.getDefaultInstance()) {
                position =
                        Position.newBuilder(position).mergeFrom(value).buildPartial();
            } else {
                position = value;
            }

            bitField0_ |= 0x00010000;
            return this;
        }

        private List<Zone> zones = Collections.emptyList();

        private void ensureZonesMutable() {
            if ((bitField0_ & 0x00020000) != 0x00020000) {
                zones = new ArrayList<Zone>(zones);
                bitField0_ |= 0x00020000;
            }
        }

        public int getZoneCount() {
            return zones.size();
        }

        public Zone getZone(int index) {
            return zones.get(index);
        }

        /**
         * Builds the element from the given builder at call time and appends it to a list this
         * builder owns.
         */
        public Builder addZone(
                Zone.Builder builderForValue) {
            ensureZonesMutable();
            zones.add(builderForValue.build());

            return this;
        }

        /**
         * Starts as the shared LazyStringArrayList.EMPTY. ensureKeywordIsMutable swaps in a new
         * LazyStringArrayList holding the same entries before any add.
         */
        private LazyStringList keyword = LazyStringArrayList.EMPTY;

        private void ensureKeywordIsMutable() {
            if ((bitField0_ & 0x00040000) != 0x00040000) {
                keyword = new LazyStringArrayList(keyword);
                bitField0_ |= 0x00040000;
            }
        }

        public Builder addKeyword(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureKeywordIsMutable();
            keyword.add(value);

            return this;
        }

        private Object caption = "";

        public Builder setCaption(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00080000;
            caption = value;

            return this;
        }

        private boolean locked;

        /**
         * Builder bit 0x100000 here corresponds to message bit 0x20000, which hasLocked reads; the
         * value itself comes back through hasLockedFlag.
         */
        public Builder setLocked(boolean value) {
            bitField0_ |= 0x00100000;
            locked = value;

            return this;
        }

        private boolean muted;

        public Builder setMuted(boolean value) {
            bitField0_ |= 0x00200000;
            muted = value;

            return this;
        }

        private List<Channel2> channels = Collections.emptyList();

        private void ensureChannelsMutable() {
            if ((bitField0_ & 0x00400000) != 0x00400000) {
                channels = new ArrayList<Channel2>(channels);
                bitField0_ |= 0x00400000;
            }
        }

        public int getChannelCount() {
            return channels.size();
        }

        public Channel2 getChannel(int index) {
            return channels.get(index);
        }

        public Builder addChannel(
                Channel2.Builder builderForValue) {
            ensureChannelsMutable();
            channels.add(builderForValue.build());

            return this;
        }

        private Profile2 profile = Profile2.getDefaultInstance();

        public boolean hasProfile() {
            return ((bitField0_ & 0x00800000) == 0x00800000);
        }

        public Profile2 profile() {
            return profile;
        }

        public Builder setProfile(
                Profile2.Builder builderForValue) {
            profile = builderForValue.build();

            bitField0_ |= 0x00800000;
            return this;
        }

        public Builder mergeProfile(Profile2 value) {
            if (((bitField0_ & 0x00800000) == 0x00800000) &&
                    profile != Profile2.getDefaultInstance()) {
                profile =
                        Profile2.newBuilder(profile).mergeFrom(value).buildPartial();
            } else {
                profile = value;
            }

            bitField0_ |= 0x00800000;
            return this;
        }

        private Schedule schedule = Schedule.getDefaultInstance();

        public boolean hasSchedule() {
            return ((bitField0_ & 0x01000000) == 0x01000000);
        }

        public Schedule schedule() {
            return schedule;
        }

        public Builder setSchedule(
                Schedule.Builder builderForValue) {
            schedule = builderForValue.build();

            bitField0_ |= 0x01000000;
            return this;
        }

        public Builder mergeSchedule(Schedule value) {
            if (((bitField0_ & 0x01000000) == 0x01000000) &&
                    schedule != Schedule.getDefaultInstance()) {
                schedule =
                        Schedule.newBuilder(schedule).mergeFrom(value).buildPartial();
            } else {
                schedule = value;
            }

            bitField0_ |= 0x01000000;
            return this;
        }

        private List<Event> events = Collections.emptyList();

        private void ensureEventsMutable() {
            if ((bitField0_ & 0x02000000) != 0x02000000) {
                events = new ArrayList<Event>(events);
                bitField0_ |= 0x02000000;
            }
        }

        public int getEventCount() {
            return events.size();
        }

        public Event getEvent(int index) {
            return events.get(index);
        }

        public Builder addEvent(
                Event.Builder builderForValue) {
            ensureEventsMutable();
            events.add(builderForValue.build());

            return this;
        }

        private Range primaryRange = Range.getDefaultInstance();

        /**
         * primaryRange and secondaryRange share the Range type but have separate bits: 0x4000000
         * and 0x8000000 here, 0x200000 and 0x400000 in the message.
         */
        public Builder setPrimaryRange(Range value) {
            if (value == null) {
                throw new NullPointerException();
            }
            primaryRange = value;

            bitField0_ |= 0x04000000;
            return this;
        }

        public Builder mergePrimaryRange(Range value) {
            if (((bitField0_ & 0x04000000) == 0x04000000) &&
                    primaryRange != Range.getDefaultInstance()) {
                primaryRange =
                        Range.newBuilder(primaryRange).mergeFrom(value).buildPartial();
            } else {
                primaryRange = value;
            }

            bitField0_ |= 0x04000000;
            return this;
        }

        private Range secondaryRange = Range.getDefaultInstance();

        public Builder setSecondaryRange(Range value) {
            if (value == null) {
                throw new NullPointerException();
            }
            secondaryRange = value;

            bitField0_ |= 0x08000000;
            return this;
        }

        public Builder mergeSecondaryRange(Range value) {
            if (((bitField0_ & 0x08000000) == 0x08000000) &&
                    secondaryRange != Range.getDefaultInstance()) {
                secondaryRange =
                        Range.newBuilder(secondaryRange).mergeFrom(value).buildPartial();
            } else {
                secondaryRange = value;
            }

            bitField0_ |= 0x08000000;
            return this;
        }

        private boolean active;

        public Builder setActive(boolean value) {
            bitField0_ |= 0x10000000;
            active = value;

            return this;
        }

        private boolean verified;

        public Builder setVerified(boolean value) {
            bitField0_ |= 0x20000000;
            verified = value;

            return this;
        }

        private Diagnostics diagnostics = Diagnostics.getDefaultInstance();

        public Builder setDiagnostics(
                Diagnostics.Builder builderForValue) {
            diagnostics = builderForValue.build();

            bitField0_ |= 0x40000000;
            return this;
        }

        public Builder mergeDiagnostics(Diagnostics value) {
            if (((bitField0_ & 0x40000000) == 0x40000000) &&
                    diagnostics != Diagnostics.getDefaultInstance()) {
                diagnostics =
                        Diagnostics.newBuilder(diagnostics).mergeFrom(value).buildPartial();
            } else {
                diagnostics = value;
            }

            bitField0_ |= 0x40000000;
            return this;
        }

        private Alarm alarm = Alarm.getDefaultInstance();

        /**
         * Alarm is the last field in the builder's first word, at bit 0x80000000. From calibration
         * on, the builder's bits are in bitField1_.
         */
        public boolean hasAlarm() {
            return ((bitField0_ & 0x80000000) == 0x80000000);
        }

        public Alarm alarm() {
            return alarm;
        }

        public Builder setAlarm(
                Alarm.Builder builderForValue) {
            alarm = builderForValue.build();

            bitField0_ |= 0x80000000;
            return this;
        }

        public Builder mergeAlarm(Alarm value) {
            if (((bitField0_ & 0x80000000) == 0x80000000) &&
                    alarm != Alarm.getDefaultInstance()) {
                alarm =
                        Alarm.newBuilder(alarm).mergeFrom(value).buildPartial();
            } else {
                alarm = value;
            }

            bitField0_ |= 0x80000000;
            return this;
        }

        private Calibration calibration = Calibration.getDefaultInstance();

        /**
         * Builder bitField1_ bit 0x1 maps to the message's bitField0_ bit 0x8000000, because the
         * message word holds no list bits and so still has room for this field.
         */
        public boolean hasCalibration() {
            return ((bitField1_ & 0x00000001) == 0x00000001);
        }

        public Calibration calibration() {
            return calibration;
        }

        public Builder setCalibration(
                Calibration.Builder builderForValue) {
            calibration = builderForValue.build();

            bitField1_ |= 0x00000001;
            return this;
        }

        public Builder mergeCalibration(Calibration value) {
            if (((bitField1_ & 0x00000001) == 0x00000001) &&
                    calibration != Calibration.getDefaultInstance()) {
                calibration =
                        Calibration.newBuilder(calibration).mergeFrom(value).buildPartial();
            } else {
                calibration = value;
            }

            bitField1_ |= 0x00000001;
            return this;
        }

        private Thresholds thresholds = Thresholds.getDefaultInstance();

        public boolean hasThresholds() {
            return ((bitField1_ & 0x00000002) == 0x00000002);
        }

        public Thresholds thresholds() {
            return thresholds;
        }

        public Builder setThresholds(
                Thresholds.Builder builderForValue) {
            thresholds = builderForValue.build();

            bitField1_ |= 0x00000002;
            return this;
        }

        public Builder mergeThresholds(Thresholds value) {
            if (((bitField1_ & 0x00000002) == 0x00000002) &&
                    thresholds != Thresholds.getDefaultInstance()) {
                thresholds =
                        Thresholds.newBuilder(thresholds).mergeFrom(value).buildPartial();
            } else {
                thresholds = value;
            }

            bitField1_ |= 0x00000002;
            return this;
        }

        private List<Note> notes = Collections.emptyList();

        /**
         * Notes are the only list whose ownership bit lives in bitField1_, at 0x4.
         */
        private void ensureNotesMutable() {
            if ((bitField1_ & 0x00000004) != 0x00000004) {
                notes = new ArrayList<Note>(notes);
                bitField1_ |= 0x00000004;
            }
        }

        public int getNoteCount() {
            return notes.size();
        }

        public Note getNote(int index) {
            return notes.get(index);
        }

        public Builder addNote(
                Note.Builder builderForValue) {
            ensureNotesMutable();
            notes.add(builderForValue.build());

            return this;
        }

        private StatusInfo statusInfo = StatusInfo.getDefaultInstance();

        public Builder setStatusInfo(
                StatusInfo.Builder builderForValue) {
            statusInfo = builderForValue.build();

            bitField1_ |= 0x00000008;
            return this;
        }

        public Builder mergeStatusInfo(StatusInfo value) {
            if (((bitField1_ & 0x00000008) == 0x00000008) &&
                    statusInfo != StatusInfo.getDefaultInstance()) {
                statusInfo =
                        StatusInfo.newBuilder(statusInfo).mergeFrom(value).buildPartial();
            } else {
                statusInfo = value;
            }

            bitField1_ |= 0x00000008;
            return this;
        }

        private Object description = "";

        /**
         * Builder bitField1_ 0x10 becomes bitField0_ 0x40000000 in the message.
         */
        public Builder setDescription(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1_ |= 0x00000010;
            description = value;

            return this;
        }

        private boolean enabled;

        public Builder setEnabled(boolean value) {
            bitField1_ |= 0x00000020;
            enabled = value;

            return this;
        }

        private Object label = "";

        /**
         * Builder bitField1_ 0x40 becomes bitField1_ 0x1 in the message, where label and sequence
         * are the only bits used.
         */
        public Builder setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1_ |= 0x00000040;
            label = value;

            return this;
        }

        private long sequence;

        /**
         * Sets builder bitField1_ 0x80, the highest builder bit in use, which buildPartial maps to
         * message bitField1_ 0x2.
         */
        public Builder setSequence(long value) {
            bitField1_ |= 0x00000080;
            sequence = value;

            return this;
        }
    }
}
