/*
 * Fixed set of error kinds, each with a numeric code from 1001 to 1003 and the default message
 * that CustomException uses when no text is supplied.
 */
package boot.support.commons.exception;

/**
 * 异常信息：错误码与默认提示
 */
public enum CustomExceptionMessage {

    // 参数不合法
    PARAM_ILLEGAL(1001, "参数不合法!"),
    // 文件读取失败
    FILE_READ_ERROR(1002, "文件读取失败!"),
    // 系统异常
    SYSTEM_ERROR(1003, "系统异常!");

    private final int code;
    private final String message;

    CustomExceptionMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
