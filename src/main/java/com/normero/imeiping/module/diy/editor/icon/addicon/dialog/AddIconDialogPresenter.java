/*
 * Concrete presenter for the icon dialog; it adds nothing to its contract base.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.dialog;

public class AddIconDialogPresenter extends AddIconDialogContract.AddIconDialogBasePresenter {

}
