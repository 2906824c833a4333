/*
 * Stand-in for android.databinding.DynamicUtil, which only newer data binding libraries hold and
 * no registry serves for the 1.3.1 runtime this app uses. Only the unboxing helpers the committed
 * binding classes call: a null box reads as the type's default value.
 */
package android.databinding;

public class DynamicUtil {

    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
