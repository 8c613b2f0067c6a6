/*
 * Bare ArrayList subclass; the recommended icon list is returned as one.
 */
package com.normero.imeiping.module.home.listbean;

import java.util.ArrayList;

public class ArrayList01<E> extends ArrayList<E> {
}
