package app.cache.disk;

import java.io.File;

/**
 * A Task whose job it is to scan the cache directory file by file and update the scanner's size and entry counters.
 */
public class FileScanTask implements Runnable {

	public final DiskCache.Scanner scanner;

	/**
	 * @param scanner The Scanner this task will work on.
	 */
	public FileScanTask(DiskCache.Scanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public void run() {

		File[] files = scanner.cacheDir.listFiles();
        // listFiles gives null if the directory is unreadable; counters then stay unchanged.
        if (files != null) {
			int cacheSize = 0;
			int cachedEntries = 0;

			for (File file : files) {
				cacheSize += scanner.calculateSize(file);
				++cachedEntries;
				scanner.lastUsageDates.put(file, file.lastModified());
			}

			// Set once after the loop, replacing old totals, so partial sums are never visible.
			scanner.cacheSize.set(cacheSize);
			scanner.cacheCount.set(cachedEntries);
		}
	}
}
