// Stand-in of the repository server: the properties of one of its objects, or a bag nested in them.
package standin.repository;

import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;

import java.util.Map;
import java.util.TreeMap;

public class PropertyBag implements IProperties {
    private final Map<String, Object> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public IProperty getProperty(String name) {
        if (!values.containsKey(name)) {
            return null;
        }
        Object value = values.get(name);
        return () -> value;
    }

    Object get(String name) {
        return values.get(name);
    }

    void set(String name, Object value) {
        values.put(name, value);
    }

    /** The bag held under that name, made empty when there is none yet. */
    PropertyBag bag(String name) {
        return (PropertyBag) values.computeIfAbsent(name, absent -> new PropertyBag());
    }

    /** A collection property: the count in SI_TOTAL and the ids under "1" to "n". */
    static PropertyBag ids(int[] ids) {
        PropertyBag bag = new PropertyBag();
        bag.set("SI_TOTAL", ids.length);
        for (int i = 0; i < ids.length; i++) {
            bag.set(Integer.toString(i + 1), ids[i]);
        }
        return bag;
    }
}
