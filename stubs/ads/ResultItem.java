// Stand-in for the item type of the lists that NonNullListFilter filters.
package ads;

public class ResultItem {
}
