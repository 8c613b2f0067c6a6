/*
 * An event holding one int command, set once in the constructor.
 */
package com.normero.mvp.lib.base.eventbus;

public class BaseEventModel {
    private int commond;

    public BaseEventModel(int commond) {
        this.commond = commond;
    }

    public int getCommond() {
        return commond;
    }
}
