/*
 * One mutable slot for the loaded frames; GifLoader fills it with its decoder.
 */
package file;

/**
 * Holds the GIF that is loaded.
 */
public class GifHandler {
    public GifSource source;
}
