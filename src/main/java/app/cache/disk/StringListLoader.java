/*
 * Captures List<String> as a Gson TypeToken through subclassing, and keeps the given DiskCache.
 */
package app.cache.disk;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListLoader extends TypeToken<List<String>> {

	public final DiskCache cache;

	public StringListLoader(DiskCache cache) {
		this.cache = cache;
	}
}
