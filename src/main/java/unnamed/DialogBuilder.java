/*
 * Multi-role helper whose role is fixed by kind at construction: an AlertDialog builder (kind 1),
 * a source of protobuf field snapshots (kind 2), a pooled stream copier (kind 7), a list cursor
 * (kind 9), a growable char buffer and an upload status classifier. Each method casts data to the
 * type its role expects and reads position as a state, buffer size, cursor, fill count or HTTP
 * status. Calling a method that belongs to another role fails with ClassCastException, or with
 * NullPointerException when data is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.memory.ByteArrayPool;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.targatelematics.targadrive.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.internal.CharArrayPool;

public final class DialogBuilder implements DeletePhotoCallback {

    // Selects the role of this instance; what data and position hold depends on it.
    public final int kind;
    public Object data;
    public int position;


    /**
     * Wraps position and the IntegerEncoding held in data in a new ProtobufFieldImpl on every
     * call; build() does the same.
     */
    public ProtobufFieldImpl snapshot() {
        return new ProtobufFieldImpl(position, (IntegerEncoding) data);
    }


    /**
     * Moves the bottom sheet held in data to the state stored in position and reports the click as
     * handled.
     */
    public boolean onClick(View view) {
        ((BottomSheetBehavior<?>) data).setState(position);
        return true;
    }

    /**
     * Builds and shows a yes/no confirmation. Yes hands the stored position to
     * DeletePhotoListener; no uses DialogDismissListener kind 2.
     */
    @Override
    public void onDeletePhoto() {
        AddDriverFragment addDriverFragment = (AddDriverFragment) data;
        DialogBuilder builder = new DialogBuilder(addDriverFragment.requireContext());
        String deletePhotoWarningMessage = addDriverFragment.getString(R.string.crash_kit_add_driver_screen_delete_photo_confirmation_text);
        ((AlertDialog.Builder) builder.data).setMessage(deletePhotoWarningMessage);
        String okText = addDriverFragment.getString(R.string.common_yes_label);
        builder.setPositiveButton(okText, new DeletePhotoListener(addDriverFragment, position));
        String cancelText = addDriverFragment.getString(R.string.common_no_label);
        builder.setNegativeButton(cancelText, new DialogDismissListener(2));
        builder.showDialog();
    }




    public DialogBuilder(int dialogKind) {
        this.kind = dialogKind;
    }

    public DialogBuilder(int position, int dialogKind, Object data) {
        this.kind = dialogKind;
        this.data = data;
        this.position = position;
    }

    /**
     * Kind 2 with IntegerEncoding.DEFAULT and position 0, so build() yields a field at 0 with the
     * default encoding; create() and builder() return this same setup.
     */
    public static DialogBuilder createDefault() {
        DialogBuilder creator = new DialogBuilder(2);
        creator.data = IntegerEncoding.DEFAULT;
        return creator;
    }

    public static DialogBuilder create() {
        return createDefault();
    }

    public static DialogBuilder builder() {
        return createDefault();
    }

    public ProtobufFieldImpl build() {
        return snapshot();
    }




    /**
     * Role 1 is a dialog builder: data holds the AlertDialog.Builder, which resolves the dialog
     * theme from the context.
     */
    public DialogBuilder(Context to) {
        this(1);
        data = new AlertDialog.Builder(to);
    }

    public AlertDialog createDialog() {
        return ((AlertDialog.Builder) data).create();
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        ((AlertDialog.Builder) data).setPositiveButton(text, listener);
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        ((AlertDialog.Builder) data).setNegativeButton(text, listener);
    }

    /**
     * Creates a new dialog from the builder's current settings on each call and shows it, so
     * repeated calls show separate dialogs.
     */
    public AlertDialog showDialog() {
        AlertDialog dialog = createDialog();
        dialog.show();
        return dialog;
    }


    /**
     * Keeps a status in position and a value in data; toResultCode expects that value to be the
     * String response body.
     */
    public DialogBuilder(int position, Serializable value, int dialogKind) {
        kind = dialogKind;
        this.position = position;
        data = value;
    }




    /**
     * Kind 7: position 16384 is the size of every buffer copyStream borrows from the pool.
     */
    public DialogBuilder(ByteArrayPool pool) {
        this.kind = 7;
        Preconditions.checkArgument(true);
        this.position = 16384;
        this.data = pool;
    }

    public DialogBuilder(ArrayList messages) {
        this.kind = 9;
        this.data = messages;
    }

    public DialogBuilder() {
        this.kind = 4;
        this.data = new Object();
        this.position = 0;
    }

    /**
     * True while the cursor in position is below the list size; an empty list gives false at once.
     */
    public boolean hasRemaining() {
        return this.position < ((List<?>)this.data).size();
    }


    /**
     * Copies text into the char[] in data at position after growing it, then advances position; an
     * empty string changes nothing.
     */
    public void append(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        if (length != 0) {
            this.ensureCapacity(this.position, length);
            text.getChars(0, text.length(), (char[]) this.data, this.position);
            this.position += length;
        }
    }

    public void recycle() {
        CharArrayPool.INSTANCE.release((char[]) this.data);
    }

    /**
     * Grows when the array length is at or below used plus added, to the larger of twice usedSize
     * and the needed size: length 16, used 14, add 2 needs 16, so it grows to 28; used 12, add 3
     * needs 15 and keeps 16.
     */
    public void ensureCapacity(int usedSize, int sizeToAdd) {
        int minimumCapacity = usedSize + sizeToAdd;
        var currentContents = (char[]) data;

        if (currentContents.length <= minimumCapacity) {
            int val = usedSize << 1;
            if (minimumCapacity >= val) {
                val = minimumCapacity;
            }

            char[] newContents = Arrays.copyOf(currentContents, val);
            Intrinsics.checkNotNullExpressionValue(newContents, "copyOf(...)");
            data = newContents;
        }

    }


    /**
     * Maps the HTTP status in position and the body in data to an upload action: 200 gives
     * SUCCESS, a 4xx is classified by its body text, and every other status, such as 204 or 503,
     * gives CLEAR_URL.
     */
    public ResultCode toResultCode() {
        ResultCode result;
        int status = this.position;
        if(status == 200) {
            result = ResultCode.SUCCESS;
        }
        else if((400 <= status) && (status < 500)) {
            String body = (String)this.data;
            if(!PermissionUtils.isNullOrEmpty(body)) {
                // Digest errors are checked first, so a body holding both Bad Request and
                // EntityTooLarge gives CLEAR_METADATA; a 400 with only EntityTooLarge gives
                // DELETE_FILE; a 4xx for which isNullOrEmpty is true, or that matches nothing,
                // gives CLEAR_URL.
                if((body.contains("BadDigest")) || (body.contains("InvalidDigest")) || (body.contains("Bad Request"))) {
                    result = ResultCode.CLEAR_METADATA;
                }
                else {
                    if((body.contains("ExpiredToken")) || (body.contains("AccessDenied")) || (body.contains("InternalError")) || (body.contains("InvalidToken"))|| (body.contains("InvalidURI")) || (body.contains("OperationAborted"))|| (body.contains("RequestTimeout")) || (body.contains("RequestTimeTooSkewed"))) {
                        result = ResultCode.CLEAR_URL;
                    }
                    else if((body.contains("EntityTooSmall")) || (body.contains("EntityTooLarge")) || (body.contains("InlineDataTooLarge"))|| (body.contains("InvalidObjectState")) || (body.contains("MaxMessageLengthExceeded"))|| (body.contains("MaxPostPreDataLengthExceededError")) || (body.contains("MetadataTooLarge"))|| (body.contains("UnexpectedContent"))) {
                        result = ResultCode.DELETE_FILE;
                    }
                    else {
                        result = ResultCode.CLEAR_URL;
                    }
                }
            }
            else {
                result = ResultCode.CLEAR_URL;
            }
        }
        else {
            result = ResultCode.CLEAR_URL;
        }
        return result;
    }

    /**
     * Borrows one buffer of position bytes from the pool and copies until read returns -1; the
     * finally block returns the buffer even when a read or write throws. Neither stream is closed
     * here.
     */
    public void copyStream(InputStream stream, OutputStream output) throws IOException {
        var arrayPool = (ByteArrayPool)this.data;
        byte[] data = (byte[])arrayPool.get(this.position);
        try {
            while(true) {
                int read = stream.read(data, 0, this.position);
                if(read != -1) {
                    output.write(data, 0, read);
                    continue;
                }
                break;
            }
        }
        finally {
            arrayPool.release(data);
        }

    }


    /**
     * Kind 10 prints the status in position, kind 6 prints the first position chars of the char[]
     * in data, and every other kind uses Object's default.
     */
    @Override
    public String toString() {
        String text;
        switch(this.kind) {
            case 10: {
                text = "SendingResult{status=" + this.position + "}";
                return text;
            }
            case 6: {
                text = new String(((char[])this.data), 0, this.position);
                return text;
            }
        }

        return super.toString();
    }

    public void onFinish() {
    }


}
