// Stand-in for ML Kit common's RemoteModelManager and its Registration (ML Kit is not served here); only
// the constructors are called.
package di;

import com.google.firebase.inject.Provider;

import java.util.Set;

public class c_2 {
    public final Set<?> registrations;

    public c_2(Set<?> registrations) {
        this.registrations = registrations;
    }

    public static class a_2 {
        public final Class<?> modelType;
        public final Provider<?> managerProvider;

        public a_2(Class<?> modelType, Provider<?> managerProvider) {
            this.modelType = modelType;
            this.managerProvider = managerProvider;
        }
    }
}
