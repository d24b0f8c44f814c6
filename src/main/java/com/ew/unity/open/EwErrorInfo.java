/*
 * Error sent to Unity as JSON. code is a boxed Integer, so the message-only constructor leaves it
 * null, and write then omits the code key.
 */
package com.ew.unity.open;

/**
 * 错误信息
 */
public class EwErrorInfo implements EwJsonObject {

    private Integer code;
    private final String msg;

    public EwErrorInfo(String msg) {
        this.msg = msg;
    }

    public EwErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toJson() {
        return EwJson.write("code", code, "msg", msg);
    }
}
