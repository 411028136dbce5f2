/*
 * Helpers that find the app's external storage directories and open file or asset streams,
 * unwrapping zip or gzip content chosen by file suffix. The extract methods hand back an open
 * stream that the caller owns. readStringFromInputStream reads such a stream fully and closes it,
 * so the two are usually used in that order. Failures are printed and turned into null rather than
 * thrown. flush only forwards to the shared Analytics instance.
 */
package com.privilia.intsdk.simulation

import android.content.Context
import android.os.Environment
import androidx.annotation.Keep
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FilterInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import org.xml.sax.InputSource
import unnamed.Analytics

@Keep
class FSUtils {

    @Keep
    companion object {
        fun getLegacyExternalRootFilesDirectory(): String? {

            // Only a mounted card yields a path; any other storage state returns null.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {

                val externalSD = Environment.getExternalStorageDirectory()


                externalSD?.let {
                    if (externalSD.exists()) {
                        return externalSD.absolutePath
                    } else {
                        // If the directory is missing and mkdirs fails, control falls through to
                        // the null return.
                        if (externalSD.mkdirs()) {
                            return externalSD.absolutePath
                        }
                    }
                }
            }
            return null

        }

        fun flush() {
            Analytics.getInstance().disposeNow()
        }

        /**
         * Same outcome rules as the legacy variant, but for the app-specific files directory; a
         * null context returns null.
         */
        fun getExternalRootFilesDirectory(context: Context?): String? {
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED && context != null) {

                // getExternalFilesDir can return null, in which case the let block is skipped and
                // null is returned.
                val externalSD = context.getExternalFilesDir(null)

                externalSD?.let {
                    if (!externalSD.exists()) {
                        if (externalSD.mkdirs()) {
                            return externalSD.absolutePath
                        }
                    } else {
                        return externalSD.absolutePath
                    }

                }
            }
            return null
        }

        fun extractInputStreamFromAssets(context: Context, assetsPath: String): InputStream? {
            // On failure the stream opened so far is still returned
            var byteStream: InputStream? = null
            try {
                byteStream = context.assets.open(assetsPath)
                // A ZipInputStream starts before its first entry, so the caller must call
                // getNextEntry before any data can be read.
                if (assetsPath.endsWith(".zip")) {
                    return ZipInputStream(byteStream)
                } else {
                    if (assetsPath.endsWith(".gz")) {
                        var gzInputStream = GZIPInputStream(byteStream)
                        // InputSource just hands back the gzip stream it was built with, so the
                        // result is gunzipped data behind a buffer.
                        byteStream = InputSource(gzInputStream).getByteStream()
                        var bufferedInputStream: BufferedInputStream = BufferedInputStream(byteStream);
                        return bufferedInputStream
                    } else {
                        return byteStream
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return byteStream

        }

        /**
         * The suffix is tested on the absolute path: ".zip" gives the first entry, ".gz" gives
         * decompressed bytes, and anything else gives the raw file; any exception is printed and
         * yields null.
         */
        fun extractInputStreamFromSD(path: String): InputStream? {
            var file = File(path)
            try {
                if (file.absolutePath.endsWith(".zip")) {
                    var zipFile = ZipFile(path);
                    var entries = zipFile.entries()
                    // Only the first entry is returned; closing it also closes the ZipFile. An
                    // archive with no entries falls through to null.
                    for (entry in entries) {
                        val entryStream = zipFile.getInputStream(entry)
                        return object : FilterInputStream(entryStream) {
                            override fun close() {
                                try { super.close() } finally { zipFile.close() }
                            }
                        }
                    }
                    zipFile.close()
                } else if (file.absolutePath.endsWith(".gz")) {
                    val fileStream = FileInputStream(path)
                    // If the gzip header can't be read, the file stream is closed before
                    // rethrowing, and the catch below turns that into null.
                    var gzInputStream = try { GZIPInputStream(fileStream) } catch (e: Exception) { fileStream.close(); throw e }
                    var byteStream = InputSource(gzInputStream).getByteStream()
                    var bufferedInputStream: BufferedInputStream = BufferedInputStream(byteStream);
                    return bufferedInputStream
                } else {
                    return FileInputStream(path);
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Each line is re-terminated with '\n', so "a\r\nb" becomes "a\nb\n". The reader uses the
         * platform default charset, and a read failure returns null.
         */
        fun readStringFromInputStream(inputStream: InputStream?): String? {
            inputStream ?: return null

            val reader: BufferedReader

            try {
                reader = BufferedReader(InputStreamReader(inputStream))
                val sb = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line).append('\n')
                }
                return sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The stream is closed on success and on failure alike, and errors from close are
                // ignored.
                try {
                    inputStream.close()
                } catch (e: Exception) {

                }
            }
            return null
        }
    }
}
