/* Stand-in for the framework class com.ai.abc.exception.BaseException, which no registry serves. */
package com.ai.abc.exception;

public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
