/*
 * Captures List<Integer> as a Gson TypeToken through subclassing, and keeps the given DiskCache.
 */
package app.cache.disk;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class IntListLoader extends TypeToken<List<Integer>> {

	public final DiskCache cache;

	public IntListLoader(DiskCache cache) {
		this.cache = cache;
	}
}
