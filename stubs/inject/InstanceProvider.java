// Stand-in for the Dagger provider interface of Firebase Performance's generated providers (not served).
package inject;

public interface InstanceProvider {
    Object get();
}
