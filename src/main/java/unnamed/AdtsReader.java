/*
 * Detects and demuxes an ADTS audio stream. sniff confirms a run of frames with valid sync words
 * after any leading ID3 tags. read pulls raw chunks of up to 2 KiB and hands them to a single
 * PesReader, which does the frame parsing. The id3Header buffer serves as scratch space for every
 * header peek, and scratchBits reads bits from that same array. Depending on flags, read may first
 * scan frames to average their size and publish a constant-bitrate seek map; otherwise it
 * publishes an unseekable one.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

/**
 * Parses and extracts samples from an ADTS bitstream.
 */
public final class AdtsReader implements Extractor {

  /**
   * Compared with the first three peeked bytes, read as one 24-bit value, to detect an ID3 tag
   * header.
   */
  private static final int ID3_TAG = 4801587;

  private static final int MAX_PACKET_SIZE = 2 * 1024; // 2 KiB
  /**
   * Covers the two-byte sync peek plus the following four-byte peek, so a frame's length minus
   * this is what remains to skip to reach the next frame.
   */
  private static final int PEEKED_HEADER_SIZE = 6;

  /**
   * Sentinel for an unknown duration; it is compared with the PesReader's sampleDurationUs and
   * given to the unseekable seek map.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  public final int flags;
  public final PesReader pesReader;
  public final ResourceSource buffer;
  public final BitReader scratchBits;
  public final ResourceSource id3Header;

  public ExtractorOutput output;
  public long firstSampleTimestampUs;
  public boolean hasScannedFrames;
  /**
   * Mean size in bytes of the scanned frames, or -1 when no scan ran or no valid frame was found;
   * the constant-bitrate seek map is used only while this is positive.
   */
  public int averageFrameSize;
  /**
   * Total bytes of leading ID3 tags, or -1 until skipId3Tag first runs; it is passed to the
   * constant-bitrate seek map.
   */
  public long id3Size;
  public boolean formatSet;
  public boolean formatSent;

  /** Creates a reader for ADTS streams. */
  public AdtsReader() {
    pesReader = new PesReader(true, null);
    buffer = new ResourceSource(MAX_PACKET_SIZE);
    averageFrameSize = -1;
    id3Size = -1;
    id3Header = new ResourceSource(10);
    byte[] headerData = id3Header.data;
    // Wraps id3Header's own array, so bit reads see whatever bytes were last peeked into
    // id3Header.
    scratchBits = new BitReader(headerData.length, headerData);
    this.flags = 0;
  }

