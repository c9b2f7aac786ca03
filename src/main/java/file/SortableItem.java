/*
 * Base that gives subclasses such as GridCandidate an order key.
 */
package file;

/**
 * Sorted by order, ascending.
 */
public class SortableItem {
    public int order;
}
