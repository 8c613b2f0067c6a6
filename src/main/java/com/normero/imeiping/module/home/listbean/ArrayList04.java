/*
 * Bare ArrayList subclass; the recommended author list is returned as one.
 */
package com.normero.imeiping.module.home.listbean;

import java.util.ArrayList;

public class ArrayList04<E> extends ArrayList<E> {
}
