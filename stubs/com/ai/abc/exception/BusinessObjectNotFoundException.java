/* Stand-in for the framework class of that name in com.ai.abc, which no registry serves. */
package com.ai.abc.exception;

public class BusinessObjectNotFoundException extends BaseException {

    public BusinessObjectNotFoundException(String className, String id) {
        super(className + " not found: " + id);
    }
}
