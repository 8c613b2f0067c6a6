/*
 * Bare ArrayList subclass; the home advert list is returned as one.
 */
package com.normero.imeiping.module.home.listbean;

import java.util.ArrayList;

public class ArrayList06<E> extends ArrayList<E> {
}
