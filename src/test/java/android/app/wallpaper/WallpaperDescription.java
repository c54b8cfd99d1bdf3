package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its methods, and without
 * it WallpaperManager cannot load on SDK 35. This empty class lets it load; SDK 35 never uses it.
 */
public final class WallpaperDescription {
}
