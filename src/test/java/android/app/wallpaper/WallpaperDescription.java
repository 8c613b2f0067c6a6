package android.app.wallpaper;

/**
 * Stands in for the API 36 class that Robolectric 4.18's ShadowWallpaperManager names in its
 * method signatures; android-all 35 lacks it, so WallpaperManager could not load in tests.
 */
public final class WallpaperDescription {
}
