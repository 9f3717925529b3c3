/*
 * Stores values as JSON text in one file per key under the cache directory and reads them back as
 * typed lists. Puts and reads run on the caller's thread, and only the scan runs on the background
 * executor.
 */
package app.cache.disk

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/** Values as JSON, a file per key. The Scanner counts the files in the background, at start and after each put. */
class DiskCache(cacheDir: File) {
    @JvmField
    val scanner = Scanner(cacheDir)
    private val gson = Gson()
    /**
     * A single thread runs queued scans one at a time, in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()

    init {
        // Counts any files already present when the cache is built.
        scan()
    }

    fun scan() = executor.submit(FileScanTask(scanner))

    fun put(key: String, value: Any) {
        // The key is used as the file name, and a second put with the same key overwrites the
        // file.
        File(scanner.cacheDir, key).writeText(gson.toJson(value))
        scan()
    }

    fun getIntList(key: String) = read(key, IntListLoader(this))

    fun getNestedIntList(key: String) = read(key, NestedIntListLoader(this))

    fun getStringList(key: String) = read(key, StringListLoader(this))

    /**
     * The loader supplies the full generic type for Gson. A key that was never put makes readText
     * throw.
     */
    private fun <T> read(key: String, loader: TypeToken<T>): T = gson.fromJson(File(scanner.cacheDir, key).readText(), loader.type)

    class Scanner(@JvmField val cacheDir: File) {
        @JvmField
        val lastUsageDates: MutableMap<File, Long> = ConcurrentHashMap()
        @JvmField
        val cacheSize = AtomicLong()
        @JvmField
        val cacheCount = AtomicInteger()

        // Length in bytes, or 0 for a file that does not exist.
        fun calculateSize(file: File) = file.length()
    }
}
