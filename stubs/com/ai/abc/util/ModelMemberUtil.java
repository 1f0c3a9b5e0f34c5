/* Stand-in for the framework class com.ai.abc.util.ModelMemberUtil, which no registry serves. */
package com.ai.abc.util;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public class ModelMemberUtil {

    public static void createMember(Object mainObj, String memberClassName, Object member) throws ReflectiveOperationException {
        members(mainObj, memberClassName).add(member);
    }

    public static Object deleteMember(Object mainObj, String memberClassName, String idFieldName, Object id) throws ReflectiveOperationException {
        for (Iterator<Object> members = members(mainObj, memberClassName).iterator(); members.hasNext(); ) {
            Object member = members.next();
            Field idField = member.getClass().getDeclaredField(idFieldName);
            idField.setAccessible(true);
            if (Objects.equals(id, idField.get(member))) {
                members.remove();
            }
        }
        return mainObj;
    }

    /** The collection field of mainObj whose element class is named memberClassName. */
    @SuppressWarnings("unchecked")
    private static Collection<Object> members(Object mainObj, String memberClassName) throws ReflectiveOperationException {
        for (Field field : mainObj.getClass().getDeclaredFields()) {
            if (Collection.class.isAssignableFrom(field.getType())
                    && field.getGenericType() instanceof ParameterizedType type
                    && type.getActualTypeArguments()[0].getTypeName().equals(memberClassName)) {
                field.setAccessible(true);
                return (Collection<Object>) field.get(mainObj);
            }
        }
        throw new NoSuchFieldException(memberClassName);
    }
}
