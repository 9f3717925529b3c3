package app.cache.disk;

import java.util.List;

public class NestedIntListLoader extends c.m.b.c.a_2<List<List<Integer>>> {

	/**
	 * Kept as passed to the constructor, with no null check.
	 */
	public final DiskCache cache;

	public NestedIntListLoader(DiskCache cache) {
		this.cache = cache;
	}
}
