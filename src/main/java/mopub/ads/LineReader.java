package mopub.ads;


import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LineReader implements Closeable {

    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int limit;
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }
    /**
     * Constructs a new {@code LineReader} with the specified capacity and
     * charset.
     *
     * @param in
     *            the {@code InputStream} to read data from.
     * @param capacity
     *            the capacity of the buffer.
     * @param charset
     *            the charset used to decode data. Only the charset
     *            {@code StandardCharsets.US_ASCII} is supported.
     * @throws NullPointerException
     *             if {@code in} or {@code charset} is {@code null}.
     * @throws IllegalArgumentException
     *             if {@code capacity} is negative or the charset is not
     *             supported.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }


        if (!(charset.equals(StandardCharsets.US_ASCII))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = in;
        this.charset = charset;
        // A non-null buffer also marks the reader open; close() sets it to null.
        buffer = new byte[capacity];
    }

    /**
     * Closes this reader. This implementation closes the buffered source stream
     * and releases the buffer. Nothing is done if this reader has already been
     * closed.
     *
     * @throws IOException
     *             if an error occurs while closing this reader.
     */
    @Override
    public void close() throws IOException {
        // Locks on stream, like readLine, so a close cannot interleave with a read in progress.
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * Reads the next line of text from this reader. A line ends with
     * {@code '\n'} or {@code "\r\n"}. The string does not include the
     * newline sequence.
     *
     * @return the contents of the line.
     * @throws EOFException
     *             if the end of the stream is reached before the line ends.
     * @throws IOException
     *             if this reader is closed or some other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if the buffer is empty.
            if (pos >= limit) {
                fillBuffer();
            }

            // Try to find LF in the buffer.
            for (int i = pos; i != limit; i++) {
                if (buffer[i] == '\n') {
                    // Drops a '\r' only if it lies inside this line; e.g. bytes "ab\r\n" at pos 0
                    // give "ab" and set pos to 4.
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    // Decoding by charset name can throw UnsupportedEncodingException, an
                    // IOException, which readLine declares.
                    String res  = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (limit - pos) + 80) {
                @Override
                public String toString() {
                    // Strips a '\r' that ended an earlier chunk when the '\n' arrived in the next
                    // fill.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1
                            : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset
                        // this will never happen.
                    }
                }
            };

            while (true) {
                out.write(buffer, pos, limit - pos);
                // Mark unterminated line in case fillBuffer throws EOFException
                limit = -1;
                // On EOF the bytes already copied to out are discarded, and the next readLine sees
                // pos >= limit and refills instead of returning them.
                fillBuffer();

                // Try to find LF in the buffer
                for (int i = pos; i != limit; i++) {
                    if (buffer[i] == '\n') {
                        // If the '\n' opens the new buffer, out already holds the whole line.
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
    /**
     * Reads new input data into the buffer.
     */
    public final void fillBuffer() throws IOException {
        // Callers invoke this only after consuming pos..limit, so overwriting from index 0 loses
        // nothing.
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        limit = result;
    }
}
