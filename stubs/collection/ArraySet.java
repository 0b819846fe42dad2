// Stand-in for AndroidX collection's ArraySet (shrunk name collection.ArraySet): a set.
package collection;

import java.util.HashSet;

public class ArraySet<E> extends HashSet<E> {
}
