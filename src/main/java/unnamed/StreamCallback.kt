package unnamed

import com.facebook.common.file.FileTreeVisitor
import java.io.File

/**
 * Fresco's FileTreeVisitor under the names that the copy of DefaultDiskStorage's purge visitor (ConnectionNotifier)
 * gives its three steps: entering a directory, a file, leaving a directory.
 */
interface StreamCallback : FileTreeVisitor {
    fun onFileCreated(file: File)

    fun onStaleFile(file: File)

    fun cleanupFile(file: File)

    override fun preVisitDirectory(directory: File) = onFileCreated(directory)

    override fun visitFile(file: File) = onStaleFile(file)

    override fun postVisitDirectory(directory: File) = cleanupFile(directory)
}
