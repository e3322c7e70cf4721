/*
 * Writes a TextCode to a parcel, reads it back through CREATOR and checks that the name and code
 * survive, including a null name and a negative code.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextCodeTest {

    private static TextCode roundTrip(TextCode value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // A marker written after the object and read last. If the creator read too much or too
        // little, the final readInt would return some other value.
        parcel.writeInt(99);
        // Rewinds to the start, since writing leaves the position at the end of the data.
        parcel.setDataPosition(0);
        TextCode read = TextCode.CREATOR.createFromParcel(parcel);
        // The reader stops at the object's end, leaving what follows it.
        assertEquals(99, parcel.readInt());
        parcel.recycle();
        return read;
    }

    @Test
    public void writtenAndReadBackGivesTheSameNameAndCode() {
        TextCode read = roundTrip(new TextCode("x", 7));
        assertEquals("x", read.getName());
        assertEquals(7, read.getCode());
    }

    @Test
    public void nullNameIsLeftOutAndReadAsNull() {
        TextCode read = roundTrip(new TextCode(null, -3));
        assertNull(read.getName());
        assertEquals(-3, read.getCode());
    }
}
