/*
 * Presenter for the similar-icons screen; all behaviour comes from SimilarBasePresenter.
 */
package com.normero.imeiping.module.icon.detail.similar;

public class SimilarPresenter extends SimilarContract.SimilarBasePresenter {}
