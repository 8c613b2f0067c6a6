/*
 * Bare ArrayList subclass; the recommended activity list is returned as one.
 */
package com.normero.imeiping.module.home.listbean;

import java.util.ArrayList;

public class ArrayList02<E> extends ArrayList<E> {
}
