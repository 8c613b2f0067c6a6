package com.normero.imeiping.module.widget.picker.entity;

import java.io.Serializable;

/**
 * 类名称：WheelItem <br/>
 * 描    述：选择器Item项的接口<br/>
 */
public interface WheelItem extends Serializable {
	/**
	 * Items are Serializable so they can be stored in a Bundle.
	 */
	String getName();
}
