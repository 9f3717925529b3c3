/*
 * Tests DiskCache's folder scan and its typed list round trips, plus two mappings used elsewhere.
 * A scan totals bytes, counts files and records last-modified times. Entries written with put
 * become files that a rescan counts. A cache rooted at a file leaves a preset count untouched.
 */
package app.cache.disk

import app.feedback.AnswerPageSwitchMap
import app.viewmodel.callbacks.ListToStringMapper
import com.norvetec.baodian.constants.AnswerPageEnum
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class DiskCacheTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun scannerCountsTheFolderAndListsReadBackTyped() {
        // Three files of 10, 20 and 30 bytes, so the scan should report 60 bytes and 3 files; only
        // the first file is kept.
        val file = listOf(10, 20, 30).map { folder.newFile("f$it").apply { writeBytes(ByteArray(it)) } }[0]
        val cache = DiskCache(folder.root)
        cache.scan().get()
        // The first file's usage date should equal its modification time.
        assertEquals("60 3 ${file.lastModified()}", "${cache.scanner.cacheSize} ${cache.scanner.cacheCount} ${cache.scanner.lastUsageDates[file]}")
        cache.put("ints", listOf(1))
        cache.put("nested", listOf(listOf(1), listOf(2, 3)))
        cache.put("strings", listOf("a"))
        // Integers must come back as Integer, not as floating-point numbers.
        assertEquals(Integer::class.java, cache.getIntList("ints")[0].javaClass)
        assertEquals("[[1], [2, 3]] [a]", "${cache.getNestedIntList("nested")} ${cache.getStringList("strings")}")
        cache.scan().get()
        // The 3 original files plus the 3 entries written by put.
        assertEquals(6, cache.scanner.cacheCount.get())
        val unreadable = DiskCache(file)
        // The preset count of 7 should survive a scan whose root is a file, not a folder.
        unreadable.scanner.cacheCount.set(7)
        unreadable.scan().get()
        assertEquals(7, unreadable.scanner.cacheCount.get())
    }

    @Test
    fun answerPagesMapToCases1To11AndListsJoin() {
        // Each enum value's ordinal maps, in order, to the case numbers 1 to 11.
        assertEquals((1..11).toList(), AnswerPageEnum.values().map { AnswerPageSwitchMap.CASE_NUMBERS[it.ordinal] })
        // A list joins with ", ", and an empty list gives an empty string.
        assertEquals("a, b|", ListToStringMapper.apply(listOf("a", "b")).blockingFirst() + "|" + ListToStringMapper.apply(listOf()).blockingFirst())
    }
}
