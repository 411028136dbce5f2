/*
 * Writes byte, short, int and long values as the decimal text of their unsigned reading, so -1
 * comes out as 255, 65535, 4294967295 or 18446744073709551615. The unsigned flag only chooses the
 * output call: writeEscapedString when set, writeString otherwise.
 */
package unnamed;

public final class UnsignedValueWriter extends ConnectionNotifier {
    public final boolean unsigned;

    public UnsignedValueWriter(DialogBuilder abstractJsonTreeEncoder, boolean unsigned) {
        super(abstractJsonTreeEncoder);
        this.unsigned = unsigned;
    }

    @Override
    public final void writeByte(byte value) {
        int i = value & 255;
        if (this.unsigned) {
            writeEscapedString(String.valueOf(i));
        } else {
            writeString(String.valueOf(i));
        }
    }

    @Override
    public final void writeInt(int value) {
        if (this.unsigned) {
            writeEscapedString(Long.toString(value & 4294967295L, 10));
        } else {
            writeString(Long.toString(value & 4294967295L, 10));
        }
    }

    @Override
    public final void writeLong(long value) {
        String string = "0";
        if (value != 0L) {
            if (value > 0L) {
                string = Long.toString(value, 10);
            } else {
                // negative values are printed as their unsigned 64-bit counterpart
                char[] digits = new char[64];
                // Dividing the value shifted right by one by 5 equals an unsigned division by 10
                // without overflow. For -1 the quotient is 1844674407370955161, and value -
                // quotient*10 wraps to the last digit 5. The now-positive quotient is then printed
                // digit by digit from the right.
                long quotient = (value >>> 1) / 5;
                long radix = 10;
                int index = 63;
                digits[63] = Character.forDigit((int) (value - quotient * radix), 10);
                for (; quotient > 0L; quotient /= radix) {
                    index--;
                    digits[index] = Character.forDigit((int) (quotient % radix), 10);
                }
                string = new String(digits, index, 64 - index);
            }
        }
        if (this.unsigned) {
            writeEscapedString(string);
        } else {
            writeString(string);
        }
    }

    @Override
    public final void writeShort(short value) {
        int i = value & 65535;
        if (this.unsigned) {
            writeEscapedString(String.valueOf(i));
        } else {
            writeString(String.valueOf(i));
        }
    }
}
