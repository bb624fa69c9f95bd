/*
 * Pools values in groups under keys, keeping the groups in a circular doubly linked list around a
 * sentinel. get moves a key's group to the head and takes its last value. put appends a value and
 * links new groups just before the sentinel, the end that is drained first. removeEldest walks
 * from there towards the head, taking a value from the first non-empty group and dropping the
 * empty ones it passes. A key that finds an existing group is released, because the group keeps
 * its own key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GroupedLinkedMap<K extends PoolItem, V> {
    /**
     * Finds a key's group in constant time. The map and the list always hold the same entries.
     */
    private final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();
    // Sentinel entry of the circular list
    private final LinkedEntry<K, V> tail = new LinkedEntry<>();

    /**
     * One group: its key and a lazily created list of values used as a stack, so the value added
     * last comes out first.
     */
    private static class LinkedEntry<K, V> {
        private List<V> values;
        final K key;
        LinkedEntry<K, V> next;
        LinkedEntry<K, V> prev;

        LinkedEntry() {
            this(null);
        }

        LinkedEntry(K key) {
            // A new entry links to itself, so the unlink done before its first insertion changes
            // nothing.
            this.next = this;
            this.prev = this;
            this.key = key;
        }

        public void add(V value) {
            if (this.values == null) {
                this.values = new ArrayList<>();
            }
            this.values.add(value);
        }

        public V removeLast() {
            int size = size();
            // Returns null for an empty group instead of throwing; removeEldest uses this to find
            // groups to drop.
            return size > 0 ? this.values.remove(size - 1) : null;
        }

        public int size() {
            return this.values != null ? this.values.size() : 0;
        }
    }

    /**
     * The head is the spot just after the sentinel, so the group read most recently sits at
     * tail.next.
     */
    private void moveToHead(LinkedEntry<K, V> linkedEntry) {
        unlink(linkedEntry);
        linkedEntry.prev = this.tail;
        linkedEntry.next = this.tail.next;
        link(linkedEntry);
    }

    /**
     * Places the entry just before the sentinel, the end that removeEldest scans first.
     */
    private void insertAtTail(LinkedEntry<K, V> linkedEntry) {
        unlink(linkedEntry);
        linkedEntry.prev = this.tail.prev;
        linkedEntry.next = this.tail;
        link(linkedEntry);
    }

    /**
     * Leaves the entry's own links as they were. Callers overwrite them before calling link.
     */
    private static <K, V> void unlink(LinkedEntry<K, V> linkedEntry) {
        LinkedEntry<K, V> linkedEntry2 = linkedEntry.prev;
        linkedEntry2.next = linkedEntry.next;
        linkedEntry.next.prev = linkedEntry2;
    }

    /**
     * Makes the neighbours already stored in prev and next point back at the entry.
     */
    private static <K, V> void link(LinkedEntry<K, V> linkedEntry) {
        linkedEntry.next.prev = linkedEntry;
        linkedEntry.prev.next = linkedEntry;
    }

    /**
     * A miss creates and maps an empty group, so the key is kept and null is returned.
     */
    public V get(K key) {
        LinkedEntry<K, V> linkedEntry = this.keyToEntry.get(key);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(key);
            this.keyToEntry.put(key, linkedEntry);
        } else {
            key.release();
        }
        moveToHead(linkedEntry);
        return linkedEntry.removeLast();
    }

    public void put(K key, V value) {
        LinkedEntry<K, V> linkedEntry = this.keyToEntry.get(key);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(key);
            insertAtTail(linkedEntry);
            this.keyToEntry.put(key, linkedEntry);
        } else {
            key.release();
        }
        linkedEntry.add(value);
    }

    public V removeEldest() {
        // LinkedEntry does not override equals, so the loop stops on identity with the sentinel.
        for (LinkedEntry<K, V> linkedEntry = this.tail.prev; !linkedEntry.equals(this.tail); linkedEntry = linkedEntry.prev) {
            V value = linkedEntry.removeLast();
            if (value != null) {
                return value;
            }
            // An empty group is unlinked, unmapped and its key released. Its prev link is left
            // intact, so the scan can still go on towards the head.
            unlink(linkedEntry);
            this.keyToEntry.remove(linkedEntry.key);
            linkedEntry.key.release();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hasEntries = false;
        LinkedEntry<K, V> linkedEntry = this.tail.next;
        while (!linkedEntry.equals(this.tail)) {
            hasEntries = true;
            sb.append('{');
            sb.append(linkedEntry.key);
            sb.append(':');
            sb.append(linkedEntry.size());
            sb.append("}, ");
            linkedEntry = linkedEntry.next;
        }
        if (hasEntries) {
            // Drops the trailing ", " after the last group. For example, two groups give
            // "GroupedLinkedMap( {a:1}, {b:0} )".
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }
}
