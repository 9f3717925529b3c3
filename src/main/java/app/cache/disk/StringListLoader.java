package app.cache.disk;

import java.util.List;

public class StringListLoader extends c.m.b.c.a_2<List<String>> {

	/**
	 * Stored exactly as given; the constructor does not check for null.
	 */
	public final DiskCache cache;

	public StringListLoader(DiskCache cache) {
		this.cache = cache;
	}
}
