// Stand-in for kotlin-reflect's internal ClassId (kotlin-reflect is not on the class path): a top-level
// class id made from a name.
package naming;

public final class ClassIdentifier {
    public final String name;

    private ClassIdentifier(String name) {
        this.name = name;
    }

    public static ClassIdentifier of(String name) {
        return new ClassIdentifier(name);
    }
}
