/*
 * Stand-in for Realm's queries (see Realm): a less-than filter on a field, sorting by a field and
 * a limit, evaluated over the stored objects of one class.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Unlike Realm's live results, findAll filters and sorts a snapshot taken when it is called and
 * hands back a fixed list, so later writes never change results already returned.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<E>> filters = new ArrayList<>();
    private Comparator<E> order;
    private long limit = Long.MAX_VALUE;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> lessThan(String fieldName, Comparable value) {
        filters.add(object -> {
            Comparable fieldValue = value(object, fieldName);
            return fieldValue != null && fieldValue.compareTo(value) < 0;
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> comparator = Comparator.comparing(object -> value(object, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (E object : realm.snapshot(clazz)) {
            if (filters.stream().allMatch(filter -> filter.test(object))) {
                matches.add(object);
            }
        }
        if (order != null) {
            matches.sort(order);
        }
        return new RealmResults<>(realm, clazz, matches.subList(0, (int) Math.min(limit, matches.size())));
    }

    public long count() {
        return findAll().size();
    }

    private static Comparable value(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return (Comparable) field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'", e);
        }
    }
}
