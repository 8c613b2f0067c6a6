// Stand-in for com.igexin.sdk.message.GTCmdMessage (Getui push SDK): the result of a command, by
// action (10009 set tag, 10006 feedback).
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
