/*
 * Concrete presenter for the dialog; it adds nothing to the abstract contract presenter.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.dialog;

public class AddWallpaperDialogPresenter extends AddWallpaperDialogContract.AddWallpaperPresenter {

}
