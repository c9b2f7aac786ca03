/*
 * Reads a GIF stream once, eagerly, into the inherited frames list plus a parallel delays list, so
 * frame i and delays.get(i) belong together. Glide's StandardGifDecoder does the parsing, and its
 * BitmapProvider hands out fresh bitmaps that are never reused.
 */
package file;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Decodes a whole GIF into its frames, with their sizes and delays. A stream that is not a GIF
 * gives no frames.
 */
public class GifDecoder extends GifSource {
    public final int frameCount;
    public final int width;
    public final int height;
    /** Each frame's display time in milliseconds. */
    public final ArrayList<Integer> delays = new ArrayList<>();

    public GifDecoder(InputStream in) {
        StandardGifDecoder decoder = new StandardGifDecoder(new FrameBitmapProvider());
        // Only a stream that parses with STATUS_OK yields frames; otherwise both lists stay empty
        // and frameCount is 0.
        if (decoder.read(in, 0) == com.bumptech.glide.gifdecoder.GifDecoder.STATUS_OK) {
            for (int i = 0; i < decoder.getFrameCount(); i++) {
                // advance must come before getNextFrame, which renders the current frame; the
                // first advance moves to frame 0.
                decoder.advance();
                frames.add(decoder.getNextFrame());
                delays.add(decoder.getDelay(i));
            }
        }
        width = decoder.getWidth();
        height = decoder.getHeight();
        // frameTotal in GifSource and frameCount here are set to the same size.
        frameCount = frameTotal = frames.size();
    }

    /** Gives the decoder a new bitmap and array each time, so that no frame is drawn over. */
    static final class FrameBitmapProvider implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
