package file;

/**
 * The sprite sheet's settings as the main screen keeps them.
 */
public class SpriteSheetInfo extends GifSettings {
}
