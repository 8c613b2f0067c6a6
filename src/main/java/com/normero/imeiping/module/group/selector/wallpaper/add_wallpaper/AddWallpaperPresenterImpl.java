/*
 * Concrete presenter for the screen. It adds nothing to the inherited contract presenter.
 */
package com.normero.imeiping.module.group.selector.wallpaper.add_wallpaper;

public class AddWallpaperPresenterImpl extends AddWallpaperContract.AddWallpaperPresenter
{

}