  @Override
  public boolean sniff(ExtractorInput extractorInput) throws EOFException, InterruptedIOException,
      UnsupportedEncodingException, ParserException, InputException, SourceException {
    PeekableInput input = (PeekableInput) extractorInput;
    int firstFramePosition = skipId3Tag(input);
    int startPosition = firstFramePosition;
    int validFrameCount = 0;
    int validFrameSize = 0;
    while (true) {
      input.peekFully(id3Header.data, /* offset= */ 0, /* length= */ 2, false);
      id3Header.setPosition(0);
      int syncBytes = id3Header.readUnsignedShort();
      // ADTS sync word check.
      if ((syncBytes & 0xfff6) != 0xfff0) {
        validFrameCount = 0;
        validFrameSize = 0;
        input.peekBufferPosition = 0;
        // On a mismatch, rewind the peek and retry one byte further on, dropping any partial run
        // of frames.
        input.advancePeekPosition(++startPosition, false);
        // Give up once 8192 candidate positions past the ID3 tags have failed.
        if (startPosition - firstFramePosition >= 8192) {
          return false;
        }
      } else {
        // Needs four sync words in a row; the size total then covers the three frames before the
        // fourth, so three 100-byte frames give 300, which is above 188.
        if (++validFrameCount >= 4 && validFrameSize > 188) {
          return true;
        }
        input.peekFully(id3Header.data, 0, 4, false);
        // After the two sync bytes, bits 14 to 26 of the next four bytes hold the 13-bit frame
        // length, which is header bits 30 to 42.
        scratchBits.setPosition(14);
        int frameSize = scratchBits.readBits(13);
        // A length no larger than the six peeked bytes cannot move past this header, so it is
        // handled like a lost sync.
        if (frameSize <= PEEKED_HEADER_SIZE) {
          // Ended up with invalid frame size.
          input.peekBufferPosition = 0;
          input.advancePeekPosition(++startPosition, false);
          validFrameCount = 0;
          validFrameSize = 0;
          if (startPosition - firstFramePosition >= 8192) {
            return false;
          }
        } else {
          input.advancePeekPosition(frameSize - PEEKED_HEADER_SIZE, false);
          validFrameSize += frameSize;
        }
      }
    }
  }

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
    TrackIdGenerator idGenerator =
        new TrackIdGenerator(/* firstTrackId= */ 0, /* trackIdIncrement= */ 1);
    // Track ids start at 0 and step by 1; endTracks follows at once because this reader adds no
    // more tracks.
    pesReader.init(output, idGenerator);
    output.endTracks();
  }

  @Override
  public void seek(long position, long timeUs) {
    // Clearing formatSent makes the next read start a new packet stamped with timeUs.
    formatSent = false;
    pesReader.seek();
    firstSampleTimestampUs = timeUs;
  }

  @Override
  public void release() {
    // Do nothing
  }

  @Override
  public int read(ExtractorInput extractorInput, PositionHolder seekPosition)
          throws EOFException, InterruptedIOException, UnsupportedEncodingException, ParserException,
          InputException, SourceException {
    Preconditions.checkNotNull(output);
    PeekableInput input = (PeekableInput) extractorInput;
    long inputLength = input.length;
    // The frame scan runs when bit 2 of flags is set, or when bit 1 is set and the length is
    // known; && binds tighter than ||.
    if ((flags & 2) != 0 || (flags & 1) != 0 && inputLength != -1L) {
      if (!hasScannedFrames) {
        // Compute the mean frame size and the position of the first frame.
        averageFrameSize = -1;
        input.peekBufferPosition = 0;
        long totalValidFramesSize = 0;
        // Tags are skipped only when reading from the start; skipId3Tag also records id3Size on
        // its first call.
        if (input.position == 0L) {
          skipId3Tag(input);
        }
        int validFramesCount = 0;
        try {
          // Scan up to 1000 frames to calculate an average frame size.
          while (input.peekFully(
                  id3Header.data, /* offset= */ 0, /* length= */ 2, /* allowEndOfInput= */ true)) {
            id3Header.setPosition(0);
            int syncBytes = id3Header.readUnsignedShort();
            // A bad sync word zeroes the count, so no average is derived from a broken frame
            // sequence.
            if ((syncBytes & 0xfff6) != 0xfff0) {
              // Invalid sync word.
              validFramesCount = 0;
              break;
            }
            // Read the frame size.
            if (!input.peekFully(id3Header.data, 0, 4, true)) {
              break;
            }
            scratchBits.setPosition(14);
            int currentFrameSize = scratchBits.readBits(13);
            if (currentFrameSize <= PEEKED_HEADER_SIZE) {
              // Marking the scan done before throwing keeps later reads from rescanning.
              hasScannedFrames = true;
              throw ParserException.createForMalformed(null, "Malformed ADTS stream");
            }
            totalValidFramesSize += currentFrameSize;
            if (++validFramesCount == 1000) {
              break;
            }
            if (!input.advancePeekPosition(currentFrameSize - PEEKED_HEADER_SIZE, true)) {
              // The input ended.
              break;
            }
          }
        } catch (EOFException e) {
          // We've reached the end of the file.
        }
        // Rewind the peek so the real read starts where this call began.
        input.peekBufferPosition = 0;
        if (validFramesCount > 0) {
          // Integer mean; for example, three frames totalling 900 bytes give 300.
          averageFrameSize = (int) (totalValidFramesSize / validFramesCount);
        } else {
          averageFrameSize = -1;
        }
        hasScannedFrames = true;
      }
    }

    int bytesRead = input.read(buffer.data, 0, MAX_PACKET_SIZE);
    boolean endOfStreamReached = bytesRead == -1;

    if (!formatSet) {
      boolean canUseConstantBitrateTimestamp =
          (flags & 1) != 0 && averageFrameSize > 0;
      // The seek map is held back until the PesReader reports a sample duration, unless
      // constant-bitrate seeking is unusable or the stream has already ended.
      if (!canUseConstantBitrateTimestamp
          || pesReader.sampleDurationUs != TIME_UNSET
          || endOfStreamReached) {
        if (canUseConstantBitrateTimestamp
                && pesReader.sampleDurationUs != TIME_UNSET) {
          boolean allowSeeks = (flags & 2) != 0;
          // Bitrate in bits per second is frame bytes times 8 times 1,000,000 over the frame
          // duration in microseconds; for example, 300 bytes and 21333 us give 112501. The long
          // constant keeps the product from overflowing int.
          output.seekMap(
                  new ConstantBitrateSeekMap(
                      inputLength,
                          id3Size,
                          (int) (averageFrameSize * 8000000L / pesReader.sampleDurationUs),
                          averageFrameSize,
                          allowSeeks));
        } else {
          output.seekMap(new UnseekableSeekMap(TIME_UNSET));
        }
        formatSet = true;
      }
    }

    // End of stream returns -1 only after the seek map has had its last chance to be published
    // above.
    if (endOfStreamReached) {
      return -1;
    }

    // Feed the data that was read to the reader.
    buffer.setPosition(0);
    // The limit confines the PesReader to the bytes just read out of the 2 KiB buffer.
    buffer.setLimit(bytesRead);

    if (!formatSent) {
      // Runs once after construction and once after each seek, using the last seek time, or 0 if
      // there was none.
      pesReader.packetStarted(4, firstSampleTimestampUs);
      formatSent = true;
    }

    pesReader.consume(buffer);
    return 0;
  }

  /**
   * Skips id3 tag in peek position.
   * @param input The {@link PeekableInput} to skip the id3 tag in.
   * @return The byte count of skipped tag. It is 0 if the head of input is not id3 tag.
   */
  public int skipId3Tag(PeekableInput input) throws EOFException, InterruptedIOException,
      UnsupportedEncodingException, ParserException, InputException, SourceException {
    int bytesSkipped = 0;
    while (true) {
      // Each pass peeks a 10-byte header; a non-matching start ends the loop with bytesSkipped
      // covering the tags seen so far.
      input.peekFully(id3Header.data, 0, 10, false);
      id3Header.setPosition(0);
      if (id3Header.readUnsignedInt24() != ID3_TAG) {
        break;
      }
      id3Header.skipBytes(3); // version, flags
      // The synchsafe size excludes the 10-byte header, so a tag of size 1000 adds 1010; the
      // header is already peeked, so only the size is advanced.
      int framesLength = id3Header.readSynchsafeInt();
      int tagLength = 10 + framesLength;
      bytesSkipped += tagLength;
      input.advancePeekPosition(framesLength, false);
    }
    // Rewind and skip the summed tag length so the peek position rests on the first byte after all
    // tags.
    input.peekBufferPosition = 0;
    input.advancePeekPosition(bytesSkipped, false);
    if (id3Size == -1L) {
      id3Size = bytesSkipped;
    }

    return bytesSkipped;
  }

}
