package data.descriptor;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a field by its name and a map of properties keyed by type.
 */
public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    /**
     * name must be non-null, since equals and hashCode call methods on it.
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Returns a descriptor for the given field name with no properties.
     */
    public static FieldDescriptor of(String name) {
        // Uses the shared immutable empty map, so putting into properties here throws.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public String toString() {
        // Only the property values are printed; the Class keys are left out.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;
        FieldDescriptor that = (FieldDescriptor) o;
        // Equal descriptors need the same name and equal maps, which keeps hashCode consistent.
        return name.equals(that.name)
                && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }
}
