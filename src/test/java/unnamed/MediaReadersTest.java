/*
 * Robolectric tests for media parsing and playback helpers, fed from byte arrays. ByteSource
 * serves bytes in reads capped at maxRead to force partial reads, RecordingOutput collects what an
 * extractor emits, and adtsFrame, id3Tag and concat build streams by hand. The tests cover ADTS
 * sniffing and reading, NAL buffering, varint and bit reading, chunk headers, channel mapping,
 * audio routing, a caching data source, a resettable stream, NPT ranges, a codec wrapper on its
 * own thread, segment index arithmetic and plain holder types.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.HandlerThread;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class MediaReadersTest {

    /** Serves a byte array, in reads of at most maxRead bytes. */
    static final class ByteSource implements StreamingSource {
        final byte[] data;
        final boolean knownLength;
        /**
         * By default there is no cap; a smaller value forces callers to loop over partial reads.
         */
        int maxRead = Integer.MAX_VALUE;
        int position;

        ByteSource(byte[] data, boolean knownLength) {
            this.data = data;
            this.knownLength = knownLength;
        }

        @Override
        public long open(SourceSpec dataSpec) {
            // Serving starts from the spec's position. The reported length is the bytes left, or
            // -1 when the length is meant to be unknown.
            position = (int) dataSpec.position;
            return knownLength ? data.length - position : -1L;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) {
            if (position == data.length) {
                return -1;
            }
            // A read is capped by the request, the bytes left and maxRead: with 10 bytes, maxRead
            // 3 and position 9, it returns 1.
            int count = Math.min(Math.min(readLength, data.length - position), maxRead);
            System.arraycopy(data, position, buffer, offset, count);
            position += count;
            return count;
        }

        @Override
        public Uri getUri() {
            return Uri.parse("test://bytes");
        }

        @Override
        public Map getResponseHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public void close() {
        }

        @Override
        public void addTransferListener(TransferObserver transferListener) {
        }
    }

    /** Records what an extractor outputs. */
    static final class RecordingOutput implements ExtractorOutput, OutputTrack {
        final List<Integer> trackTypes = new ArrayList<>();
        final List<Long> times = new ArrayList<>();
        final List<Integer> sizes = new ArrayList<>();
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        TrackFormat format;
        SeekMap seekMap;
        boolean ended;

        /**
         * Every track gets this same output, so samples of all tracks land in the same lists; the
         * requested track types are kept in order.
         */
        @Override
        public OutputTrack track(int id, int type) {
            trackTypes.add(type);
            return this;
        }

        @Override
        public void endTracks() {
            ended = true;
        }

        @Override
        public void seekMap(SeekMap seekMap) {
            this.seekMap = seekMap;
        }

        @Override
        public void setFormat(TrackFormat format) {
            // Only an audio format is kept, so a metadata track's format cannot overwrite the one
            // the ADTS test inspects.
            if (format.mimeType.startsWith("audio/")) {
                this.format = format;
            }
        }

        @Override
        public void sampleData(ResourceSource source, int length) {
            byte[] bytes = new byte[length];
            source.readBytes(bytes, 0, length);
            data.write(bytes, 0, length);
        }

        /**
         * Each sample's time and size are appended in order; flags and offset are ignored.
         */
        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset) {
            times.add(timeUs);
            sizes.add(size);
        }
    }

    /** An AAC-LC ADTS frame without CRC: 7 header bytes, then payload bytes of value fill. */
    private static byte[] adtsFrame(int frameLength, int samplingIndex, int channels, int fill) {
        byte[] frame = new byte[frameLength];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF1;
        // The channel count is split: its third bit ends byte 2 and its low two bits start byte 3.
        frame[2] = (byte) ((1 << 6) | (samplingIndex << 2) | (channels >> 2));
        // The 13-bit frame length is spread over three bytes: its top 2 bits end byte 3, the next
        // 8 fill byte 4, and the low 3 start byte 5. For a length of 100, byte 4 gets 12 and byte
        // 5 starts with 4 << 5.
        frame[3] = (byte) (((channels & 3) << 6) | (frameLength >> 11));
        frame[4] = (byte) (frameLength >> 3);
        frame[5] = (byte) (((frameLength & 7) << 5) | 0x1F);
        frame[6] = (byte) 0xFC;
        Arrays.fill(frame, 7, frameLength, (byte) fill);
        return frame;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static PeekableInput inputOf(byte[] bytes) {
        return new PeekableInput(new ByteSource(bytes, true), 0L, bytes.length);
    }

    private static byte[] id3Tag() {
        // "ID3" v4.0, no flags, synchsafe size 10, then 10 body bytes.
        byte[] tag = new byte[20];
        tag[0] = 'I';
        tag[1] = 'D';
        tag[2] = '3';
        tag[3] = 4;
        // Byte 9 is the last byte of the synchsafe size. The body is therefore 10 bytes and the
        // whole tag 20, which is the size the reader later writes as the first metadata sample.
        tag[9] = 10;
        return tag;
    }

    @Test
    public void adtsSniffAndRead() throws Exception {
        byte[] stream = new byte[0];
        for (int i = 0; i < 5; i++) {
            // Five 100-byte frames with sampling index 4 and 2 channels. Each payload is filled
            // with its frame number, 1 to 5, so the last byte written identifies the last frame.
            stream = concat(stream, adtsFrame(100, 4, 2, i + 1));
        }
        assertTrue(new AdtsReader().sniff(inputOf(stream)));
        assertTrue(new AdtsReader().sniff(inputOf(concat(id3Tag(), stream))));
        // 8300 zero bytes contain no ADTS sync word, so sniffing must reject them.
        assertFalse(new AdtsReader().sniff(inputOf(new byte[8300])));

        // The ID3 tag at the head goes to the metadata track, the frames to the audio track.
        AdtsReader reader = new AdtsReader();
        RecordingOutput output = new RecordingOutput();
        reader.init(output);
        assertTrue(output.ended);
        // init declares two tracks and ends the track list right away, before any input is read.
        assertEquals(Arrays.asList(1, 5), output.trackTypes);
        ByteSource source = new ByteSource(concat(id3Tag(), stream), true);
        // Reads of at most 64 bytes split frames across calls. read returns 0 many times and must
        // resume where it stopped; -1 marks the end.
        source.maxRead = 64;
        // 520 is the 20-byte tag plus five 100-byte frames.
        PeekableInput input = new PeekableInput(source, 0L, 520L);
        PositionHolder position = new PositionHolder();
        int result;
        int reads = 0;
        while ((result = reader.read(input, position)) == 0) {
            reads++;
        }
        assertEquals(-1, result);
        assertTrue(reads > 5);
        // Without constant-bitrate seeking the stream cannot seek: every time maps to its start.
        assertFalse(output.seekMap.isSeekable());
        // The reader reports the duration as Long.MIN_VALUE + 1 when it has none.
        assertEquals(-9223372036854775807L, output.seekMap.getDurationUs());
        assertEquals(0L, output.seekMap.getPosition(1000000L));
        assertEquals("audio/mp4a-latm", output.format.mimeType);
        assertEquals(44100, output.format.sampleRate);
        assertEquals(2, output.format.channelCount);
        // The two bytes pack object type 2, sampling index 4 and channel count 2 into fields of 5,
        // 4 and 4 bits, followed by three zero bits: 00010 0100 0010 000.
        assertArrayEquals(new byte[] {0x12, 0x10}, (byte[]) output.format.initData.get(0));
        // The tag (time 0) and five frames of 93 bytes, 1024 samples apart at 44.1 kHz.
        assertEquals(Arrays.asList(0L, 0L, 23219L, 46438L, 69657L, 92876L), output.times);
        // The times are multiples of a 23219 µs step, 1024 / 44100 s truncated: 46438 is 2 ×
        // 23219, not the 46439 that 2048 samples would give. Each frame sample is 100 bytes less
        // the 7-byte header, 93 bytes, after the 20-byte tag.
        assertEquals(Arrays.asList(20, 93, 93, 93, 93, 93), output.sizes);
        byte[] written = output.data.toByteArray();
        assertEquals(20 + 5 * 93, written.length);
        // The last payload byte is the fill of the fifth frame.
        assertEquals(5, written[written.length - 1]);

        // After a seek, times restart from the seek time.
        RecordingOutput second = new RecordingOutput();
        AdtsReader seeking = new AdtsReader();
        seeking.init(second);
        // The seek sets the time of the next frame to 1000000 µs.
        seeking.seek(0L, 1000000L);
        PeekableInput oneFrame = inputOf(adtsFrame(100, 4, 2, 9));
        while (seeking.read(oneFrame, position) == 0) {
        }
        assertEquals(Collections.singletonList(1000000L), second.times);

        // Reading before init, and a reserved sampling frequency index, fail.
        try {
            // Reading before init has no output to write to, and the test expects a
            // NullPointerException.
            new AdtsReader().read(inputOf(stream), position);
            fail();
        } catch (NullPointerException expected) {
        }
        AdtsReader malformed = new AdtsReader();
        malformed.init(new RecordingOutput());
        try {
            // The error must be flagged as malformed content.
            malformed.read(inputOf(adtsFrame(100, 13, 2, 0)), position);
            fail();
        } catch (ParserException expected) {
            assertTrue(expected.contentIsMalformed);
        }
    }

    @Test
    public void nalUnitBuffering() {
        AnchorInfo nal = new AnchorInfo(5);
        nal.startNalUnit(5);
        assertTrue(nal.layoutFromEnd);
        byte[] payload = new byte[200];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) i;
        }
        nal.appendBytes(payload, 0, 200);
        assertTrue(nal.endNalUnit(4));
        assertTrue(nal.valid);
        // 3 start-code bytes plus 200, less the 4 trailing bytes of the next start code.
        assertEquals(199, nal.coordinate);
        byte[] buffer = (byte[]) nal.helper;
        // The buffer begins with the start code 0, 0, 1, so byte 2 is 1 and payload byte i sits at
        // index i + 3. Byte 202 therefore holds payload byte 199.
        assertEquals(1, buffer[2]);
        assertEquals((byte) 199, buffer[202]);

        // Another unit type is not buffered.
        nal.startNalUnit(6);
        // Unit type 6 differs from 5, so its bytes are not kept and coordinate still holds 199.
        nal.appendBytes(payload, 0, 10);
        assertFalse(nal.endNalUnit(0));
        assertEquals(199, nal.coordinate);
        nal.reset();
        assertFalse(nal.valid);

        nal.startNalUnit(5);
        try {
            // Starting a unit while one is still open throws.
            nal.startNalUnit(5);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void bitReaderVarints() throws Exception {
        PeekableInput input = inputOf(new byte[] {0x40, 0x05, (byte) 0x81});
        BitReader varints = new BitReader();
        // 0x40 has its marker in the second bit, so the varint is two bytes; with the marker
        // removed, 0x4005 becomes 5. 0x81 has its marker in the top bit, making a one-byte varint
        // that stays 0x81 when the mask is kept. The third call meets end of input and, with the
        // first flag true, returns -1.
        assertEquals(5L, varints.readVarint(input, true, true, 8));
        assertEquals(0x81L, varints.readVarint(input, true, false, 8));
        assertEquals(-1L, varints.readVarint(input, true, true, 8));

        // 0x10 marks a four-byte varint, longer than the limit of 2, so -2 is returned instead of
        // a value.
        assertEquals(-2L, new BitReader().readVarint(inputOf(new byte[] {0x10, 0, 0, 0}), false, true, 2));
        try {
            // A zero first byte has no marker within 8 bytes and throws. Below, 0x40 announces two
            // bytes but only one is there, so the read runs out of input.
            new BitReader().readVarint(inputOf(new byte[] {0}), false, true, 8);
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            new BitReader().readVarint(inputOf(new byte[] {0x40}), false, true, 8);
            fail();
        } catch (java.io.EOFException expected) {
        }

        // Only the first 2 bytes are readable. Starting at bit 4, eight bits take the low half of
        // 0xA5 and the high half of 0xF0: 0101 1111, or 0x5F. Five more bits would pass bit 16, so
        // that read is refused.
        BitReader bits = new BitReader(2, new byte[] {(byte) 0xA5, (byte) 0xF0, 0x7F});
        bits.setPosition(4);
        assertEquals(0x5F, bits.readBits(8));
        try {
            bits.readBits(5);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void chunkHeaders() throws Exception {
        ParsableBytes scratch = new ParsableBytes(8);
        ChunkHeader header = ChunkHeader.readHeader(
                inputOf(new byte[] {'R', 'I', 'F', 'F', 0x24, 0x01, 0, 0}), scratch);
        // The type is the four ASCII bytes read big-endian, while the size bytes 0x24, 0x01, 0, 0
        // are little-endian, giving 0x124.
        assertEquals(0x52494646, header.type);
        assertEquals(0x124L, header.position);

        ChunkHeader digits = ChunkHeader.parseDigits("42x", 0, 3);
        // From "42x", the digits give 42 and type holds the number of digits read, 2, stopping at
        // the x.
        assertEquals(42L, digits.position);
        assertEquals(2, digits.type);
        assertNull(ChunkHeader.parseDigits("x", 0, 1));
        // No digits at all, or this 11-digit run, give null.
        assertNull(ChunkHeader.parseDigits("99999999999", 0, 11));
        try {
            new ChunkHeader(1, -1L);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void channelMapping() throws Exception {
        ChannelMapProcessor processor = new ChannelMapProcessor();
        processor.channelMap = new int[] {1, 0, 1};
        // Three 16-bit output channels give 6 bytes per frame.
        StreamFormat output = processor.configure(new StreamFormat(44100, 2, 2));
        assertEquals(3, output.channelCount);
        assertEquals(6, output.bytesPerFrame);
        processor.flush();
        ByteBuffer input = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
        input.putShort((short) 1).putShort((short) 2).putShort((short) 3).putShort((short) 4).flip();
        processor.queueInput(input);
        assertFalse(input.hasRemaining());
        ByteBuffer mapped = processor.getOutput();
        short[] samples = new short[mapped.remaining() / 2];
        mapped.asShortBuffer().get(samples);
        // Each output channel copies the input channel at that index, so frames (1, 2) and (3, 4)
        // become (2, 1, 2) and (4, 3, 4).
        assertArrayEquals(new short[] {2, 1, 2, 4, 3, 4}, samples);

        processor.channelMap = new int[] {0, 1};
        // A map that keeps every channel in place changes nothing, so configure answers NOT_SET.
        assertSame(StreamFormat.NOT_SET, processor.configure(new StreamFormat(44100, 2, 2)));
        // An index past the input channels, and an encoding other than 16-bit, are refused.
        processor.channelMap = new int[] {2};
        try {
            processor.configure(new StreamFormat(44100, 2, 2));
            fail();
        } catch (UnhandledFormatException expected) {
        }
        processor.channelMap = new int[] {0};
        try {
            processor.configure(new StreamFormat(44100, 2, 4));
            fail();
        } catch (UnhandledFormatException expected) {
        }
        processor.reset();
        try {
            // After reset no format is configured, and queueing input throws.
            processor.queueInput(ByteBuffer.allocate(4));
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void preferredAudioDevice() {
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder()
                .setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        DefaultAudioOutput sink = new DefaultAudioOutput();
        AudioRoutingUtil.setPreferredDevice(sink, speaker);
        assertSame(speaker, sink.preferredDevice.audioDeviceInfo);

        sink.audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().build())
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(44100)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build())
                .setBufferSizeInBytes(4096).build();
        // Passing null clears both the sink's preference and the track's preferred device.
        AudioRoutingUtil.setPreferredDevice(sink, null);
        assertNull(sink.preferredDevice);
        assertNull(sink.audioTrack.getPreferredDevice());
    }

    @Test
    public void audioWriteFailure() {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.mimeType = "audio/raw";
        TrackFormat format = new TrackFormat(builder);
        AudioWriteException error = new AudioWriteException(-6, format, true);
        // The message carries the error code, and the format and the recoverable flag are kept as
        // given.
        assertEquals("AudioTrack write failed: -6", error.getMessage());
        assertEquals(-6, error.errorCode);
        assertSame(format, error.audioFormat);
        assertTrue(error.recoverable);
    }

    @Test
    public void cachingSourceWritesFragments() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        byte[] bytes = "0123456789".getBytes("US-ASCII");
        ByteSource upstream = new ByteSource(bytes, true);
        // Reads of at most 3 bytes against 4-byte fragments make a fragment boundary fall inside a
        // read.
        upstream.maxRead = 3;
        CacheSink sink = new CacheSink(dir, 4);
        CachingDataSource source = new CachingDataSource(upstream, sink);
        assertEquals(10L, source.open(new SourceSpec(Uri.parse("test://bytes"), 0L, -1L, "k", 4)));
        byte[] buffer = new byte[16];
        int total = 0;
        int read;
        // Each read lands at offset total, so the buffer fills in order until -1.
        while ((read = source.read(buffer, total, 16 - total)) != -1) {
            total += read;
        }
        source.close();
        assertEquals("0123456789", new String(buffer, 0, total, "US-ASCII"));
        assertEquals(10L, sink.totalBytes);
        // Ten bytes in 4-byte fragments give 0123, 4567 and 89. Each fragment file is named by key
        // and start offset, so the second one is k.4.part.
        assertEquals(3, sink.fragments.size());
        assertEquals("k.4.part", sink.fragments.get(1).getName());
        assertEquals("4567", new String(Files.readAllBytes(sink.fragments.get(1).toPath()), "US-ASCII"));
        assertEquals("89", new String(Files.readAllBytes(sink.fragments.get(2).toPath()), "US-ASCII"));

        // Flag 2 with an unknown length turns caching off, but the data still flows.
        CacheSink unused = new CacheSink(dir, 4);
        CachingDataSource uncached = new CachingDataSource(new ByteSource(bytes, false), unused);
        assertEquals(-1L, uncached.open(new SourceSpec(Uri.parse("test://bytes"), 0L, -1L, "u", 2)));
        assertEquals(10, uncached.read(buffer, 0, 16));
        uncached.close();
        // The sink was never opened, so it holds no spec and no fragments.
        assertNull(unused.spec);
        assertTrue(unused.fragments.isEmpty());

        // A failing cache write fails the read.
        CacheSink broken = new CacheSink(new File(dir, "missing"), 4);
        try {
            // The sink's directory does not exist, and the test expects open itself to throw.
            new CachingDataSource(new ByteSource(bytes, true), broken)
                    .open(new SourceSpec(Uri.parse("test://bytes"), 0L, 10L, "b", 0));
            fail();
        } catch (CacheWriteException expected) {
        }
    }

    @Test
    public void resettableStream() throws IOException {
        ByteArrayOutputStream first = new ByteArrayOutputStream();
        ResettableBufferedOutputStream stream = new ResettableBufferedOutputStream(first, 16);
        stream.write(new byte[] {1, 2});
        try {
            // Reset is refused while the stream is still open.
            stream.reset(new ByteArrayOutputStream());
            fail();
        } catch (IllegalStateException expected) {
        }
        // Closing flushes the two buffered bytes to the first target. Reset then points the stream
        // at a second target, and first keeps its 2 bytes.
        stream.close();
        assertArrayEquals(new byte[] {1, 2}, first.toByteArray());
        ByteArrayOutputStream second = new ByteArrayOutputStream();
        stream.reset(second);
        stream.write(3);
        stream.close();
        assertArrayEquals(new byte[] {3}, second.toByteArray());
        assertEquals(2, first.size());
    }

    @Test
    public void nptRanges() throws Exception {
        // Seconds become milliseconds: 1.5 gives 1500 and 3 gives 3000.
        MediaTimeRange range = MediaTimeRange.parse("npt=1.5-3");
        assertEquals(1500L, range.startMs);
        assertEquals(3000L, range.endMs);
        // "now" counts as start 0, and the missing end becomes Long.MIN_VALUE + 1.
        MediaTimeRange open = MediaTimeRange.parse("npt:now-");
        assertEquals(0L, open.startMs);
        assertEquals(-9223372036854775807L, open.endMs);
        // Rejected in turn: an end before the start, a different prefix, and numbers with two
        // dots.
        for (String bad : new String[] {"npt=5-3", "range=1-2", "npt=1-2.3.4", "npt=1.2.3-4"}) {
            try {
                MediaTimeRange.parse(bad);
                fail(bad);
            } catch (InvalidDataException expected) {
            }
        }
    }

    @Test
    public void codecQueuesAndFlushes() throws Exception {
        // The fake decoder copies each input buffer to output unchanged, so the output keeps the
        // queued size and time.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(64, 64,
                (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/raw");
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 44100, 2), null, null, 0);
        codec.start();
        HandlerThread thread = new HandlerThread("codec");
        CodecWrapper wrapper = new CodecWrapper(codec, thread);
        // Before start the flush returns at once.
        wrapper.flush();
        wrapper.start();

        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(new byte[] {1, 2, 3, 4});
        MessageParams params = CodecWrapper.obtain();
        params.index = index;
        params.size = 4;
        params.presentationTimeUs = 777L;
        // Message 0 carries params for a queue-input call on the wrapper's thread. The handler
        // runs messages in order, so the countDown posted next runs after it, and the buffer has
        // been queued once the latch opens.
        wrapper.handler.obtainMessage(0, params).sendToTarget();
        CountDownLatch queued = new CountDownLatch(1);
        wrapper.handler.post(queued::countDown);
        assertTrue(queued.await(5, TimeUnit.SECONDS));
        assertNull(wrapper.pendingError.get());
        // Handled params return to a pool, and obtain hands back that same object next.
        assertSame(params, CodecWrapper.obtain());
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int outputIndex = codec.dequeueOutputBuffer(info, 0);
        // The first dequeue may report a format change before the buffer itself.
        if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            outputIndex = codec.dequeueOutputBuffer(info, 0);
        }
        assertTrue(outputIndex >= 0);
        assertEquals(777L, info.presentationTimeUs);
        assertEquals(4, info.size);

        wrapper.flush();
        assertTrue(wrapper.flushCondition.open);

        // A bad buffer index is kept as the pending error.
        MessageParams bad = CodecWrapper.obtain();
        bad.index = 99;
        wrapper.handler.obtainMessage(0, bad).sendToTarget();
        CountDownLatch failed = new CountDownLatch(1);
        wrapper.handler.post(failed::countDown);
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        // The invalid index fails on the handler thread, and the error is stored for the caller
        // instead of being thrown there.
        assertTrue(wrapper.pendingError.get() instanceof RuntimeException);
        thread.quit();
        codec.release();
    }

    @Test
    public void segmentIndexes() {
        List<RangeInfo> segments = Arrays.asList(new RangeInfo("s1.mp4", 0L, -1L),
                new RangeInfo("s2.mp4", 0L, -1L), new RangeInfo("s3.mp4", 0L, -1L));
        // Three segments from number 1, 2 s each at timescale 1000.
        ListSegmentIndex list = new ListSegmentIndex(new RangeInfo("init.mp4", 0L, 100L), 1000L, 0L,
                1L, 2000L, null, 0L, segments, -9223372036854775807L, 0L);
        PeriodicSegmentIndex index = new PeriodicSegmentIndex(0L, new Representation("v", "video/mp4", 1),
                Collections.emptyList(), list, new ArrayList(), new ArrayList(), new ArrayList());
        assertSame(index, index.asIndex());
        assertEquals("init.mp4", index.initializationUri.referenceUri);
        assertTrue(index.isExplicit());
        assertEquals(1L, index.getLength());
        // Numbers 1, 2 and 3 cover 0 to 2 s, 2 to 4 s and 4 to 6 s. Number n uses list entry n -
        // 1, so number 2 is s2.mp4.
        assertSame(segments.get(1), index.getSegmentUrl(2L));
        // 4.5 s falls in number 3, and a time past the end is clamped to the last number, 3.
        assertEquals(3L, index.getSegmentIndex(4500000L, 6000000L));
        assertEquals(3L, index.getSegmentIndex(60000000L, 6000000L));
        assertEquals(4000000L, index.getSegmentTimeUs(3L));
        // The last segment ends with the period.
        assertEquals(1500000L, index.getSegmentCount(3L, 5500000L));
        // Number 3 is cut at the 5.5 s period end (5.5 - 4 = 1.5 s), while number 2 lasts its full
        // 2 s.
        assertEquals(2000000L, index.getSegmentCount(2L, 5500000L));
        // Three 2-second segments fit the 6 s period.
        assertEquals(3L, index.getDurationOf(6000000L, 0L));
        // The segment after the last one would be available at 8 s.
        assertEquals(8000000L, index.getFirstSegmentTime(6000000L, 0L));
        try {
            // Number 4 would be list index 3, past the three entries.
            index.getSegmentUrl(4L);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }

        ListSegmentIndex timed = new ListSegmentIndex(null, 1000L, 0L, 1L, 0L,
                Arrays.asList(new SegmentIndex.Entry(0L, 1000L), new SegmentIndex.Entry(1000L, 3000L)),
                0L, segments.subList(0, 2), -9223372036854775807L, 0L);
        // With explicit times, number 1 covers 0 to 1 s and number 2 covers 1 s to 4 s. So 2.5 s
        // falls in number 2, which lasts 3 s.
        assertEquals(2L, timed.getSegmentIndex(2500000L, 4000000L));
        assertEquals(3000000L, timed.getSegmentCount(2L, 4000000L));
    }

    @Test
    public void segmentAndPositionHolders() {
        TrackType init = new TrackType("init.mp4", null, "", 0L, 0, 0L, null, null, null, 0L, 100L,
                false, Collections.emptyList());
        // Each constructor argument is kept in its field; the test checks a sample of them.
        ProtectedTrackFormat part = new ProtectedTrackFormat("part1.ts", init, 2000000L, 3, 500000L,
                null, "key.bin", "0x10", 100L, 200L, false, true, false);
        assertEquals("part1.ts", part.url);
        assertSame(init, part.initializationSegment);
        assertEquals(2000000L, part.durationUs);
        assertEquals(3, part.relativeDiscontinuitySequence);
        assertEquals("key.bin", part.fullSegmentEncryptionKeyUri);
        assertEquals(200L, part.byteRangeLength);
        assertTrue(part.primary);
        assertFalse(part.encrypted);

        MediaTimeline timeline = new MediaTimeline() {
        };
        // The position keeps the timeline, window index and position exactly as given.
        MediaItemPosition position = new MediaItemPosition(timeline, 2, 1500L);
        assertSame(timeline, position.timeline);
        assertEquals(2, position.windowIndex);
        assertEquals(1500L, position.positionMs);
    }
}
