// Stand-in for the collection library's base of set views: the queries a view answers.
package ads;

public abstract class AbstractSetView<E> {
    public abstract boolean contains(Object o);

    public abstract boolean isEmpty();

    public abstract int size();
}
