/*
 * Concrete presenter for the wallpaper item screen; it adds nothing to the contract's presenter
 * base.
 */
package com.normero.imeiping.module.wallpaper.main.item;

public class WallpaperItemPresenter extends WallpaperItemContract.WallpaperItemPresenterBase{

}
