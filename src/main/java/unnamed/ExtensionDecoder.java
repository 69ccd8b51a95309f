/*
 * Decodes a five-digit supplemental barcode from one image row. decodeRow clears the shared
 * rowBuffer, and decodeMiddle fills it with digits and checks them. The text becomes a Result
 * whose two points are the start guard's midpoint and the offset where the digits end. parsePrice
 * then turns the digits into a price, which is attached as metadata when there is one. rowBuffer
 * and counters are reused by every call on an instance, so an instance decodes one row at a time.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.EnumMap;

/**
 * UPC/EAN supplemental decoders. Kind 0 decodes the five-digit extension (a suggested price);
 * kind 1 is the two-digit extension, whose buffer and counters the holder drives.
 */
public final class ExtensionDecoder {
    /**
     * decodeMiddle takes as the check digit the index of the entry equal to the bit mask it built;
     * a mask that matches no entry fails the decode.
     */
    public static final int[] CHECK_DIGIT_ENCODINGS = {0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05};

    public final int kind;
    /**
     * Cleared at the start of each decodeRow, so its contents stay valid only until the next call.
     */
    public final StringBuilder rowBuffer = new StringBuilder();
    /**
     * UpcEanDecoding.decodeDigit fills these for one digit, and decodeMiddle adds them up to step
     * past that digit.
     */
    public final int[] counters = new int[4];

    public ExtensionDecoder(int kind) {
        this.kind = kind;
    }

    /** Decodes the five-digit extension after the start guard; any mismatch is a DecodeException. */
    public Result decodeRow(int rowNumber, BitRow row, int[] extensionStartRange) throws DecodeException {
        StringBuilder result = rowBuffer;
        result.setLength(0);
        int end;
        try {
            end = decodeMiddle(row, extensionStartRange, result);
        } catch (NotFoundError e) {
            throw new DecodeException("No five-digit extension");
        }
        String text = result.toString();
        // The first point's x is the middle of the start guard, e.g. range [10, 14] gives 12.0;
        // the second point is where the fifth digit ended.
        Result decoded = new Result(text, null, new ResultPoint[]{
                new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber),
                new ResultPoint(end, rowNumber)}, BarcodeFormat.UPC_EAN_EXTENSION);
        String price = parsePrice(text);
        if (price != null) {
            EnumMap<ResultMetadataType, Object> metadata = new EnumMap<>(ResultMetadataType.class);
            metadata.put(ResultMetadataType.SUGGESTED_PRICE, price);
            decoded.putAllMetadata(metadata);
        }
        return decoded;
    }

    private int decodeMiddle(BitRow row, int[] startRange, StringBuilder result) throws NotFoundError {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startRange[1];
        int lgPatternFound = 0;
        // Stops early if the row runs out, which leaves fewer than five digits and fails the
        // length check below.
        for (int x = 0; x < 5 && rowOffset < end; x++) {
            int bestMatch = UpcEanDecoding.decodeDigit(row, counters, rowOffset, UpcEanDecoding.digitPatterns);
            // A match index of 10 or more still gives its digit by mod 10, e.g. 13 appends '3',
            // and it also sets that digit's bit below.
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // Digit x sets bit 4 - x, so the first digit is the highest of the five bits.
                lgPatternFound |= 1 << (4 - x);
            }
            // Skipping to the next set bit and then the next unset bit passes the gap before the
            // following digit; after the last digit this is skipped, so rowOffset ends where that
            // digit ends.
            if (x != 4) {
                rowOffset = row.nextSet(rowOffset);
                rowOffset = row.nextUnset(rowOffset);
            }
        }
        if (result.length() != 5) {
            throw NotFoundError.INSTANCE;
        }
        int checkDigit = -1;
        for (int d = 0; d < 10; d++) {
            if (lgPatternFound == CHECK_DIGIT_ENCODINGS[d]) {
                checkDigit = d;
            }
        }
        // The mask and the checksum must agree, e.g. digits "12345" have checksum 1, so the mask
        // must equal CHECK_DIGIT_ENCODINGS[1].
        if (checkDigit < 0 || checksum(result.toString()) != checkDigit) {
            throw NotFoundError.INSTANCE;
        }
        return rowOffset;
    }

    /** Odd positions from the right weigh 3, even ones 9, mod 10. */
    public static int checksum(CharSequence s) {
        int length = s.length();
        int sum = 0;
        // Worked example "12345": this loop adds 4 and 2 (6), and times 3 gives 18; the next loop
        // adds 5, 3 and 1 to reach 27; times 3 gives 81, so the result is 1.
        for (int i = length - 2; i >= 0; i -= 2) {
            sum += s.charAt(i) - '0';
        }
        sum *= 3;
        for (int i = length - 1; i >= 0; i -= 2) {
            sum += s.charAt(i) - '0';
        }
        sum *= 3;
        return sum % 10;
    }

    /** The price a five-digit extension encodes: a currency digit, then the amount in hundredths. */
    public static String parsePrice(String raw) {
        String currency;
        // e.g. "51234" gives currency "$" and amount 1234, so "$12.34"; "00905" gives the pound
        // sign followed by "9.05".
        switch (raw.charAt(0)) {
            case '0':
                currency = "\u00a3";
                break;
            case '5':
                currency = "$";
                break;
            case '9':
                // These exact values skip the amount formatting; "90000" yields no price, so
                // decodeRow attaches no metadata.
                switch (raw) {
                    case "90000":
                        return null;
                    case "99991":
                        return "0.00";
                    case "99990":
                        return "Used";
                }
                currency = "";
                break;
            default:
                currency = "";
                break;
        }
        int rawAmount = Integer.parseInt(raw.substring(1));
        String units = String.valueOf(rawAmount / 100);
        int hundredths = rawAmount % 100;
        // Pads single-digit hundredths, e.g. 5 becomes "05".
        String hundredthsString = hundredths < 10 ? "0" + hundredths : String.valueOf(hundredths);
        return currency + units + '.' + hundredthsString;
    }
}
