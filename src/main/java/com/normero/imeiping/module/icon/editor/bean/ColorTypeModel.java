package com.normero.imeiping.module.icon.editor.bean;

import java.io.Serializable;

/**
 * A floor colour of the icon editor, from the DIY_COLOR dictionary: code is "#RRGGBB" or "#AARRGGBB".
 */
public class ColorTypeModel implements Serializable {
    public String code;

    public ColorTypeModel(String code) {
        this.code = code;
    }
}
