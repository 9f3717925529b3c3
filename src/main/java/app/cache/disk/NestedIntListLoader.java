/*
 * Captures List<List<Integer>> as a Gson TypeToken through subclassing, and keeps the given
 * DiskCache.
 */
package app.cache.disk;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NestedIntListLoader extends TypeToken<List<List<Integer>>> {

	public final DiskCache cache;

	public NestedIntListLoader(DiskCache cache) {
		this.cache = cache;
	}
}
