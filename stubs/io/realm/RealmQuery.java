// Stand-in for io.realm.RealmQuery (see Realm.java): the conditions the app uses, read from the models'
// fields by reflection, in Realm's rules: conditions joined by and unless or() stands between them,
// groups in beginGroup()/endGroup(), one sort applied to the result, insertion order otherwise.
// greaterThan compares a Date field by its time in milliseconds (Realm itself refuses a Date field
// against a number).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Class<E> clazz;
    private final List<RealmObject> table;
    // Each open group holds alternatives (split by or()), each alternative a list of conditions.
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private Comparator<Object> order;

    RealmQuery(Class<E> clazz, List<RealmObject> table) {
        this.clazz = clazz;
        this.table = table;
        beginGroup();
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    /**
     * This matches only a field holding an Integer. A long or short field never matches, because
     * Objects.equals compares the boxed types, while Realm Java compares integer fields of any
     * width by value.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return condition(fieldName, v -> v != null
                && (v instanceof Date ? ((Date) v).getTime() : ((Number) v).longValue()) > value);
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Predicate<Object> group = matcher(groups.pop());
        List<List<Predicate<Object>>> outer = groups.peek();
        outer.get(outer.size() - 1).add(group);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = field(fieldName);
        Comparator<Object> ascending = Comparator.comparing(o -> (Comparable) Realm.read(field, o),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.ASCENDING ? ascending : ascending.reversed();
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        Predicate<Object> matcher = matcher(groups.peekLast());
        List<E> found = new ArrayList<>();
        for (RealmObject object : table) {
            if (matcher.test(object)) {
                found.add((E) object);
            }
        }
        if (order != null) {
            found.sort((Comparator<? super E>) order);
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        Field field = field(fieldName);
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(o -> test.test(Realm.read(field, o)));
        return this;
    }

    private static Predicate<Object> matcher(List<List<Predicate<Object>>> alternatives) {
        return o -> alternatives.stream().anyMatch(all -> all.stream().allMatch(p -> p.test(o)));
    }

    /**
     * Only fields declared on the model class or its superclasses are found. A dotted path through
     * a link, which Realm Java queries accept, throws here.
     */
    private Field field(String fieldName) {
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }
}
