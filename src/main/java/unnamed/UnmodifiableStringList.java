/*
 * Read-only List of String view over a gn0 delegate: reads, size and index lookups are forwarded
 * on every call, so changes made through the delegate show through. All mutation is refused: E
 * throws, AbstractList's default add, set and remove throw UnsupportedOperationException, and both
 * iterator kinds wrap the delegate's iterators while blocking their mutators.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class UnmodifiableStringList extends AbstractList<String> implements gn0, RandomAccess {
    private final gn0 delegate;

    public UnmodifiableStringList(gn0 delegate) {
        this.delegate = delegate;
    }

    /**
     * Refused like every other write.
     */
    @Override
    public void E(ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String get(int index) {
        return this.delegate.get(index);
    }

    /**
     * f, i and t0 pass straight through to the delegate without wrapping their results.
     */
    @Override
    public List<?> f() {
        return this.delegate.f();
    }

    @Override
    public Object i(int index) {
        return this.delegate.i(index);
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            // Created once per iterator() call, so each returned iterator walks the delegate
            // independently.
            Iterator<String> delegateIterator = UnmodifiableStringList.this.delegate.iterator();

            @Override
            public String next() {
                return this.delegateIterator.next();
            }

            @Override
            public boolean hasNext() {
                return this.delegateIterator.hasNext();
            }

            @Override
            public void remove() {
                // Blocked so iteration cannot remove elements from the delegate.
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public ListIterator<String> listIterator(final int index) {
        return new ListIterator<String>() {
            ListIterator<String> delegateIterator;

            {
                // The start index goes to the delegate's own list iterator, so the delegate
                // decides what an out-of-range index does.
                this.delegateIterator = UnmodifiableStringList.this.delegate.listIterator(index);
            }

            // add, set and remove here all throw, leaving only navigation.
            @Override
            public void add(String str) {
                throw new UnsupportedOperationException();
            }

            @Override
            public String next() {
                return this.delegateIterator.next();
            }

            @Override
            public String previous() {
                return this.delegateIterator.previous();
            }

            @Override
            public void set(String str) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return this.delegateIterator.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return this.delegateIterator.hasPrevious();
            }

            @Override
            public int nextIndex() {
                return this.delegateIterator.nextIndex();
            }

            @Override
            public int previousIndex() {
                return this.delegateIterator.previousIndex();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public ByteString t0(int index) {
        return this.delegate.t0(index);
    }

    @Override
    public gn0 h() {
        return this;
    }
}
