/*
 * Value type wrapping a non-null encoding name. Equality, hashing and toString all derive from
 * that name alone, so two Encoding.of calls with the same string give interchangeable objects,
 * usable as map keys.
 */
package event.transport;

public final class Encoding {
    private final String name;

    private Encoding(String name) {
        // Rejecting null here lets equals and hashCode use name without checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Encoding)) {
            return false;
        } else {
            Encoding that = (Encoding) o;
            return this.name.equals(that.name);
        }
    }

    public String getName() {
        return this.name;
    }

    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    public String toString() {
        return "Encoding{name=\"" + this.name + '"' + "}";
    }
}
