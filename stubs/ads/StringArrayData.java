// Stand-in for the Play services parcelable of a text and two string arrays.
package ads;

public final class StringArrayData {
    public final String text;
    public final String[] firstArray;
    public final String[] secondArray;

    public StringArrayData(String text, String[] firstArray, String[] secondArray) {
        this.text = text;
        this.firstArray = firstArray;
        this.secondArray = secondArray;
    }
}
