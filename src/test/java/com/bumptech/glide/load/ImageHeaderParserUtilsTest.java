/*
 * Checks that ImageHeaderParserUtils.getType gives each parser in a list the image from its first
 * byte, even when the stream cannot be marked. GreedyParser consumes 16 bytes and recognises
 * nothing. DefaultImageHeaderParser, second in line, can therefore only report PNG if the utility
 * restores the start of the stream between parsers.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {

    /** Reads ahead and recognises nothing. */
    static final class GreedyParser implements ImageHeaderParser {
        /**
         * Skipping 16 bytes moves the shared stream past the header, which is the read-ahead the
         * utility has to undo. The ByteBuffer overloads consume nothing.
         */
        public ImageType getType(InputStream is) throws IOException { is.skip(16); return ImageType.UNKNOWN; }
        public ImageType getType(ByteBuffer bb) { return ImageType.UNKNOWN; }
        public int getOrientation(InputStream is, ArrayPool pool) throws IOException { is.skip(16); return -1; }
        public int getOrientation(ByteBuffer bb, ArrayPool pool) { return -1; }
    }

    @Test
    public void everyParserSeesTheImageFromItsStart() throws IOException {
        // 33 bytes: the header array copied in at the start, then zeros apart from index 25.
        byte[] png = new byte[33];
        byte[] header = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
        System.arraycopy(header, 0, png, 0, header.length);
        png[25] = 2; // colour type RGB: no alpha
        // With markSupported returning false, the stream itself cannot be rewound, so any
        // rewinding has to come from the utility.
        InputStream unmarkable = new FilterInputStream(new ByteArrayInputStream(png)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };

        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(
                Arrays.asList(new GreedyParser(), new DefaultImageHeaderParser()), unmarkable, new LruArrayPool()));
    }
}
