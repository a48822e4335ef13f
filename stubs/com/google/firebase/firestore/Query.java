// Stand-in for Firestore's Query (see FirebaseFirestore): one collection's documents, ordered on a
// field and limited, read when get() is called.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(FirebaseFirestore firestore, String path, String orderField, Direction direction, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    /**
     * Each call replaces any earlier ordering, unlike Firestore, where chained orderBy calls add
     * further sort orders.
     */
    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, path, field, direction, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, path, orderField, direction, limit);
    }

    /**
     * Returns an already completed task, whereas Firestore's completes asynchronously.
     */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = firestore.read(path);
        if (orderField != null) {
            // As in Firestore, a document without the ordered field is left out.
            List<DocumentSnapshot> ordered = new ArrayList<>();
            for (DocumentSnapshot document : documents) {
                if (document.getData().get(orderField) != null) {
                    ordered.add(document);
                }
            }
            Comparator<DocumentSnapshot> comparator = new Comparator<DocumentSnapshot>() {
                @Override
                public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                    return compareValues(a.getData().get(orderField), b.getData().get(orderField));
                }
            };
            Collections.sort(ordered, direction == Direction.DESCENDING ? comparator.reversed() : comparator);
            documents = ordered;
        }
        if (documents.size() > limit) {
            documents = new ArrayList<>(documents.subList(0, (int) limit));
        }
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        source.setResult(new QuerySnapshot(documents));
        return source.getTask();
    }

    /**
     * Non-numbers compare by their string form here, whereas Firestore first orders values of
     * differing types by a fixed type order.
     */
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
