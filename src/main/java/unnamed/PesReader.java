/*
 * Parses an ADTS audio stream fed in chunks of any size through a four-state machine that lasts
 * across consume calls: scan for a sync word or ID3 marker, gather a fixed-size header, then copy
 * the payload to the current output. bytesRead is shared by every state and reset on each change,
 * and matchState lets a marker split across chunks still be found. init must run before consume,
 * because headers and samples are written to the tracks it creates. packetStarted supplies times;
 * seek only returns to scanning, keeping the format already sent and the running time.
 */
package unnamed;

import java.util.Collections;

/**
 * Reads ADTS frames from consecutive data: finds the sync word, parses the 7-byte header (9 with
 * CRC), sends the track format once, then outputs each frame's raw AAC data as one key-frame
 * sample. Sample times start at the time given to packetStarted and step by sampleDurationUs.
 * ID3 tags met between frames go to a metadata track when exposeId3 is set and are skipped
 * otherwise.
 */
public final class PesReader {

    private static final int STATE_FINDING_SAMPLE = 0;
    private static final int STATE_READING_ID3_HEADER = 1;
    private static final int STATE_READING_ADTS_HEADER = 2;
    private static final int STATE_READING_SAMPLE = 3;

    private static final int HEADER_SIZE = 5;
    private static final int CRC_SIZE = 2;
    private static final int ID3_HEADER_SIZE = 10;

    /**
     * Indexed by the header's 4-bit frequency index, e.g. index 3 gives 48000; indexes 13 to 15
     * are rejected in parseAdtsHeader.
     */
    private static final int[] SAMPLING_RATES = {
            96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
    };

    public static final long TIME_UNSET = -9223372036854775807L;

    public final boolean exposeId3;
    public final String language;
    public final BitReader adtsScratch;
    public final ResourceSource id3HeaderBuffer;

    public OutputTrack output;
    public OutputTrack id3Output;
    public String formatId;

    public int state;
    /**
     * Counts the bytes of the current header or sample gathered so far; an ID3 tag starts it at 3
     * for its header and at 10 for its body.
     */
    public int bytesRead;
    public int matchState;
    public boolean hasCrc;
    public boolean hasOutputFormat;
    public int sampleSize;
    public long timeUs;
    /** The duration of one frame in microseconds, TIME_UNSET until the first header is read. */
    public long sampleDurationUs;

    /**
     * Where readSample sends payload: the audio track, the ID3 track, or null to skip a tag nobody
     * receives.
     */
    private OutputTrack currentOutput;
    /**
     * Added to timeUs after each sample: the frame duration for audio, 0 for ID3 tags.
     */
    private long currentSampleDurationUs;

    public PesReader(boolean exposeId3, String language) {
        this.exposeId3 = exposeId3;
        this.language = language;
        // Receives the header bytes after the sync word: 5, or 7 with CRC.
        this.adtsScratch = new BitReader(HEADER_SIZE + CRC_SIZE + 2, new byte[HEADER_SIZE + CRC_SIZE + 2]);
        this.id3HeaderBuffer = new ResourceSource(ID3_HEADER_SIZE);
        this.sampleDurationUs = TIME_UNSET;
        this.timeUs = TIME_UNSET;
        setFindingSampleState();
    }

    public void seek() {
        setFindingSampleState();
    }

    /** Creates the audio track and, with exposeId3, the ID3 metadata track. */
    public void init(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        // Each nextId call gives the following track its own trackId and formatId, which are read
        // right after it.
        idGenerator.nextId();
        idGenerator.checkInitialized();
        formatId = (String) idGenerator.formatId;
        output = extractorOutput.track(idGenerator.trackId, 1);
        currentOutput = output;
        if (exposeId3) {
            idGenerator.nextId();
            id3Output = extractorOutput.track(idGenerator.trackId, 5);
            TrackFormatBuilder builder = new TrackFormatBuilder();
            builder.id = (String) idGenerator.formatId;
            builder.mimeType = "application/id3";
            // The ID3 format is fixed, so it is sent here; audio waits for its first header.
            id3Output.setFormat(new TrackFormat(builder));
        }
    }

