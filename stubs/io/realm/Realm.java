// Stand-in for io.realm.Realm (Realm Java needs Android's native core and a Gradle byte-code step, so it
// cannot run here): an in-memory database with the calls the app makes. Objects are kept as they are
// (no managed copies); a query reads the models' fields by reflection. Data lives as long as the
// application: Realm.init with a new application starts empty, as a new process would with no file.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends q_2 {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<RealmConfiguration, Realm> instances = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private boolean inTransaction;

    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (application != applicationContext) {
            applicationContext = application;
            instances.clear();
        }
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        // One Realm is shared per configuration object, across all threads. This stub's
        // RealmConfiguration does not define equals, so two configurations built alike name two
        // separate Realms. Realm Java treats equal configurations as the same file.
        return instances.computeIfAbsent(configuration, c -> new Realm());
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(defaultConfiguration);
    }

    @Override
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, table(clazz));
    }

    /** Runs the transaction; a failure is rethrown, but what it wrote is not rolled back. */
    @Override
    public void executeTransaction(Transaction transaction) {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
        try {
            transaction.execute(this);
        } finally {
            inTransaction = false;
        }
    }

    @Override
    public void insert(RealmObject object) {
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        manage(object);
    }

    /**
     * Primary keys are not looked at here. An object whose key matches a stored one is added
     * beside it, and the caller's own objects come back. Realm Java instead updates the stored
     * object and returns managed copies.
     */
    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copied = new ArrayList<>();
        for (E object : objects) {
            insert(object);
            copied.add(object);
        }
        return copied;
    }

    // Adds the object, and the objects and lists it links to, to this Realm (a no-op when already there).
    void manage(Object object) {
        checkInTransaction();
        if (object instanceof RealmList) {
            RealmList<?> list = (RealmList<?>) object;
            list.realm = this;
            for (Object element : list) {
                manage(element);
            }
            return;
        }
        RealmObject model = (RealmObject) object;
        if (model.realm == this) {
            return;
        }
        model.realm = this;
        table(model.getClass()).add(model);
        for (Field field : fields(model.getClass())) {
            Object value = read(field, model);
            if (value instanceof RealmObject || value instanceof RealmList) {
                manage(value);
            }
        }
    }

    // Removes the object and every link to it, as Realm does.
    void delete(RealmObject deleted) {
        checkInTransaction();
        table(deleted.getClass()).remove(deleted);
        deleted.realm = null;
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject model : table) {
                for (Field field : fields(model.getClass())) {
                    Object value = read(field, model);
                    if (value == deleted) {
                        write(field, model, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).items.removeIf(element -> element == deleted);
                    }
                }
            }
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
