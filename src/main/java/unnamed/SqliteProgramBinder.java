/*
 * Adapter that forwards ProtoWriter calls to the bind methods of a SQLiteProgram, swapping
 * arguments where the interface puts the value first. Indexes are SQLite's 1-based bind positions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramBinder implements ProtoWriter {

    public final SQLiteProgram program;

    @Override
    public final void writeBytes(byte[] bytes, int index) {
        this.program.bindBlob(index, bytes);
    }

    @Override
    public final void close() {
        // Closes the underlying program; no bind call is valid after this.
        this.program.close();
    }

    @Override
    public final void writeString(int index, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.program.bindString(index, value);
    }

    @Override
    public final void writeLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public final void writeDouble(double value, int index) {
        this.program.bindDouble(index, value);
    }

    @Override
    public final void writeInt(int index) {
        // Binds SQL NULL at the index; no value is passed.
        this.program.bindNull(index);
    }

    public SqliteProgramBinder(SQLiteProgram delegate) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.program = delegate;
    }

}
