/*
 * Concrete presenter for the selector; it adds nothing to the base contract presenter.
 */
package com.normero.imeiping.module.group.selector.wallpaper;

public class WallpaperSelectorPresenter extends WallpaperSelectorContract.WallpaperSelectorBasePresenter {


}
