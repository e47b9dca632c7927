/*
 * Test class path only. Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class,
 * which the Android 15 jar lacks, so WallpaperManager cannot load under sdk=35 without it. Nothing
 * calls it at that level.
 */
package android.app.wallpaper;

/**
 * Has no fields or methods; only its presence on the class path matters.
 */
public final class WallpaperDescription {
}
