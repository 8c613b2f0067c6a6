/*
 * Concrete presenter for the wallpaper list; it adds nothing to the contract's base.
 */
package com.normero.imeiping.module.wallpaper.more;

public class WallpaperMorePresenter extends WallpaperMoreContract.BaseWallpaperMorePresenter {

}