    /** Sets the time of the next sample when flags has bit 4 (a time is known). */
    public void packetStarted(int flags, long pesTimeUs) {
        if ((flags & 4) != 0) {
            timeUs = pesTimeUs;
        }
    }

    public void consume(ResourceSource data) throws ParserException {
        // Each handler consumes bytes until its state changes or the chunk runs out, so a partial
        // header or sample resumes on the next call.
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SAMPLE:
                    findNextSample(data);
                    break;
                case STATE_READING_ID3_HEADER:
                    if (continueRead(data, id3HeaderBuffer.data, ID3_HEADER_SIZE)) {
                        parseId3Header();
                    }
                    break;
                case STATE_READING_ADTS_HEADER:
                    int targetLength = hasCrc ? HEADER_SIZE + CRC_SIZE : HEADER_SIZE;
                    if (continueRead(data, adtsScratch.data, targetLength)) {
                        parseAdtsHeader();
                    }
                    break;
                default:
                    readSample(data);
                    break;
            }
        }
    }

    private void setFindingSampleState() {
        state = STATE_FINDING_SAMPLE;
        bytesRead = 0;
        matchState = 0;
    }

    private boolean continueRead(ResourceSource source, byte[] target, int targetLength) {
        // Never reads past targetLength, so the next unit's bytes stay in source; e.g. with 3
        // bytes held, a target of 7 and 10 bytes left, it reads 4.
        int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
        source.readBytes(target, bytesRead, bytesToRead);
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }

    /**
     * Looks for 0xFFF (the last two bytes of the sync word) or "ID3". matchState holds how much
     * of either has been matched so far: 1 after 0xFF, 2 after 'I', 3 after "ID".
     */
    private void findNextSample(ResourceSource data) {
        byte[] adtsData = data.data;
        int position = data.position;
        int endOffset = data.limit;
        while (position < endOffset) {
            int value = adtsData[position++] & 0xFF;
            if (matchState == 1 && (value & 0xF6) == 0xF0) {
                // Layer bits must be 0; bit 0 clear means a CRC follows the header.
                hasCrc = (value & 0x01) == 0;
                // Both sync bytes are consumed, so the header read begins at the profile bits.
                state = STATE_READING_ADTS_HEADER;
                bytesRead = 0;
                data.setPosition(position);
                return;
            }
            if (matchState == 2 && value == 'D') {
                matchState = 3;
                continue;
            }
            if (matchState == 3 && value == '3') {
                state = STATE_READING_ID3_HEADER;
                // The matched "ID3" is already consumed, so it is written back to make the buffer
                // a full 10-byte header.
                id3HeaderBuffer.data[0] = 'I';
                id3HeaderBuffer.data[1] = 'D';
                id3HeaderBuffer.data[2] = '3';
                bytesRead = 3;
                data.setPosition(position);
                return;
            }
            // Any other byte restarts the match, with 0xFF or 'I' starting a new candidate, so
            // "IID3" or 0xFF 0xFF 0xF1 is still found.
            matchState = value == 0xFF ? 1 : value == 'I' ? 2 : 0;
        }
        // When nothing matched, matchState keeps any partial marker for the next chunk.
        data.setPosition(position);
    }

    private void parseId3Header() {
        // Bytes 6 to 9 hold the tag size as a synchsafe integer that leaves out the 10 header
        // bytes; tagSize adds them back.
        id3HeaderBuffer.setPosition(6);
        int tagSize = ID3_HEADER_SIZE + id3HeaderBuffer.readSynchsafeInt();
        if (id3Output != null) {
            // The header is already in the buffer, so it is written first; readSample then streams
            // the remaining tagSize minus 10 bytes.
            id3Output.sampleData(new ResourceSource(id3HeaderBuffer.data), ID3_HEADER_SIZE);
            currentOutput = id3Output;
        } else {
            // Without an ID3 track the tag body is still read and skipped, which keeps the reader
            // aligned with the stream.
            currentOutput = null;
        }
        state = STATE_READING_SAMPLE;
        bytesRead = ID3_HEADER_SIZE;
        sampleSize = tagSize;
        // Tags take no time, so timeUs does not advance past them.
        currentSampleDurationUs = 0L;
    }

    /** Header bits after the sync word: see ISO/IEC 14496-3 1.A.2.2. */
    private void parseAdtsHeader() throws ParserException {
        adtsScratch.setPosition(0);
        // The format comes from the first header only; later headers just give the frame size.
        if (!hasOutputFormat) {
            // The 2-bit profile plus 1 is the audio object type, e.g. profile 1 gives type 2.
            int audioObjectType = adtsScratch.readBits(2) + 1;
            int samplingFrequencyIndex = adtsScratch.readBits(4);
            if (samplingFrequencyIndex >= SAMPLING_RATES.length) {
                throw ParserException.createForMalformed(null,
                        "Invalid sampling frequency index: " + samplingFrequencyIndex);
            }
            // Skips the private bit to reach the 3-bit channel configuration.
            adtsScratch.setPosition(7);
            int channelConfig = adtsScratch.readBits(3);
            // Packs 5 bits of object type, 4 of frequency index and 4 of channels; e.g. type 2,
            // index 4 and 2 channels give 0x12 0x10.
            byte[] audioSpecificConfig = new byte[] {
                    (byte) ((audioObjectType << 3) | (samplingFrequencyIndex >> 1)),
                    (byte) (((samplingFrequencyIndex & 1) << 7) | (channelConfig << 3))
            };
            TrackFormatBuilder builder = new TrackFormatBuilder();
            builder.id = formatId;
            builder.mimeType = "audio/mp4a-latm";
            builder.channelCount = channelConfig;
            builder.sampleRate = SAMPLING_RATES[samplingFrequencyIndex];
            builder.initData = Collections.singletonList(audioSpecificConfig);
            builder.language = language;
            // One AAC frame holds 1024 samples per channel.
            sampleDurationUs = 1024L * 1000000L / builder.sampleRate;
            output.setFormat(new TrackFormat(builder));
            hasOutputFormat = true;
        }
        // Skips the channel bits and four one-bit flags to reach the 13-bit frame length, which
        // includes the header.
        adtsScratch.setPosition(14);
        int headerSize = hasCrc ? 9 : 7;
        // E.g. a length of 371 without CRC leaves 364 payload bytes.
        int frameSize = adtsScratch.readBits(13) - headerSize;
        if (frameSize < 0) {
            throw ParserException.createForMalformed(null, "Invalid ADTS frame size: " + frameSize);
        }
        state = STATE_READING_SAMPLE;
        bytesRead = 0;
        sampleSize = frameSize;
        currentOutput = output;
        currentSampleDurationUs = sampleDurationUs;
    }

    private void readSample(ResourceSource data) {
        // Takes at most what is left of the sample, so the next unit's bytes stay in data.
        int bytesToRead = Math.min(data.bytesLeft(), sampleSize - bytesRead);
        if (currentOutput != null) {
            currentOutput.sampleData(data, bytesToRead);
        } else {
            data.skipBytes(bytesToRead);
        }
        bytesRead += bytesToRead;
        if (bytesRead == sampleSize) {
            // Metadata is written once the whole sample has been sent and only when a time is
            // known; it stamps the sample with the time at its start.
            if (currentOutput != null && timeUs != TIME_UNSET) {
                currentOutput.sampleMetadata(timeUs, 1, sampleSize, 0);
            }
            if (timeUs != TIME_UNSET) {
                // Two 48 kHz frames from time 0 are stamped 0 and 21333; a tag leaves the time
                // unchanged.
                timeUs += currentSampleDurationUs;
            }
            setFindingSampleState();
        }
    }
}
