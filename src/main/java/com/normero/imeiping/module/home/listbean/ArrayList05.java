/*
 * Bare ArrayList subclass; the recommended DIY list is returned as one.
 */
package com.normero.imeiping.module.home.listbean;

import java.util.ArrayList;

public class ArrayList05<E> extends ArrayList<E> {
}
