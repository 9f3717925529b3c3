package app.cache.disk;

import java.util.List;

public class IntListLoader extends c.m.b.c.a_2<List<Integer>> {

	/**
	 * Set once in the constructor and never reassigned afterwards.
	 */
	public final DiskCache cache;

	public IntListLoader(DiskCache cache) {
		this.cache = cache;
	}
}
