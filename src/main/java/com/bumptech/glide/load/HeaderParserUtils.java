/*
 * Asks an ordered list of image header parsers for an image's type or orientation and returns the
 * first definite answer. Each public entry point wraps its source (a stream, a byte buffer or a
 * file descriptor rewinder) in a reader callback. That callback runs one parser and then returns
 * the source to its start, so the next parser sees the same bytes. getTypeInternal and
 * getOrientationInternal only loop over the parsers and call that callback. Streams are marked
 * once before the loop and reset after each parser, while descriptor sources open a new buffered
 * stream for each parser and rewind it afterwards.
 */
package com.bumptech.glide.load;

import android.os.Build;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class HeaderParserUtils {

    /**
     * Implementations run one parser against a source they captured, and must leave that source
     * rewound so the next parser starts from the same position.
     */
    public interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
    }

    public interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) return ImageHeaderParser.ImageType.UNKNOWN;
        // A stream without mark support is wrapped in a buffered stream that takes its arrays from
        // the pool, so the reset after each parser can work; the wrapper is never closed in this
        // method.
        final InputStream markableIs = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        // Parsers may read up to MARK_READ_LIMIT (5,242,880 bytes) past the mark; reading further
        // can make reset fail.
        markableIs.mark(MARK_READ_LIMIT);

        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markableIs);
                } finally {
                    // The reset sits in finally, so even when a parser throws, the stream is back
                    // at the mark before the exception propagates.
                    markableIs.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer) throws IOException {
        // With a null buffer, no parser is consulted.
        if (buffer == null) return ImageHeaderParser.ImageType.UNKNOWN;

        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    @NonNull
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            // A failure to close is swallowed, so it cannot replace the parser's
                            // result or its exception.
                            is.close();
                        } catch (IOException ignored) {}
                    }
                    // Rewinding again after the close leaves the descriptor at its start for the
                    // next parser or for the caller.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Both stream entry points share this limit, and it applies only to the stream they mark.
     */
    public static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
        // UNKNOWN_ORIENTATION is the same "no orientation" value that getOrientationInternal returns
        // when no parser answers.
        if (is == null) return ImageHeaderParser.UNKNOWN_ORIENTATION;
        // Same wrapping rule as for the type lookup; the pool is also handed to each parser along
        // with the stream.
        final InputStream markableIs = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        markableIs.mark(MARK_READ_LIMIT);

        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markableIs, byteArrayPool);
                } finally {
                    markableIs.reset();
                }
            }
        });
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {}
                    }

                    rewinder.rewindAndGet();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType getTypeInternal(@NonNull List<ImageHeaderParser> parsers, TypeReader parser) throws IOException {
        // The size is read once, and the first answer that is not UNKNOWN wins, so list order sets
        // priority. For example, with parsers [A, B] where A returns UNKNOWN and B returns JPEG, A
        // runs, the source is rewound, B runs and JPEG is returned. An exception from any parser
        // ends the loop and propagates.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser.ImageType type = parser.getTypeAndRewind(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientationInternal(@NonNull List<ImageHeaderParser> parsers, OrientationReader parser) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            int orientation = parser.getOrientationAndRewind(parsers.get(i));
            // UNKNOWN_ORIENTATION means this parser could not tell, so the next one is tried.
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }

        // Reached for an empty list or when every parser returned UNKNOWN_ORIENTATION.
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }
}
