/*
 * Concrete liked-users presenter with no members of its own, so all of its behaviour comes from
 * BasePresenter through LikeUserContract.
 */
package com.normero.imeiping.module.icon.detail.like;

public class LikeUserPresenterImpl extends LikeUserContract.LikeUserPresenter {
}
