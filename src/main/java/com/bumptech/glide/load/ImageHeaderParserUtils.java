/*
 * Runs a list of image header parsers in order over one image source, which can be a file
 * descriptor, an input stream or a byte buffer, and returns the first orientation or image type
 * any parser recognises. Each public method wraps its source in a callback that gives one parser
 * the data and then puts the source back at its start, so every parser sees the same bytes.
 * runParsers and runTypeParsers only loop over the callbacks and stop at the first real answer. A
 * null stream or buffer returns -1 or UNKNOWN without calling any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParserUtils {
   public static int getOrientation(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder fileDescriptorRewinder, ArrayPool byteArrayPool) {
      return runParsers(parsers, new ImageHeaderParserUtils.IntParserCallback() {
         @Override
         public int parse(ImageHeaderParser parser) {
            try {
               RecyclableBufferedInputStream stream = null;
               try {
                  // Each parser gets a new buffered stream over the descriptor. The descriptor is
                  // rewound first so the parser reads from byte zero, because every
                  // FileInputStream on the descriptor shares its file offset.
                  stream = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                  return parser.getOrientation(stream, byteArrayPool);
               } finally {
                  if (stream != null) {
                     stream.release();
                  }

                  // The second rewind runs in finally, even when the parser throws, so the
                  // descriptor is back at its start for the next parser and for the caller after
                  // this method returns.
                  fileDescriptorRewinder.rewindAndGet();
               }
            } catch (Throwable thrown) {
               // parse() declares no checked exceptions, so rethrow lets an IOException from a
               // parser reach the caller of getOrientation unchanged. The throw keyword is only
               // there for the compiler, since rethrow never returns.
               throw rethrow(thrown);
            }
         }
      });
   }

   public static int getOrientation(List<ImageHeaderParser> parsers, InputStream stream, ArrayPool byteArrayPool) {
      if (stream == null) {
         return -1;
      } else {
         InputStream markedStream;
         // Every parser reads from this one stream and is reset to the mark afterwards, so a
         // stream without mark support is first wrapped in RecyclableBufferedInputStream.
         if (!stream.markSupported()) {
            markedStream = new RecyclableBufferedInputStream(stream, byteArrayPool);
         } else {
            markedStream = stream;
         }

         // Keep up to 5 MB readable so every parser can start again from the beginning.
         markedStream.mark(5242880);
         return runParsers(parsers, new ImageHeaderParserUtils.IntParserCallback() {
            @Override
            public int parse(ImageHeaderParser parser) {
               try {
                  try {
                     return parser.getOrientation(markedStream, byteArrayPool);
                  } finally {
                     // Reset runs even if the parser throws. Under the InputStream contract, reset
                     // may throw IOException if a parser read past the mark limit.
                     markedStream.reset();
                  }
               } catch (Throwable thrown) {
                  throw rethrow(thrown);
               }
            }
         });
      }
   }

   public static int getOrientation(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
      return byteBuffer == null ? -1 : runParsers(parsers, new ImageHeaderParserUtils.IntParserCallback() {
         @Override
         public int parse(ImageHeaderParser parser) {
            try {
               try {
                  return parser.getOrientation(byteBuffer, byteArrayPool);
               } finally {
                  // Rewinding in finally means the next parser, and the caller afterwards, start
                  // at the buffer's beginning however much the parser consumed.
                  ByteBufferUtil.rewind(byteBuffer);
               }
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         }
      });
   }

   /**
    * Asks each parser in list order and returns the first result other than -1, which is the
    * not-found value. For example, results -1 then 6 return 6, and later parsers are never called.
    * An empty list, or all -1, gives -1. An exception from a parser stops the loop and propagates.
    */
   private static int runParsers(List<ImageHeaderParser> parsers, ImageHeaderParserUtils.IntParserCallback callback) {
      int size = parsers.size();

      for(int i = 0; i < size; ++i) {
         int orientation = callback.parse((ImageHeaderParser)parsers.get(i));
         if (orientation != -1) {
            return orientation;
         }
      }

      return -1;
   }

   /**
    * Follows the same open, rewind and release steps per parser as the descriptor getOrientation.
    * parseType declares IOException, so no rethrow is needed here.
    */
   public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder fileDescriptorRewinder, ArrayPool byteArrayPool) throws IOException {
      return runTypeParsers(parsers, new ImageHeaderParserUtils.ImageTypeParserCallback() {
         @Override
         public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream stream = null;
            try {
               stream = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
               return parser.getType(stream);
            } finally {
               if (stream != null) {
                  stream.release();
               }

               fileDescriptorRewinder.rewindAndGet();
            }
         }
      });
   }

   public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream stream, ArrayPool byteArrayPool) throws IOException {
      if (stream == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         InputStream markedStream;
         if (!stream.markSupported()) {
            markedStream = new RecyclableBufferedInputStream(stream, byteArrayPool);
         } else {
            markedStream = stream;
         }

         // Keep up to 5 MB readable so every parser can start again from the beginning.
         markedStream.mark(5242880);
         return runTypeParsers(parsers, new ImageHeaderParserUtils.ImageTypeParserCallback() {
            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
               try {
                  return parser.getType(markedStream);
               } finally {
                  markedStream.reset();
               }
            }
         });
      }
   }

   public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
      return byteBuffer == null ? ImageHeaderParser.ImageType.UNKNOWN : runTypeParsers(parsers, new ImageHeaderParserUtils.ImageTypeParserCallback() {
         @Override
         public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
            try {
               return parser.getType(byteBuffer);
            } finally {
               ByteBufferUtil.rewind(byteBuffer);
            }
         }
      });
   }

   /**
    * Works like runParsers but uses UNKNOWN as the not-found value, so the first other type wins.
    */
   private static ImageHeaderParser.ImageType runTypeParsers(List<ImageHeaderParser> parsers, ImageHeaderParserUtils.ImageTypeParserCallback callback) throws IOException {
      int size = parsers.size();

      for(int i = 0; i < size; ++i) {
         ImageHeaderParser.ImageType type = callback.parseType((ImageHeaderParser)parsers.get(i));
         if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type;
         }
      }

      return ImageHeaderParser.ImageType.UNKNOWN;
   }

   // Passes on checked exceptions from the parsers without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site and erased at run time. The cast
      // therefore performs no check, and the original Throwable is thrown as it is.
      throw (T) thrown;
   }

   private interface ImageTypeParserCallback {
      ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException;
   }

   /**
    * parse declares no exceptions, which is why the int callbacks route checked exceptions through
    * rethrow.
    */
   private interface IntParserCallback {
      int parse(ImageHeaderParser parser);
   }
}
