/*
 * Static helpers for looking up strings in arrays and for rendering primitive arrays, object
 * arrays, collections and maps as brace-delimited text, plus a generic instance that only flattens
 * arrays into a list. The rendering methods call each other through printArray(Object), which
 * picks the matching overload from the runtime type, so nested structures print at any depth.
 */
package net.briberio.xml;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ArraySupport<T> {

	/**
	 * Private, so instances come only from factory.
	 */
	private ArraySupport() {
	}

	public static boolean contains(String[] array, String value) {
		boolean isIncluded = false;

		// A null array or a null value yields false rather than an exception.
		if (array != null && value != null) {
			for (int i = 0; i < array.length; i++) {
				if (value.equals(array[i])) {
					isIncluded = true;
					break;
				}
			}
			return isIncluded;
		}
		return false;
	}

	public static int containsWithIndex(String[] array, String value) {
		// Returns the first matching index, so with duplicates the lowest one wins; -1 covers both
		// null inputs and no match.
		int returned = -1;
		if (array != null && value != null) {
			for (int i = 0; i < array.length; i++) {
				if (value.equals(array[i])) {
					returned = i;
					break;
				}
			}
			return returned;
		}
		return returned;
	}

	public static boolean isUnique(String[] array, String value) {
		boolean returned = true;
		int index;
		// The value must occur at least once, otherwise this throws instead of returning true.
		// Example: {"a","b","a"} with "a" finds index 0, then the scan from index 1 meets "a" at
		// index 2 and returns false.
		if ((index = containsWithIndex(array, value)) < 0)
			throw new RuntimeException("Stringa non contenuta nell'array.");
		for (int i = index + 1; i < array.length; i++)
			if (value.equals(array[i])) {
				returned = false;
				break;
			}
		return returned;
	}

	public static String printArray(int[] values) {
		if (values == null)
			return null;
		StringBuffer sb = new StringBuffer("{");
		int i = 0;
		for (; i < values.length; i++)
			sb.append(values[i] + ", ");
		// Drops the trailing ", " only when something was appended, so {1, 2} renders as "{1, 2}"
		// and an empty array as "{}".
		String returned = (i > 0 ? sb.substring(0, sb.length() - 2) : sb.toString());
		return returned + "}";
	}

	public static String printArray(short[] values) {
		if (values == null)
			return null;
		StringBuffer sb = new StringBuffer("{");
		int i = 0;
		for (; i < values.length; i++)
			sb.append(values[i] + ", ");
		String returned = (i > 0 ? sb.substring(0, sb.length() - 2) : sb.toString());
		return returned + "}";
	}

	public static String printArray(byte[] values) {
		if (values == null)
			return null;
		StringBuffer sb = new StringBuffer("{");
		int i = 0;
		for (; i < values.length; i++)
			sb.append(values[i] + ", ");
		String returned = (i > 0 ? sb.substring(0, sb.length() - 2) : sb.toString());
		return returned + "}";
	}

	public static String printArray(long[] values) {
		if (values == null)
			return null;
		StringBuffer sb = new StringBuffer("{");
		int i = 0;
		for (; i < values.length; i++)
			sb.append(values[i] + ", ");
		String returned = (i > 0 ? sb.substring(0, sb.length() - 2) : sb.toString());
		return returned + "}";
	}

	public static String printArray(boolean[] values) {
		if (values == null)
			return null;
		StringBuffer sb = new StringBuffer("{");
		int i = 0;
		for (; i < values.length; i++)
			sb.append(values[i] + ", ");
		String returned = (i > 0 ? sb.substring(0, sb.length() - 2) : sb.toString());
		return returned + "}";
	}

	public static String printArray(float[] values) {
		if (values == null)
			return null;
		StringBuffer sb = new StringBuffer("{");
		int i = 0;
		for (; i < values.length; i++)
			sb.append(values[i] + ", ");
		String returned = (i > 0 ? sb.substring(0, sb.length() - 2) : sb.toString());
		return returned + "}";
	}

	public static String printArray(double[] values) {
		if (values == null)
			return null;
		StringBuffer sb = new StringBuffer("{");
		int i = 0;
		for (; i < values.length; i++)
			sb.append(values[i] + ", ");
		String returned = (i > 0 ? sb.substring(0, sb.length() - 2) : sb.toString());
		return returned + "}";
	}

	public static String printArray(char[] values) {
		if (values == null)
			return null;
		StringBuffer sb = new StringBuffer("{");
		int i = 0;
		for (; i < values.length; i++)
			sb.append(values[i] + ", ");
		String returned = (i > 0 ? sb.substring(0, sb.length() - 2) : sb.toString());
		return returned + "}";
	}

	public static String printMap(Map<?, ?> map) {
		Set<?> entries = map.entrySet();
		Iterator<?> it = entries.iterator();
		StringBuilder sb = new StringBuilder("{");
		Map.Entry<?, ?> me;
		int i = 0;
		while (it.hasNext()) {
			me = (Map.Entry<?, ?>) it.next();
			// Keys and values go through printArray(Object), so a map from "a" to int[]{1,2}
			// prints as "{key=a : value={1, 2}}".
			sb.append("key=" + printArray(me.getKey())).append(" : ");
			sb.append("value=" + printArray(me.getValue())).append(", ");
			i++;
		}
		String returned = (i > 0 ? sb.substring(0, sb.length() - 2) : sb.toString());
		return returned + "}";
	}

	public static String printCollection(Collection<?> col) {
		Iterator<?> it = col.iterator();
		StringBuffer sb = new StringBuffer("{");
		int i = 0;
		while (it.hasNext()) {
			sb.append(printArray(it.next()) + ", ");
			i++;
		}
		String returned = (i > 0 ? sb.substring(0, sb.length() - 2) : sb.toString());
		return returned + "}";
	}

	/**
	 * The order of checks matters. Collections and maps are handled before the array test, and
	 * non-arrays fall back to toString. Primitive component types go to their own overloads, and
	 * anything else is cast to Object[], which covers arrays of objects and nested arrays such as
	 * int[][].
	 */
	public static String printArray(Object value) {
		if (value == null)
			return null;
		if (value instanceof Collection)
			return printCollection((Collection<?>) value);
		if (value instanceof Map)
			return printMap((Map<?, ?>) value);

		if (!value.getClass().isArray()) {
			return value.toString();
		}

		if (value.getClass().getComponentType() == Integer.TYPE) {
			return printArray((int[]) value);
		}
		if (value.getClass().getComponentType() == Short.TYPE) {
			return printArray((short[]) value);
		}
		if (value.getClass().getComponentType() == Byte.TYPE) {
			return printArray((byte[]) value);
		}
		if (value.getClass().getComponentType() == Long.TYPE) {
			return printArray((long[]) value);
		}
		if (value.getClass().getComponentType() == Boolean.TYPE) {
			return printArray((boolean[]) value);
		}
		if (value.getClass().getComponentType() == Float.TYPE) {
			return printArray((float[]) value);
		}
		if (value.getClass().getComponentType() == Double.TYPE) {
			return printArray((double[]) value);
		}
		if (value.getClass().getComponentType() == Character.TYPE) {
			return printArray((char[]) value);
		}
		return printArray((Object[]) value);
	}

	public static String printArray(Object[] values) {
		if (values == null)
			return null;
		StringBuffer sb = new StringBuffer("{");
		int i = 0;
		for (; i < values.length; i++)
			sb.append(printArray(values[i]) + ", ");
		String returned = (i > 0 ? sb.substring(0, sb.length() - 2) : sb.toString());
		return returned + "}";
	}

	public static void print(Object obj, PrintWriter out) {
		out.print(printArray(obj));
	}

	public static void println(Object obj, PrintWriter out) {
		out.println(printArray(obj));
	}

	/**
	 * Counts array nesting from the runtime class: int[][] gives 2 and a non-array gives 0; a null
	 * argument throws NullPointerException.
	 */
	public static int getDimensions(Object arr) {
		Class<?> clazz = arr.getClass();
		int ret = 0;
		while (clazz.isArray()) {
			ret++;
			clazz = clazz.getComponentType();
		}
		return ret;
	}

	/**
	 * The class argument only fixes the type parameter and is not stored.
	 */
	public static <A> ArraySupport<A> factory(Class<A> clazz) {
		return new ArraySupport<A>();
	}

	/**
	 * Copies the elements in argument order into a new list; a null varargs array gives an empty
	 * list.
	 */
	public List<T> concat(T[]... arrays) {
		List<T> ret = new ArrayList<T>();
		if (arrays == null)
			return ret;
		for (int i = 0; i < arrays.length; i++) {
			for (int j = 0; j < arrays[i].length; j++) {
				ret.add(arrays[i][j]);
			}
		}
		return ret;
	}
}
