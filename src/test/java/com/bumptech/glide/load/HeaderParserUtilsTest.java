/*
 * Checks HeaderParserUtils' type and orientation lookups against small handmade PNG and JPEG
 * headers. It covers mark-capable and unmarkable streams, ByteBuffers and ParcelFileDescriptor
 * rewinders. Stream and descriptor calls share one LruArrayPool, and every call but one uses the
 * same single-parser list. Edge cases are a null stream, an empty parser list and an image with no
 * orientation.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeaderParserUtilsTest {
    /**
     * One DefaultImageHeaderParser is the whole parser list, so every answer here comes from that
     * parser.
     */
    private final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
    /**
     * The pool is passed only to the stream and descriptor overloads; the ByteBuffer calls take
     * none.
     */
    private final LruArrayPool pool = new LruArrayPool();

    /** PNG signature and an IHDR chunk of a 1x1 RGB image (colour type 2: no alpha). */
    private static byte[] png() {
        return new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
                0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0, 0, 0, 0, 0};
    }

    /** A JPEG whose EXIF block says orientation 6 (rotate 90). */
    private static byte[] jpeg() {
        return new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34,
                'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
                (byte) 0xFF, (byte) 0xD9};
    }

    /** A stream without mark support, so the utilities must wrap it. */
    private static InputStream unmarkable(byte[] bytes) {
        // Only markSupported is overridden; reads still come from the wrapped byte array.
        return new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void typeAndOrientationFromStreamsAndBuffers() throws Exception {
        // A PNG read through a stream without mark support is still recognised, so the wrapping
        // the utility adds keeps the header bytes intact.
        assertEquals(ImageHeaderParser.ImageType.PNG, HeaderParserUtils.getType(parsers, unmarkable(png()), pool));
        // ByteArrayInputStream supports mark, so this call takes the path that needs no wrapping.
        assertEquals(ImageHeaderParser.ImageType.JPEG, HeaderParserUtils.getType(parsers, new ByteArrayInputStream(jpeg()), pool));
        assertEquals(ImageHeaderParser.ImageType.JPEG, HeaderParserUtils.getType(parsers, ByteBuffer.wrap(jpeg())));
        // Orientation 6 is read back from the EXIF block through an unmarkable stream.
        assertEquals(6, HeaderParserUtils.getOrientation(parsers, unmarkable(jpeg()), pool));
        // No stream, no parser or no answer: UNKNOWN and -1.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, HeaderParserUtils.getType(parsers, (InputStream) null, pool));
        // With no parsers there is nothing to ask, so even a valid PNG gives UNKNOWN.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, HeaderParserUtils.getType(Collections.emptyList(), ByteBuffer.wrap(png())));
        assertEquals(-1, HeaderParserUtils.getOrientation(parsers, (InputStream) null, pool));
        // A PNG carries no EXIF orientation, so a readable stream can still give -1.
        assertEquals(-1, HeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(png()), pool));
    }

    /** One parser each: closing a FileInputStream closes the descriptor on a desktop JVM, unlike Android. */
    @Test
    public void typeAndOrientationFromFileDescriptor() throws Exception {
        // The JPEG bytes go to a real temp file because a ParcelFileDescriptor can only be opened
        // from a file here.
        File file = File.createTempFile("header", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg());
        }
        assertEquals(ImageHeaderParser.ImageType.JPEG, HeaderParserUtils.getType(parsers, rewinder(file), pool));
        // A fresh rewinder opens the file again, so this call does not depend on the descriptor
        // used by the type lookup.
        assertEquals(6, HeaderParserUtils.getOrientation(parsers, rewinder(file), pool));
    }

    private static ParcelFileDescriptorRewinder rewinder(File file) throws Exception {
        // The descriptor is opened read-only; the rewinder wraps it for the utilities to read from
        // the start.
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }
}
