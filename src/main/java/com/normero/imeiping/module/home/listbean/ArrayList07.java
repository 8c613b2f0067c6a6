/*
 * Bare ArrayList subclass; the home banner list is returned as one.
 */
package com.normero.imeiping.module.home.listbean;

import java.util.ArrayList;

public class ArrayList07<E> extends ArrayList<E> {

}
