// Test-only stand-in for android.app.wallpaper.WallpaperDescription (Android 16), which the
// android-all 35 jar lacks but Robolectric 4.18.1's ShadowWallpaperManager names in its method
// signatures: without it, WallpaperManager cannot be shadowed at all on SDK 35. Only the
// Android 16 code paths, which SDK 35 never takes, would use it.
package android.app.wallpaper;

public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
