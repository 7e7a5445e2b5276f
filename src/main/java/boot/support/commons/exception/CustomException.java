/*
 * Unchecked exception that pairs an error kind from CustomExceptionMessage with a message text;
 * the static throwx helpers fill in the kind's default text when none is given.
 */
package boot.support.commons.exception;

import org.springframework.util.StringUtils;

/**
 * 业务异常，携带对应的异常信息，调用方据此区分参数错误与执行失败
 */
public class CustomException extends RuntimeException {

    private final CustomExceptionMessage exceptionMessage;

    public CustomException(CustomExceptionMessage exceptionMessage, String message) {
        super(message);
        this.exceptionMessage = exceptionMessage;
    }

    public CustomExceptionMessage getExceptionMessage() {
        return exceptionMessage;
    }

    public static void throwx(CustomExceptionMessage exceptionMessage) {
        throwx(exceptionMessage, null);
    }

    // 未给出提示时使用默认提示
    public static void throwx(CustomExceptionMessage exceptionMessage, String message) {
        // A null or empty message falls back to the default, so throwx(PARAM_ILLEGAL) throws with
        // 参数不合法!. The method always throws, but since it is declared void, the compiler still
        // expects code after the call.
        throw new CustomException(exceptionMessage, StringUtils.hasLength(message) ? message : exceptionMessage.getMessage());
    }
}
