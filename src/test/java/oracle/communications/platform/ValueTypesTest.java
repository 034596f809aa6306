/*
 * Checks, by reflection, that each of nine value enums maps its constants to and from their string
 * values and names the message key of each value.
 */
package oracle.communications.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;

import oracle.communications.platform.entity.AttributeOperator;
import oracle.communications.platform.entity.FavoriteItemType;
import oracle.communications.platform.entity.QueryConjunction;
import oracle.communications.platform.entity.QueryMode;
import oracle.communications.platform.entity.TaskType;
import oracle.communications.platform.persistence.cartridgemanagement.entity.CartridgeState;
import oracle.communications.platform.persistence.cartridgemanagement.entity.DeployMode;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationStatus;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationType;

import org.junit.Test;

/**
 * Each enum finds its constants by value and names their value keys.
 */
public class ValueTypesTest {

    @Test
    public void enumsFindTheirConstantsByValue() throws Exception {
        Class<?>[] enums = {AttributeOperator.class, FavoriteItemType.class, QueryConjunction.class, QueryMode.class,
                            TaskType.class, CartridgeState.class, DeployMode.class, OperationStatus.class,
                            OperationType.class};
        for (Class<?> type : enums) {
            // getEnum is called with a null target below, which works only because it is static;
            // an instance method would make invoke throw NullPointerException.
            Method getEnum = type.getMethod("getEnum", String.class);
            for (Object constant : type.getEnumConstants()) {
                // Each constant must round-trip through its value to the same instance, and its
                // value key is the enum's full class name, a dot and the value. For example, a
                // QueryConjunction constant with value v has key
                // "oracle.communications.platform.entity.QueryConjunction." followed by v. Its
                // toString gives the value, not the constant's name.
                String value = (String) type.getMethod("getValue").invoke(constant);
                assertSame(constant, getEnum.invoke(null, value));
                assertEquals(type.getName() + "." + value, type.getMethod("getValueKey").invoke(constant));
                assertEquals(value, constant.toString());
            }
            // A value that no constant has gives null, not an exception; this holds only while no
            // enum has a constant whose value is "unknown".
            assertNull(getEnum.invoke(null, "unknown"));
        }
    }
}
