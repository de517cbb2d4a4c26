/*
 * Writes log messages to Android's log, in either a one-line compact form or a framed multi-line
 * block. The block has a header with the level name and tag, optional request and response lines,
 * and the body text. logBlock assembles the message and hands it to printChunked. When the text's
 * byte size exceeds 4000, printChunked splits it into numbered parts, using decodeChunk to cut
 * each part without splitting a multi-byte character.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public class LogPrinter implements LogSink {

    /**
     * Box-drawing characters for the framed layout; logBlock starts each content line with
     * VERTICAL_BAR.
     */
    public static final char LEFT_TEE = '├';
    public static final char TOP_LEFT_CORNER = '┌';
    public static final char BOTTOM_LEFT_CORNER = '└';
    public static final char VERTICAL_BAR = '│';

    /**
     * Layout strings come from StringTable when the class loads; logBlock puts headerPrefix before
     * the tag, blockFooter after the header, sectionSeparator after the request and response
     * lines, and footer after the body.
     */
    public static final String titleSeparator = StringTable.decode("");
    public static final String blockEnd = StringTable.decode("");
    public static final String blockFooter = StringTable.decode("");
    public static final String unsetTag = null;
    public static final String unsetMessage = null;

    public static final String sectionSeparator = StringTable.decode("");
    public static final String labelPrefix = StringTable.decode("");
    public static final String headerPrefix = StringTable.decode("");
    public static final String footer = StringTable.decode("");

    @Override
    public void logBlock(final int level,
                         @NonNull final String tag,
                         @NonNull final String text,
                         @Nullable final String request,
                         @Nullable final String response,
                         @Nullable final Boolean compact) {
        // A null compact flag counts as false, and the null check keeps auto-unboxing from
        // throwing.
        if (compact != null && compact) {
            String msg = text;
            if (request != null) {
                // In compact form the request is prefixed to the text on the same message, and no
                // response or frame is added.
                msg = labelPrefix + request + StringTable.decode("") + msg;
            }
            printChunked(level, tag, msg);
            return;
        }

        final StringBuilder builder = new StringBuilder();
        builder.append(" ").append("\n")
                .append(LogLevelNames.nameOf(level)).append(" ")
                .append(VERTICAL_BAR).append(" ")
                .append(headerPrefix)
                .append(tag)
                .append("\n")
                .append(blockFooter);

        if (request != null) {
            builder.append("\n").append(VERTICAL_BAR).append(" ")
                    .append(labelPrefix).append(request)
                    .append("\n").append(sectionSeparator);
        }

        if (response != null) {
            final StringBuilder info = new StringBuilder(response);
            builder.append("\n").append(VERTICAL_BAR).append(" ")
                    .append(info).append("\n")
                    .append(sectionSeparator);
        }

        String innerText = text;
        // Newlines in the body are swapped for a token so the whole body stays on the single
        // bar-prefixed line.
        if (text.contains("\n")) {
            String nlToken = StringTable.decode("");
            innerText = text.replace("\n", nlToken);
        }
        builder.append("\n").append(VERTICAL_BAR)
                .append(" ").append(innerText)
                .append("\n")
                .append(footer)
                .append("\n");

        printChunked(level, tag, builder.toString());
    }

    // Decodes the first bytes of the buffer; the last character is dropped because it may be
    // cut in the middle of a multi-byte sequence, the caller carries it over to the next chunk.
    public String decodeChunk(final byte[] buffer, final int amount) {
        // A null buffer or a non-positive amount gives null rather than an empty string.
        if (buffer == null || amount < 1) return null;
        // When the amount covers the whole buffer, nothing can be cut off, so every character is
        // kept.
        if (amount >= buffer.length) {
            return new String(buffer);
        }
        byte[] slice = Arrays.copyOf(buffer, amount);
        String cand = new String(slice);
        // The character is dropped even when the cut fell on a character boundary; printChunked
        // still resends its bytes in the next part.
        return cand.substring(0, cand.length() - 1);
    }

    // Long messages are printed as numbered parts of at most 4000 bytes each.
    public final void printChunked(int level, String tag, String msg) {
        final int MAX_CHUNK_SIZE = 4000;

        // This quick check counts characters, not bytes, so text of 1000 or more characters still
        // prints in one piece when it encodes to 4000 bytes or fewer.
        if (msg.length() < 1000) {
            Log.println(level, tag, msg);
            return;
        }

        // Uses the platform default charset, the same one decodeChunk uses to turn the bytes back
        // into text.
        byte[] payload = msg.getBytes();
        if (MAX_CHUNK_SIZE >= payload.length) {
            Log.println(level, tag, msg);
            return;
        }

        int segmentIdx = 1;
        // Example with 9000 ASCII bytes: part 1 takes 3999 characters, leaving 5001 bytes; part 2
        // takes 3999, leaving 1002; the loop then ends and the rest prints as part 3.
        while (MAX_CHUNK_SIZE < payload.length) {
            String piece = decodeChunk(payload, MAX_CHUNK_SIZE);
            Log.println(level, tag, String.format(StringTable.decode(""), segmentIdx++, piece));
            // The offset is the byte length of the decoded piece, so the bytes of the dropped last
            // character remain at the front of the next chunk.
            payload = Arrays.copyOfRange(payload, piece.getBytes().length, payload.length);
        }

        String rem = new String(payload);
        Log.println(level, tag, String.format(StringTable.decode(""), segmentIdx, rem));
    }
}
