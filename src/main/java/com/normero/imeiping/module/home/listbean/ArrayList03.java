/*
 * Bare ArrayList subclass; the recommended application list is returned as one.
 */
package com.normero.imeiping.module.home.listbean;

import java.util.ArrayList;

public class ArrayList03<E> extends ArrayList<E> {
}
