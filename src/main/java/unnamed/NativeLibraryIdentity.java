package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;

import java.io.File;
import java.io.IOException;

public final class NativeLibraryIdentity extends com.facebook.soloader.e {

   public final File libraryFile;
   public final String libraryPattern;
   public final int flags;

   public NativeLibraryIdentity(Context context, File libraryFile, String name) {
      super(context, name);
      this.libraryFile = libraryFile;
      this.libraryPattern = "^lib/([^/]+)/([^/]+\\.so)$";
      this.flags = 1;
   }

   @Override
   public final byte[] h() throws IOException {
      Context context = this.d;
      File canonicalFile = this.libraryFile.getCanonicalFile();
      Parcel parcel = Parcel.obtain();

      try {
         parcel.writeByte((byte) 2);
         // Write canonical absolute path to the libraryFile.
         parcel.writeString(canonicalFile.getPath());
         // Write the last modified time of libraryFile.
         parcel.writeLong(canonicalFile.lastModified());
         // Determine the application version code and write it to the parcel.
         PackageManager packageManager = context.getPackageManager();
         int versionCode;
         if (packageManager != null) {
            try {
               versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (RuntimeException | PackageManager.NameNotFoundException e) {
               versionCode = 0;
            }
         } else {
            versionCode = 0;
         }

         parcel.writeInt(versionCode);
         // if flag value is zero, write a 0 byte and marshall the parcel.  Otherwise,
         // continue on to resolve the library path and write all that it can to the parcel
         // as well before marshalling the parcel.
         //
         // Note that the flag value will *always* be non-zero.
         if ((this.flags & 1) == 0) {
            parcel.writeByte((byte) 0);
            return parcel.marshall();
         }
         // Resolve the native library directory of the application.
         String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
         if (nativeLibraryDir == null) {
            parcel.writeByte((byte) 1);
            return parcel.marshall();
         }
         File nativeLibraryFile = (new File(nativeLibraryDir)).getCanonicalFile();
         if (!nativeLibraryFile.exists()) {
            parcel.writeByte((byte) 1);
            return parcel.marshall();
         }

         parcel.writeByte((byte) 2);
         parcel.writeString(nativeLibraryFile.getPath());
         parcel.writeLong(nativeLibraryFile.lastModified());
         byte[] bytes3 = parcel.marshall();
         return bytes3;
      } finally {
         parcel.recycle();
      }
   }

   @Override
   public final ReadableSource l() throws IOException {
      return new com.facebook.soloader.a(this, this);
   }
}
