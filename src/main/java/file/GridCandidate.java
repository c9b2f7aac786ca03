/*
 * One candidate layout for the sprite sheet; a lower order means closer to square, so it sorts
 * first.
 */
package file;

/**
 * A grid of columns by rows; order is how far it is from square.
 */
public class GridCandidate extends SortableItem {
    public final int columns;
    public final int rows;

    public GridCandidate(int columns, int rows, int order) {
        this.columns = columns;
        this.rows = rows;
        this.order = order;
    }
}
