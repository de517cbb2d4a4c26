/*
 * Immutable pair of two possibly null values with value-based equality, hashing and a readable
 * toString.
 */
package app.ads;

public final class TwoTuple<A, B> {
    public final A first;
    public final B second;

    public TwoTuple(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Compares the exact runtime class. Type arguments are erased, so pairs with equal values
        // but different declared types are equal.
        Class<?> oClass = o.getClass();
        if (TwoTuple.class != oClass) {
            return false;
        }
        TwoTuple<?, ?> twoTuple = (TwoTuple<?, ?>) o;
        A a = this.first;
        // Each element is compared null-safely: two nulls match, and otherwise equals on this
        // pair's element decides.
        if (a == null) {
            if (twoTuple.first != null) {
                return false;
            }
        } else if (!a.equals(twoTuple.first)) {
            return false;
        }
        B b = this.second;
        if (b == null) {
            if (twoTuple.second != null) {
                return false;
            }
        } else if (!b.equals(twoTuple.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        A a = this.first;
        // hash = (h(first) + 31) * 31 + h(second), with null counted as 0; element hashes 1 and 2
        // give 32 * 31 + 2 = 994, and two nulls give 961.
        int hash = ((a == null ? 0 : a.hashCode()) + 31) * 31;
        B b = this.second;
        return hash + (b != null ? b.hashCode() : 0);
    }

    public static <A, B> TwoTuple<A, B> of(A a, B b) {
        return new TwoTuple<>(a, b);
    }

    public A getFirst() {
        return this.first;
    }

    public B getSecond() {
        return this.second;
    }

    @Override
    public String toString() {
        // Null elements print as the text null through string concatenation.
        return "first = " + this.first + " , second = " + this.second;
    }
}
