/*
 * Stand-in for the data-binding runtime's DataBindingUtil (androidx.databinding:databinding-runtime
 * is not served): setContentView sets the activity's layout and binds its root through the
 * binding class of that layout, named as the generator names it (layout activity_foo_bar:
 * <package>.databinding.ActivityFooBarBinding, its static bind(View)).
 */
package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(content.getChildCount() - 1);
        Resources resources = activity.getResources();
        String className = resources.getResourcePackageName(layoutId) + ".databinding."
                + bindingName(resources.getResourceEntryName(layoutId));
        try {
            return (T) Class.forName(className).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no binding " + className + " for the layout", e);
        }
    }

    private static String bindingName(String layoutName) {
        StringBuilder name = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }
}
