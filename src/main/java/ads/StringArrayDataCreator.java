/*
 * Rebuilds a StringArrayData from a safe-parcel. It reads the object header to find where the data
 * ends, then reads fields until that position. Fields 1, 2 and 3 supply a string and two string
 * arrays; any other field is skipped.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringArrayDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String[] secondArray = null;
        String[] firstArray = null;
        String text = null;
        // end is the absolute parcel position where this object's data stops.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is held in the low 16 bits of the header
            switch ((char) header) {
                // Fields may arrive in any order; one that is absent stays null in the result.
                case 1:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    firstArray = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 3:
                    secondArray = SafeParcelReader.createStringArray(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so data with extra fields
                    // still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringArrayData(text, firstArray, secondArray);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringArrayData[size];
    }
}
